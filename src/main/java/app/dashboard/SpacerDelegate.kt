/*
 * Supplies fixed-height blank rows for StateId items in the dashboard list. Each row is a
 * full-width Space sized from a dimension resource, and the rows carry no content to bind.
 */
package app.dashboard

import android.view.ViewGroup
import android.widget.Space
import com.welravia.mainapp.core.utils.getDimension as getDimension2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.src.R

class SpacerDelegate: TypedAdapterDelegate<StateId, CalendarAdapterListener, SpacerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): SpacerViewHolder {
        // Full width and a fixed space_height, so every spacer looks the same whatever its item.
        val spaceLayoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDimension2(R.dimen
                .space_height).toInt())
        return SpacerViewHolder(Space(parent.context).apply { layoutParams = spaceLayoutParams })

    }

    /**
     * A Space has nothing to display, so binding is empty.
     */
    override fun bindItem(item: StateId, holder: SpacerViewHolder) {

    }

    override fun isForViewType(item: CalendarAdapterListener): Boolean {
        return item is StateId
    }

    override fun isSameItem(oldItem: StateId, newItem: StateId): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Spacers hold no displayable data, so matching ids are always treated as unchanged.
     */
    override fun isSameContent(oldItem: StateId, newItem: StateId): Boolean {
        return true
    }

}
