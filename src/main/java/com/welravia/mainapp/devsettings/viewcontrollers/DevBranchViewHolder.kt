/*
 * Binds a branch row from its item. The delete button shows only for CustomBranch entries, the
 * label shows the branch name, and the check icon shows only when the item is selected. Each bind
 * looks up the views by id again.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.network.CustomBranch

class DevBranchViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(item: DevBranchItem) {
        itemView.findViewById<View>(ViewIds.deleteBranchButton).visibility = if (item.branch is CustomBranch) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(ViewIds.branchName).text = item.branch.name
        itemView.findViewById<ImageView>(ViewIds.branchCheckIcon).visibility = if (item.selected) View.VISIBLE else View.GONE
    }
}
