/*
 * Copies each edit of a time field into the value of the TimeListItem bound to the holder.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class TimeTextChangeListener(private val holder: FormAdapter.TimeViewHolder, private val adapter: FormAdapter) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        // A holder with no current row drops the edit; null text is stored as the string "null".
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.PromptItem.TimeListItem).value = p1.toString()
        }
    }
}
