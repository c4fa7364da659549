package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import android.view.View
import app.view.spinner.BaseViewHolder

/**
 * Holder for one access-option switch row. bindItem and the toggle listener reach its views
 * through findCachedView.
 */
class
AccessLocationViewHolder(
    view: View
) : BaseViewHolder(view) {
    val viewCache = mutableMapOf<Int, View>()

    // Looks a view up in the container once and keeps it for later calls.
    @Suppress("CONFLICTING_OVERLOADS")
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: containerView?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
}
