/*
 * Copies each edit of a numeric field into the bound NumericListItem's value as plain text,
 * without any parsing.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class NumericTextChangeListener(private val holder: FormAdapter.NumericViewHolder, private val adapter: FormAdapter) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        // A holder with no current row drops the edit; null text is stored as the string "null".
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.PromptItem.NumericListItem).value = p1.toString()
        }
    }
}
