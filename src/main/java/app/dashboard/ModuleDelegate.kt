/*
 * Lists dashboard modules through the delegate adapter: it claims ModuleItem entries, inflates the
 * module row and binds through ModuleViewHolder with the click callback given at construction.
 * Entries are matched by the module's remoteId and rebound when the name, icon path, count or
 * sync-failure state differ.
 */
package app.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.mainapp.modules.model.Module
import com.welravia.src.R

internal class ModuleDelegate(
    private val onModuleClick: (Module) -> Unit
) : TypedAdapterDelegate<ModuleItem,
        CalendarAdapterListener,
        ModuleViewHolder>() {

    override fun isForViewType(item: CalendarAdapterListener): Boolean {
        return item is ModuleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ModuleViewHolder(parent.inflate2(R.layout.list_item_dashboard_modules))
    }

    override fun isSameItem(
        oldItem: ModuleItem,
        newItem: ModuleItem
    ): Boolean {
        // Matching by remoteId means a renamed module or a new icon is treated as changed content
        // of the same entry, not as a new row.
        return oldItem.module.remoteId == newItem.module.remoteId
    }

    override fun isSameContent(
        oldItem: ModuleItem,
        newItem: ModuleItem
    ): Boolean {
        return oldItem.module.name == newItem.module.name &&
                oldItem.module.iconPath == newItem.module.iconPath &&
                oldItem.count == newItem.count &&
                oldItem.module.syncFailed == newItem.module.syncFailed
    }

    override fun bindItem(
        item: ModuleItem,
        holder: ModuleViewHolder
    ) {
        holder.bind(item, onModuleClick)
    }
}
