/*
 * Turns event log entries into list rows and binds each row to a view holder for one of three
 * layouts. submitEventLogs wraps each entry as a barcode or plain row, may append an authorize-all
 * row, and hands the list to the base expand adapter. getItemViewType then maps each row class to
 * a layout id, which onCreateViewHolder uses in turn to pick the holder. Barcode rows expand and
 * collapse on tap, redrawing only their arrow through a partial bind that carries the expand
 * payload. Authorize clicks go to the listener, either with one entry or as a request to authorize
 * all.
 */
package com.welravia.mainapp.eventlog.view.adapters

import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.formatDateOnly
import com.welravia.mainapp.core.utils.formatDateTime
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.mainapp.eventlog.model.EventLogEntry
import com.welravia.src.R

/**
 * listener receives both the per-row authorize click and the authorize-all click, and the diff
 * callback is handed to the base adapter.
 */
class EventLogsAdapter(private val listener: EventLogAdapterView) :
        BaseExpandListAdapter<BaseEventLogAdapter,
                EventLogsAdapter.BaseEventLogViewHolder>(EventLogItemDiffCallback()) {

    /**
     * Builds the list items from the event logs.
     * The authorize-all item is added only if more than one authorization-enabled event log is not authorized.
     */
    fun submitEventLogs(eventLogs: List<EventLogEntry>) {

        val items = mutableListOf<BaseEventLogAdapter>()
        var authorizableCount = 0

        // A single pass both builds the rows, one per entry in input order, and counts the
        // authorizable entries.
        for (eventLog in eventLogs) {
            // Same rule as the presenter's onAuthorizeAllClick: only authorization-enabled entries that are not yet
            // authorized count as authorizable.
            if (eventLog.isAuthorizationEnabled() && !eventLog.isAuthorized()) {
                authorizableCount++
            }
            // Entries with typeId 22 get the barcode row; every other type id falls to the plain
            // header row.
            val eventLogHeaderItem: BaseEventLogAdapter = when(eventLog.typeId) {
                22 -> BarcodeEventLogItem(eventLog)
                else -> EventLogHeaderItem(eventLog)
            }
            items.add(eventLogHeaderItem)
        }

        // Appended last, and only for two or more authorizable entries. For example, with one
        // authorizable entry that row's own button is enough.
        if (authorizableCount > 1) {
            items.add(AuthorizeAllItem())
        }

        // Replaces the adapter's whole list; an empty eventLogs submits an empty list, because a
        // count of zero adds no authorize-all row.
        submitItems(items)
    }

    /**
     * Returns a layout resource id as the view type, so onCreateViewHolder can inflate straight
     * from it.
     */
    override fun getItemViewType(position: Int): Int {

        val item = getListItem(position)

        @LayoutRes val viewType: Int
        // Any row class outside these three throws, so a new row type needs a branch here and a
        // matching one in onCreateViewHolder.
        when (item) {
            is EventLogHeaderItem -> viewType = R.layout.list_item_event_log
            is BarcodeEventLogItem -> viewType = R.layout.list_item_event_log_barcode
            is AuthorizeAllItem -> viewType = R.layout.list_item_event_log_authorize_all
            else -> throw IllegalArgumentException("Unknown item on position: $position")
        }

        return viewType
    }

    override fun onBindViewHolder(
            holder: BaseEventLogViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {

        // A partial bind with the expand payload on a barcode holder only refreshes the arrow; any
        // other payload or holder goes through the base class's full bind.
        if (payloads.contains("expand_payload") && holder is PackageConciergeViewHolder) {
            // The cast holds because a PackageConciergeViewHolder is only created for the barcode
            // layout, which getItemViewType gives only to BarcodeEventLogItem rows.
            val eventLogItem = getListItem(position) as EventLogItem
            holder.updatePayload(eventLogItem)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            @LayoutRes viewType: Int
    ): BaseEventLogViewHolder {
        val viewHolder: BaseEventLogViewHolder

        // viewType is the layout id from getItemViewType, so each branch inflates that same id.
        when (viewType) {
            R.layout.list_item_event_log -> viewHolder = EventLogViewHolder(parent.inflate2(viewType))
            R.layout.list_item_event_log_barcode -> {
                val barcodeView = parent.inflate2(viewType)
                viewHolder = PackageConciergeViewHolder(barcodeView)
                barcodeView.setOnClickListener {
                    // The toggle is followed by a change notice that carries the expand payload,
                    // so onBindViewHolder takes the partial path and redraws only the arrow, not
                    // the whole row.
                    viewHolder.toggle("")
                    // adapterPosition is read when the click happens, so the row's current
                    // position is used even after the list has changed since the holder was
                    // created.
                    notifyItemChanged(viewHolder.adapterPosition, "expand_payload")
                }
            }
            R.layout.list_item_event_log_authorize_all -> {

                val authorizeView = parent.inflate2(viewType)
                // The click listener is attached to the whole row once per holder here, not in
                // bind, since this row has no entry of its own to bind.
                viewHolder = AuthorizeAllViewHolder(authorizeView)
                // Selection of entries is left to the presenter's onAuthorizeAllClick.
                viewHolder.itemView.setOnClickListener{
                    listener.onAuthorizeAllClick()
                }
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

        return viewHolder
    }

    inner class EventLogViewHolder(view: View) : BaseEventLogViewHolder(view) {

        override fun bind(eventLogItem: BaseEventLogAdapter) {

            // Rows that reach this holder are EventLogHeaderItem, per getItemViewType, and the
            // cast relies on that.
            val item = eventLogItem as EventLogItem

            // The icon is found by name when the row is bound: priority 2 gives deliveryicon_2,
            // and getIdentifier returns 0 when no drawable has that name.
            val iconName = "deliveryicon_${item.eventLog.priority}"
            val resId = itemView.context.resources.getIdentifier(
                    iconName,
                    "drawable",
                    itemView.context.packageName
            )

            itemView.findViewById<ImageView>(ViewIds.delivery_icon).setImageResource(resId)
            itemView.findViewById<TextView>(ViewIds.name_text).text = item.eventLog.name
            itemView.findViewById<TextView>(ViewIds.property_text).text = item.eventLog.propertyId
            itemView.findViewById<TextView>(ViewIds.raw_data_text).apply {
                // Only typeId 1 makes URLs in raw data clickable; the mask is reset to 0 for other
                // types because holders are recycled, and it is set before the text because
                // TextView applies auto-linking when the text is assigned.
                autoLinkMask = if(item.eventLog.typeId == 1) Linkify.WEB_URLS else 0
            }
            itemView.findViewById<TextView>(ViewIds.raw_data_text).text = item.eventLog.rawData

            // createdAt shows as a date only, in UTC; a null createdAt shows the n_a string
            // instead.
            itemView.findViewById<TextView>(ViewIds.created_at_text).text =
                item.eventLog.createdAt?.formatDateOnly(CalendarUtils.utcTimeZone) ?: getStringResource(
                    R.string.n_a
                )

            bindAuthorization(item)
        }

        override fun getExpandableView(): View? {
            return null // event_log_ll is the row's whole content: a plain delivery row has nothing to fold
        }

        override fun getDividerView(): View? {
            return itemView.findViewById(ViewIds.event_log_divider)
        }
    }

    inner class PackageConciergeViewHolder(view: View) : BaseEventLogViewHolder(view) {


        override fun bind(eventLogItem: BaseEventLogAdapter) {

            //cast
            val item = eventLogItem as EventLogItem

            //get image based on priority
            val iconName = "deliveryicon_${item.eventLog.priority}"
            val resId = itemView.context.resources.getIdentifier(
                    iconName,
                    "drawable",
                    itemView.context.packageName
            )
            itemView.findViewById<ImageView>(ViewIds.delivery_icon).setImageResource(resId)

            //set name
            itemView.findViewById<TextView>(ViewIds.name_text).text = item.eventLog.audienceName

            //set created at
            itemView.findViewById<TextView>(ViewIds.created_at_text).text =
                item.eventLog.createdAt?.formatDateOnly(CalendarUtils.utcTimeZone)
                    ?: getStringResource(R.string.n_a)

            //set barcode text  and img
            itemView.findViewById<TextView>(ViewIds.barcode_text).text = item.eventLog.sourceId
            // When there is no source id or generateBarcode yields null, the barcode image is cleared.
            itemView.findViewById<ImageView>(ViewIds.barcode_image).setImageBitmap(
                    item.eventLog.sourceId?.let { ImageUtils.generateBarcode(it) })

            //set group
            itemView.findViewById<TextView>(ViewIds.tv_group).text = item.eventLog.groupName

            //set category
            itemView.findViewById<TextView>(ViewIds.tv_category).text = item.eventLog.category

            //set scan instruction with the kiosk name or the default location
            val note = item.eventLog.note
            // The block's own result is Unit, so only a null from ifNotBlank selects the
            // default-location text below.
            if (note.ifNotBlank { kioskName ->
                        itemView.findViewById<TextView>(ViewIds.tv_notes)
                                .text = getFormattedString(R.string.scan_instruction, kioskName)
                    } == null)
                itemView.findViewById<TextView>(ViewIds.tv_notes)
                        .text = getFormattedString(
                        R.string.scan_instruction,
                        getStringResource(R.string.scan_instruction_default_location)
                )

            bindAuthorization(item)
        }

        /**
         * Runs only on the expand payload path: it looks up the expansion state by the item's id
         * and puts an up arrow on an expanded row and a down arrow otherwise, on the right side of
         * the notes text, with the other three compound drawables cleared.
         */
        override fun updatePayload(eventLogItem: EventLogItem) {

            //set arrow icon
            val drawableId =
                if (isExpanded(
                                eventLogItem.id
                        )
                ) R.drawable.ic_arrow_drop_up_24dp else R.drawable.ic_arrow_drop_down_24dp
            itemView.findViewById<TextView>(ViewIds.tv_notes)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
        }

        /**
         * Unlike the other holders, this one supplies both a header view and an expandable section
         * to the base expand holder.
         */
        override val headerView: View? get() {
            return itemView.findViewById<ConstraintLayout>(ViewIds.set_pin_ll)
        }

        override fun getExpandableView(): View? {
            return itemView.findViewById<ConstraintLayout>(ViewIds.package_concierge_ll)
        }

        override fun getDividerView(): View? {
            return itemView.findViewById(ViewIds.top_divider)
        }
    }

    /**
     * The authorize-all row binds no data, inheriting the empty bind, and has neither an
     * expandable section nor a divider; its click is wired once in onCreateViewHolder.
     */
    inner class AuthorizeAllViewHolder(view: View) : BaseEventLogViewHolder(view) {

        override fun getExpandableView(): View? {
            return null
        }

        override fun getDividerView(): View? {
            return null
        }

    }

    /**
     * Shared base for the three holders: bindItem forwards to bind, and the open members return
     * null views, so each subclass overrides only the parts its layout has.
     */
    abstract inner class BaseEventLogViewHolder(
            view: View
    ) : BaseExpandViewHolder(view) {

        /**
         * Called by the base view holder to bind the item.
         */
        override fun bindItem(item: BaseEventLogAdapter) {
            bind(item)
        }

        override fun bind(eventLogItem: BaseEventLogAdapter) {}
        /**
         * A no-op unless overridden; only PackageConciergeViewHolder overrides it, and
         * onBindViewHolder calls it only for that holder.
         */
        open fun updatePayload(eventLogItem: EventLogItem) {}

        override val headerView: View? get() {
            return null
        }

        override val titleView: TextView? get() {
            return null
        }

        /**
         * Authorization of event logs
         */
        protected fun bindAuthorization(eventLogItem: EventLogItem) {

            //Check if authorization is enabled
            val isAuthorizationEnabled = eventLogItem.eventLog.isAuthorizationEnabled()
            // Rows without authorization hide the whole container, so the inner views are only adjusted for
            // authorization-enabled rows.
            itemView.findViewById<ConstraintLayout>(ViewIds.authorizeButtonContainer).visibility =
                    if (isAuthorizationEnabled) View.VISIBLE else View.GONE
            if (isAuthorizationEnabled) {
                // The visibility of all three inner views is set on every bind, in both states,
                // because a recycled holder keeps whatever an earlier row left behind.
                val isAuthorized = eventLogItem.eventLog.isAuthorized()
                // The button and the authorization details are mutually exclusive: the button
                // shows before authorizing, the details after.
                itemView.findViewById<TextView>(ViewIds.authorizeButton).visibility =
                        if (!isAuthorized) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(ViewIds.authorizationDate).visibility =
                        if (isAuthorized) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(ViewIds.authorizationName).visibility =
                        if (isAuthorized) View.VISIBLE else View.GONE
                
                if (isAuthorized) {
                    // authorizationDate is the authorization time, shown with time in the default
                    // zone. It falls back to an empty string when null.
                    val authorizedDate =
                            eventLogItem.eventLog.authorizationDate?.formatDateTime(CalendarUtils.getTimeZone())
                                    ?: ""
                    // authorizedName is shown as the authorizing name.
                    val authorizedBy = eventLogItem.eventLog.authorizedName ?: ""
                    itemView.findViewById<TextView>(ViewIds.authorizationDate).apply {
                        text = getFormattedString(
                                R.string.deliveries_authorized_date,
                                authorizedDate
                        )
                    }
                    itemView.findViewById<TextView>(ViewIds.authorizationName).apply {
                        text = getFormattedString(
                                R.string.deliveries_authorized_by,
                                authorizedBy
                        )
                    }

                } else {
                    // binding click listener for releasing
                    itemView.findViewById<TextView>(ViewIds.authorizeButton).apply {
                        // The listener is set again on each bind of an unauthorized row and reads
                        // the entry through adapterPosition at click time rather than capturing
                        // it, so a recycled holder reports the row it shows now. On authorized
                        // rows the button is hidden, so a listener left over from an earlier bind
                        // cannot fire.
                        setOnClickListener {
                            listener.onAuthorizeClick(
                                    (getListItem(adapterPosition) as EventLogItem).eventLog
                            )
                        }
                    }
                }
            }
        }
    }
}
