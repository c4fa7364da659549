/*
 * On a spinner selection, writes the chosen option into the row's DropdownListItem and records the
 * selected index on the holder's spinner adapter.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView

private class DropdownSelectionListener(private val holder: FormAdapter.DropdownViewHolder, private val adapter: FormAdapter) :
    (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Skipped while the holder has no row; position indexes getOptions(), so the spinner must
        // list its options in that same order.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.PromptItem.DropdownListItem).let { item ->
                item.value = item.getOptions()[position]
                holder.spinnerAdapter?.selectedPosition = position
            }
        }
    }
}
