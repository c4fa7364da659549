/*
 * Lists request statuses under a header row, with positions shifted by one against statusList.
 * Replacing the list or the selected id rebinds everything. The header gets a fixed title string,
 * and each status row shows its name plus a check when its value equals selectedStatusId. A tap
 * resolves the status from the row's current position and passes it to the listener.
 */
package com.welravia.mainapp.requests.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.requests.model.RequestStatus
import com.welravia.src.R
import app.view.spinner.BaseViewHolder

class RepairRequestStatusAdapter(
    private val listener: RequestStatusListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingItemDecoration.Selectable {

    var statusList: List<RequestStatus> by observableDidSet(listOf()) { notifyDataSetChanged() }

    /**
     * Holds a status value, not a list index. It is matched against status.value in bindStatus,
     * and null means nothing is checked.
     */
    var selectedStatusId: Int? by observableDidSet(null) { notifyDataSetChanged() }

    /**
     * Excludes the header at 0 and the final row at statusList.size. With 3 statuses, only
     * positions 1 and 2 are selectable.
     */
    override fun isSelectablePosition(position: Int): Boolean {
        val isFirst = position == 0
        val isLast = position == statusList.size
        return !(isFirst || isLast)
    }

    // One extra row for the section header at position 0
    override fun getItemCount(): Int = statusList.count() + 1

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> StatusSectionViewHolder(
                parent.inflate2(R.layout.list_item_section)
            )
            else -> StatusViewHolder(
                parent.inflate2(R.layout.list_item_type_picker)
            ).apply {
                // Attached once at creation; the status is looked up on each click from the
                // holder's current adapter position.
                itemView.findViewById<CardView>(ViewIds.itemCard).setOnClickListener { onStatusClick(this, it) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is StatusSectionViewHolder -> holder.itemView.findViewById<TextView>(ViewIds.sectionTitle)
                .text = getStringResource(R.string.maint_request_choose_status)
            is StatusViewHolder -> holder.bindStatus(getStatusAt(position), selectedStatusId)
        }
    }

    /**
     * Position 1 maps to statusList[0]; only status rows may call this.
     */
    private fun getStatusAt(position: Int): RequestStatus {
        return statusList[position - 1]
    }

    private fun onStatusClick(holder: StatusViewHolder, view: View) {
        // Ignores clicks on holders that are not bound to a position, which would otherwise index
        // -2.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val status = getStatusAt(holder.adapterPosition)
        listener.onStatusSelected(status)
    }

    /**
     * Has no bind method of its own; onBindViewHolder sets its title directly.
     */
    class StatusSectionViewHolder(view: View) : BaseViewHolder(view)

    class StatusViewHolder(view: View) : BaseViewHolder(view) {

        fun bindStatus(status: RequestStatus, selectedId: Int?) {

            // Null hides the check. A value equal to this status's value shows it, and any other
            // value hides it, so a recycled row loses a stale check.
            itemView.findViewById<ImageView>(ViewIds.checkIcon).visibility = when(selectedId) {
                null -> View.GONE
                status.value -> View.VISIBLE
                else -> View.GONE
            }

            itemView.findViewById<TextView>(ViewIds.typeName).text = status.toString()
        }
    }
}
