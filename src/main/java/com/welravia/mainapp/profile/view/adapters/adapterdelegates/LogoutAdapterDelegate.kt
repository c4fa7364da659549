/*
 * Shows each HeaderItem as a logout button row from the logout layout; tapping it runs the
 * onLogoutClick callback given at construction, with no item data involved.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class LogoutAdapterDelegate(
    private val onLogoutClick: () -> Unit
) : TypedAdapterDelegate<HeaderItem, ProfileAdapterHolder, LogoutViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LogoutViewHolder(parent.inflate2(R.layout.list_view_profile_logout_button)).apply {
            // The click handler is attached once when the holder is created, since it never
            // depends on the bound item.
            itemView.setOnClickListener(::onLogoutClicked)
        }
    }

    /**
     * Binding does nothing; the row's look comes only from the inflated layout.
     */
    override fun bindItem(item: HeaderItem, holder: LogoutViewHolder) {

    }

    /**
     * Any two HeaderItems count as the same item with the same content, so a diff treats this row
     * as unchanged and does not rebind it.
     */
    override fun isSameItem(oldItem: HeaderItem, newItem: HeaderItem): Boolean {
        return true
    }

    override fun isForViewType(item: ProfileAdapterHolder): Boolean {
        return item is HeaderItem
    }

    override fun isSameContent(oldItem: HeaderItem, newItem: HeaderItem): Boolean {
        return true
    }

    private fun onLogoutClicked(view: View) {
        onLogoutClick()
    }
}
