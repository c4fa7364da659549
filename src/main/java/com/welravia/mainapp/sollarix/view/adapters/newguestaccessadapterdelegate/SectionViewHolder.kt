/*
 * Holds one section header row and writes its title into a cached text view.
 */
package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.src.R

class SectionViewHolder(
    view: View
) : BaseViewHolder(view) {
    val viewCache = mutableMapOf<Int, View>()

    // Looks a view up in the container once and keeps it for later calls.
    @Suppress("CONFLICTING_OVERLOADS")
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: containerView?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }

    /**
     * All-caps is turned off on every bind before the text is set, so the title keeps exactly the
     * case it has in the item.
     */
    fun bind(item: SectionItem) {
        (findCachedView(R.id.sectionTextView) as TextView).isAllCaps = false
        (findCachedView(R.id.sectionTextView) as TextView).text = item.sectionTitle
    }
}
