/*
 * Shows a PhoneNumbersItem as one row whose view is a PhoneNumbersView built in code, not
 * inflated. The view gets the MvpDelegate and phone number listener held by this delegate. Each
 * bind passes the item's numbers to that view through PhoneNumbersViewHolder.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import moxy.MvpDelegate
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.PhoneNumberListener
import com.welravia.mainapp.profile.view.PhoneNumbersView
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder

class PhoneNumbersAdapterDelegate(
        private val mvpDelegate: MvpDelegate<*>,
        private var phoneNumbersListener: PhoneNumberListener
) : TypedAdapterDelegate<PhoneNumbersItem, ProfileAdapterHolder, PhoneNumbersViewHolder>() {
    override fun isForViewType(item: ProfileAdapterHolder): Boolean {
        return item is PhoneNumbersItem
    }

    /**
     * Content always matches, so whether the row is rebound depends only on isSameItem.
     */
    override fun isSameContent(oldItem: PhoneNumbersItem, newItem: PhoneNumbersItem): Boolean {
        return true
    }

    /**
     * Items are the same only when their numbers lists are equal element by element under List
     * equality.
     */
    override fun isSameItem(oldItem: PhoneNumbersItem, newItem: PhoneNumbersItem): Boolean {
        return oldItem.numbers == newItem.numbers
    }

    /**
     * Layout params are set by hand because the view is constructed directly, filling the parent's
     * width and wrapping its height.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = PhoneNumbersViewHolder(PhoneNumbersView(mvpDelegate, phoneNumbersListener, parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    })

    override fun bindItem(item: PhoneNumbersItem, holder: PhoneNumbersViewHolder) {
        holder.bind(item)
    }
}
