/*
 * Binds a module row: its name, sync-failure icon, count label, an icon loaded through
 * GlideHelper, divider visibility and a click callback.
 */
package app.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.networkold.glide.GlideHelper
import com.welravia.src.R

internal class ModuleViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(
        item: ModuleItem,
        onModuleClick: (Module) -> Unit
    ) {
        containerView.findViewById<TextView>(ViewIds.textView_name).text = item.module.name

        containerView.findViewById<ImageView>(ViewIds.moduleSyncFailedIndicator).visibility =
            if (item.module.syncFailed) View.VISIBLE else View.GONE

        // Zero or negative counts hide the label. Otherwise the text comes from a string chosen by
        // remoteId and filled in with String.format. For example, a count of 3 on the delivery
        // module formats deliveries_module_count_description with 3, while an unlisted module uses
        // the default description.
        if (item.count > 0) {
            val countDescription = when (item.module.remoteId) {
                Module.Type.DELIVERY.id -> R.string.deliveries_module_count_description
                Module.Type.FRONT_DESK.id -> R.string.front_desk_module_count_description
                Module.Type.MAINT_REQUEST.id -> R.string.repair_request_module_count_description
                Module.Type.BULLETIN_BOARD.id -> R.string.bulletin_board_module_count_description
                else -> R.string.dashboard_module_default_count_description
            }.let {
                getStringResource(it)
            }
            containerView.findViewById<TextView>(ViewIds.indicatorView).text = countDescription.format(item.count)
            containerView.findViewById<TextView>(ViewIds.indicatorView).show()
        } else {
            containerView.findViewById<TextView>(ViewIds.indicatorView).hide()
        }

        // The icon is reloaded on every bind because the row may have been recycled from another
        // module.
        GlideHelper.with(itemView.context)
            .load(item.module.iconPath)
            .into(containerView.findViewById<ImageView>(ViewIds.imageView_icon))

        containerView.findViewById<View>(ViewIds.moduleDivider).visibility =
            if (item.showDivider) View.VISIBLE else View.GONE

        // The listener is replaced on each bind so that taps report this item's module.
        itemView.setOnClickListener {
            onModuleClick(item.module)
        }
    }
}
