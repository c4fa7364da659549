/*
 * Copies each edit of an email field into the bound EmailListItem's email, but skips holders that
 * have no current row; null text becomes the string "null".
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class EmailTextChangeListener(private val holder: FormAdapter.EmailViewHolder, private val adapter: FormAdapter) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.EmailListItem).email = p1.toString()
        }
    }
}
