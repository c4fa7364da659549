/*
 * Copies each edit of a phone field into the bound PhoneListItem's phone, but skips holders that
 * have no current row; null text becomes the string "null".
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class PhoneTextChangeListener(private val holder: FormAdapter.PhoneViewHolder, private val adapter: FormAdapter) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.PhoneListItem).phone = p1.toString()
        }
    }
}
