/*
 * Chooses one of two string resources by the item's flag and sets it on the staffMessage TextView.
 * Read-only access text is used when isVisible is true, staff access text when it is false.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.src.R

class StaffMessageViewHolder(view: View): BaseViewHolder(view) {
    fun bind(item: VisibleItem) {
        itemView.findViewById<TextView>(ViewIds.staffMessage).setText(
            if (item.isVisible) {
                R.string.error_message_read_only_access
            } else {
                R.string.error_message_staff_access
            }
        )
    }
}
