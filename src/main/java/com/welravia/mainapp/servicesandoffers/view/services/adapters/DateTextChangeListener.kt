/*
 * Copies each edit of a date field into the value of the DateListItem bound to the holder.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class DateTextChangeListener(private val holder: FormAdapter.DateViewHolder, private val adapter: FormAdapter) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        // NO_POSITION means the holder has no current row, so the edit is dropped; null text is
        // stored as the string "null".
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.PromptItem.DateListItem).value = p1.toString()
        }
    }
}
