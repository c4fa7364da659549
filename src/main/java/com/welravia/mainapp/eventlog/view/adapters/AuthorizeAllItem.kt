/*
 * Event-free list row for authorize-all; isActive returns its flag, which defaults to true.
 */
package com.welravia.mainapp.eventlog.view.adapters

class AuthorizeAllItem(private val localId: String = "", private val authorizeAll: Boolean = true) :
    BaseEventLogAdapter() {
    override val id: String get() {
        return localId
    }

    override fun isActive(): Boolean {
        return authorizeAll
    }
}
