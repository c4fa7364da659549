/*
 * Stores a new quantity from a product row into the bound ProductListItem, and ignores calls while
 * the holder has no adapter position.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import androidx.recyclerview.widget.RecyclerView

private class ProductQuantityListener(private val holder: FormAdapter.ProductViewHolder, private val adapter: FormAdapter) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (adapter.items[holder.adapterPosition] as FormAdapter.BaseFormListItem.ProductListItem).run {
                // The quantity is taken as given, with no range check, so a zero or negative value
                // is stored unchanged.
                quantity = p1
            }
        }
    }
}
