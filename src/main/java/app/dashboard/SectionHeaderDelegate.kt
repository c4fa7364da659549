/*
 * Renders collapsible section header rows in the dashboard list and tells the list's diffing which
 * header changed and how. Headers are matched by title resource id and compared only on expansion,
 * so an expand or collapse becomes a payload that swaps just the arrow drawable. Clicks reach
 * onHeaderClick, first from a listener set at creation, then from the one
 * SectionHeaderViewHolder.bind installs.
 */
package app.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.src.R

class SectionHeaderDelegate(private val onHeaderClick: (Int) -> Unit) :
    TypedAdapterDelegate<ProxyState, CalendarAdapterListener, SectionHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder(parent.inflate2(R.layout.list_item_dashboard_section)).apply {
            // This listener reports the adapter position, but SectionHeaderViewHolder.bind
            // replaces it on every bind with one that reports titleResId, so after binding
            // onHeaderClick receives the title id.
            itemView.setOnClickListener { onHeaderClicked(this, it) }
        }
    }

    override fun bindItem(item: ProxyState, holder: SectionHeaderViewHolder) {
        holder.bind(item, onHeaderClick)
    }

    override fun bindItemWithPayloads(
        item: ProxyState,
        holder: SectionHeaderViewHolder,
        payloads: List<Any>
    ) {
        // Only the first payload is checked: EXPAND_PAYLOAD swaps the arrow alone, and any other
        // payload goes through the full bind.
        if (payloads.first() == EXPAND_PAYLOAD) {
            holder.updateArrow(item)
        } else {
            onBindViewHolder(item, holder)
        }
    }

    override fun isForViewType(item: CalendarAdapterListener): Boolean {
        return item is ProxyState
    }

    override fun isSameItem(oldItem: ProxyState, newItem: ProxyState): Boolean {
        // Identity is the title resource id, so two headers sharing a title count as the same row.
        return oldItem.titleResId == newItem.titleResId
    }

    /**
     * Expansion is the only state compared. The title already matched in isSameItem.
     */
    override fun isSameContent(oldItem: ProxyState, newItem: ProxyState): Boolean {
        return oldItem.isExpanded == newItem.isExpanded
    }

    override fun getTypedChangePayload(oldItem: ProxyState, newItem: ProxyState): Any? {
        // For example, isExpanded going from false to true yields EXPAND_PAYLOAD, and an unchanged
        // flag yields null, meaning no partial update.
        return if (oldItem.isExpanded != newItem.isExpanded) EXPAND_PAYLOAD else null
    }

    private fun onHeaderClicked(holder: SectionHeaderViewHolder, itemView: View) {
        val position = holder.adapterPosition
        onHeaderClick(position)
    }

    companion object {
        private const val EXPAND_PAYLOAD = "expand_payload"
    }
}
