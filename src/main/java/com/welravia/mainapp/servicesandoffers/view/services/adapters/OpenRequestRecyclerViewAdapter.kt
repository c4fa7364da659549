/*
 * Shows each open service request as a list row and passes a tapped row's request to an optional
 * callback. Each holder gets one click listener at creation, finds its item by position only when
 * tapped, and caches child views by id so later binds skip the layout search.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateOnly
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.src.R

import java.util.Locale

class OpenRequestRecyclerViewAdapter(
    private val listener: ServicesAdapterClickCallback?,
) : BaseExpandListAdapter<ServiceRequest, OpenRequestRecyclerViewAdapter.ViewHolder>(
    ServiceItemDiffCallback(),
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val holder = ViewHolder(
            parent.inflate2(R.layout.list_item_open_request),
        )

        // The listener is set once here rather than in bind, so recycled holders keep it and the
        // item is looked up only at tap time.
        holder.itemView.setOnClickListener {
            handleItemClick(holder, it)
        }

        return holder
    }

    private fun handleItemClick(
        holder: ViewHolder,
        view: View,
    ) {
        // The position is read at click time because the holder may have been rebound or removed;
        // NO_POSITION means it is not attached to current data, so the tap is ignored.
        val position = holder.adapterPosition
        if (listener != null && position != RecyclerView.NO_POSITION) {
            val item = getItem(position)
            listener.onServiceClicked(item)
        }
    }

    inner class ViewHolder(view: View) : BaseExpandListAdapter<ServiceRequest, ViewHolder>.BaseExpandViewHolder(view) {
        /**
         * Maps a view id to the view found for it, filled lazily by findCachedView and kept for
         * the holder's lifetime.
         */
        val viewCache = mutableMapOf<Int, View>()

        fun View.findCachedView(id: Int): View? {
            if (viewCache.containsKey(id)) {
                return viewCache[id]
            }

            // A missing view is not stored, so a later call with the same id searches the layout
            // again and returns null again.
            return this.findViewById<View>(id)?.also {
                viewCache[id] = it
            } ?: return null
        }

        /**
         * This row has no secondary text and no expand indicator, so both hooks return null to the
         * base holder.
         */
        override fun getSecondaryTextView(): TextView? {
            return null
        }

        override fun getExpandIndicator(): View? {
            return null
        }

        override fun getContainer(): View {
            return itemView.findCachedView(ViewIds.requestContainer) as ConstraintLayout
        }

        override val actionView: View? get() {
            return itemView.findCachedView(ViewIds.requestAction)
        }

        /**
         * Every field is written on each bind, since a recycled holder still shows the text and
         * visibility set for an earlier request.
         */
        override fun bind(item: ServiceRequest) {
            (itemView.findCachedView(ViewIds.requestName) as TextView).text = item.form?.name

            (itemView.findCachedView(ViewIds.requestId) as TextView).text = getFormattedString(
                R.string.lifestyle_request_id_label,
                item.providerCounter ?: "",
            )

            // The status label is shown only for a non-blank status name, otherwise hidden
            item.status?.name?.ifNotBlank {
                (itemView.findCachedView(ViewIds.requestStatus) as TextView).show()
                (itemView.findCachedView(ViewIds.requestStatus) as TextView).text = it.lowercase(Locale.getDefault()).trim()
                (itemView.findCachedView(ViewIds.requestStatus) as TextView).background = getDrawableOrNull(R.drawable.bg_status)
            } ?: itemView.findCachedView(ViewIds.requestStatus).apply {
                (this as TextView).hide()
            }

            (itemView.findCachedView(ViewIds.requestDate) as TextView).text = item.createDate?.formatDateOnly(CalendarUtils.utcTimeZone)
        }
    }
}
