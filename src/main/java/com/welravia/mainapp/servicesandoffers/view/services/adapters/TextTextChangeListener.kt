/*
 * Copies each edit of a free-text field into the value of the TextListItem bound to the holder.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class TextTextChangeListener(private val holder: FormAdapter.TextViewHolder, private val adapter: FormAdapter) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        // A holder with no current row drops the edit; null text is stored as the string "null".
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.PromptItem.TextListItem).value = p1.toString()
        }
    }
}
