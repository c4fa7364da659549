/*
 * Shows each TextItem in the profile list as a row built from the go-to-details layout, with the
 * item's text bound through GoToDetailsViewHolder. Tapping any such row calls the listener's
 * onPasswordClick, whatever its text.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import android.view.ViewGroup
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterListener
import com.welravia.src.R

class GoToDetailsAdapterDelegate(
    private val listener: ProfileAdapterListener
) : TypedAdapterDelegate<TextItem, ProfileAdapterHolder, GoToDetailsViewHolder>() {
    /**
     * Identity and content both compare only the text, so two items with equal text count as one
     * unchanged row.
     */
    override fun isSameItem(oldItem: TextItem, newItem: TextItem) = oldItem.text == newItem.text

    override fun isForViewType(item: ProfileAdapterHolder) = item is TextItem

    override fun isSameContent(oldItem: TextItem, newItem: TextItem) = oldItem.text == newItem.text


    override fun bindItem(item: TextItem, holder: GoToDetailsViewHolder) =
            holder.bindText(item.text)

    override fun onCreateViewHolder(parent: ViewGroup) =
            GoToDetailsViewHolder(parent.inflate2(R.layout.list_item_go_to_details)).apply {
                // The click handler is set once per created holder rather than on each bind,
                // because it does not depend on the bound item.
                itemView.setOnClickListener(::onGoToDetailsClicked)
            }

    private fun onGoToDetailsClicked(view: View) {
        listener.onPasswordClick()
    }
}
