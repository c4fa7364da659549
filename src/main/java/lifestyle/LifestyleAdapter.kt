/*
 * Shows a list of modules in a RecyclerView, headed by a single message row when the current
 * occupant is known and is not a resident. setModules rebuilds the private item list and redraws
 * everything. getItemViewType maps each item to a layout id, and onCreateViewHolder uses that id
 * both as the view type and as the layout to inflate. Module rows show a name, a sync-failure
 * indicator and an icon, and their click handler looks the item up by adapter position and passes
 * its module to the listener.
 */
package lifestyle

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import app.view.spinner.BaseViewHolder

class LifestyleAdapter(private val listener: ModuleClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds at most one MessageListItem, always at index 0, followed by one ModuleListItem per
     * module in input order.
     */
    private var items = mutableListOf<BaseListItem>()

    class ModuleViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val viewCache = mutableMapOf<Int, View>()
        @Suppress("UNCHECKED_CAST")
        fun <T : View?> findCachedViewById(@IdRes resId: Int): T {
            return (viewCache[resId] ?: containerView?.findViewById<View>(resId)?.also { viewCache[resId] = it }) as T
        }

        fun bind(module: Module?) {
            findCachedViewById<TextView>(ViewIds.lifestyleItemName).text = module?.name

            // Only a syncFailed of true shows the indicator; false, null or a null module hides
            // it.
            findCachedViewById<ImageView>(ViewIds.moduleSyncFailedIndicator).visibility = if (module?.syncFailed == true) View.VISIBLE else View.GONE

            // With no iconPath the icon view is cleared.
            val iconView: ImageView = findCachedViewById(ViewIds.lifestyleItemIcon)
            val iconPath = module?.iconPath
            if (iconPath != null) {
                iconView.loadImage(iconPath, false, cornerRadius = 0)
            } else {
                iconView.setImageDrawable(null)
            }
        }
    }

    /**
     * Message rows are shown as inflated and never bound.
     */
    private class MessageViewHolder(view: View) : BaseViewHolder(view)

    // Sealed class to hold View Types
    private sealed class BaseListItem {
        class ModuleListItem(val module: Module) : BaseListItem()
        class MessageListItem : BaseListItem()
    }

    /**
     * The view type is the layout resource id, so it can be passed straight to inflate2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        R.layout.list_item_lifestyle -> {
            val holder = ModuleViewHolder(parent.inflate2(viewType))
            // The listener is set once per holder rather than on each bind, so it reads the
            // holder's current position at click time.
            holder.itemView.setOnClickListener {
                val position = holder.adapterPosition
                // After notifyDataSetChanged, or while an item is being removed, the position is
                // NO_POSITION until the next layout, and such clicks are ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                // Holders of this type are created only for positions holding a ModuleListItem, so
                // the cast holds as long as items matches what the RecyclerView laid out.
                val item = items[position] as BaseListItem.ModuleListItem
                listener?.onModuleClicked(item.module)
            }

            holder
        }
        R.layout.form_staff_message -> MessageViewHolder(parent.inflate2(viewType))
        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    fun setModules(lifestyleModules: List<Module>) {
        items.clear()

        // A null occupant adds no message row. For example, a non-resident occupant with 3 modules
        // gives 4 items, with the modules at positions 1 to 3.
        if(UnitLookupRepository.getCurrentOccupant()?.isResident == false) {
            items.add(BaseListItem.MessageListItem())
        }

        items.addAll(lifestyleModules.map { BaseListItem.ModuleListItem(it) })
        // Every row is rebound; no diffing is done.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BaseListItem.MessageListItem -> R.layout.form_staff_message
        is BaseListItem.ModuleListItem -> R.layout.list_item_lifestyle
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder is a MessageViewHolder, which has nothing to bind.
        if (holder is ModuleViewHolder) {
            val item = items[position] as BaseListItem.ModuleListItem
            holder.bind(item.module)
        }
    }
}
