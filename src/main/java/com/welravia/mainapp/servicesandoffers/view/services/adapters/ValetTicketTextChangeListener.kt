/*
 * Copies each edit of a valet ticket field into the bound ValetTicketListItem's value; it takes
 * the adapter before the holder, unlike the other listeners.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

private class ValetTicketTextChangeListener(private val adapter: FormAdapter, private val holder: FormAdapter.ValetTicketViewHolder) :
    (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        val position = holder.adapterPosition
        // Any negative position, including NO_POSITION, means the holder has no current row, so
        // the edit is dropped.
        if (position < 0) return
        (adapter.items[position] as FormAdapter.BaseFormListItem.PromptItem.ValetTicketListItem).run {
            value = p1.toString()
        }
    }
}
