/*
 * Base row for the comments list. It holds an id and an active flag, both fixed when the row is
 * created.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable

open class ListItem(
    localId: String,
    isActive: Boolean
) : Identifiable, Activatable {
    private val active = isActive
    override fun isActive(): Boolean = active
    override val id: String = localId
}
