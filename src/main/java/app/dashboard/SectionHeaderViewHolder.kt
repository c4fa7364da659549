/*
 * Binds a section header row, setting its title text, its click handler and an up or down arrow
 * that follows the expansion state.
 */
package app.dashboard

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.src.R

class SectionHeaderViewHolder(view: View) : BaseViewHolder(view) {

    fun bind(item: ProxyState, onHeaderClick: (Int) -> Unit) {
        itemView.findViewById<TextView>(ViewIds.tvSectionTitle).setText(item.titleResId)

        // Replaces any listener set at creation, so a click passes titleResId to onHeaderClick
        // rather than a position.
        itemView.setOnClickListener {
            onItemClicked(onHeaderClick, item, it)
        }
        updateArrow(item)
    }

    /**
     * Also called alone for expansion payloads, so the title text is left untouched.
     */
    fun updateArrow(item: ProxyState) {
        val arrowRes =
            if (item.isExpanded) R.drawable.ic_section_arrow_drop_up else R.drawable.ic_section_arrow_drop_down
        itemView.findViewById<TextView>(ViewIds.tvSectionTitle)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0)
    }

    private fun onItemClicked(onHeaderClick: (Int) -> Unit, item: ProxyState, view: View) {
        onHeaderClick(item.titleResId)
    }
}
