/*
 * Copies each edit of a name field into the bound NameListItem's name, but skips holders that have
 * no current row; null text becomes the string "null".
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class NameTextChangeListener(private val holder: FormAdapter.NameViewHolder, private val adapter: FormAdapter) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.NameListItem).name = p1.toString()
        }
    }
}
