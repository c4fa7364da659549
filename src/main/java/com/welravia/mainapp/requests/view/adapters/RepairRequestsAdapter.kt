/*
 * Binds repair requests into expandable rows; change detection between lists is done by
 * RepairRequestDiffCallback. Each row shows the category, date, status badge, last attachment,
 * subtitle, number and an ellipsized description. The status badge is tinted with a per-status
 * colour on a mutated copy of a shared background. Taps on the content, the attachment, the delete
 * area and the description are forwarded to the listener or open a description dialog.
 */
package com.welravia.mainapp.requests.view.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateOnly
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.setTextEllipsized
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.mainapp.requests.model.RequestStatus
import com.welravia.src.R
import java.util.Locale

class RepairRequestsAdapter(
    val listener: RequestActionListener
) : BaseExpandListAdapter<RepairRequest, RepairRequestsAdapter.ViewHolder>(
    diffCallback = RepairRequestDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            view = parent.inflate2(R.layout.list_item_repair_request)
        )
    }

    inner class ViewHolder(
        view: View
    ) : BaseExpandViewHolder(view) {

        override fun bindItem(item: RepairRequest) {

            // HTML descriptions become styled text, and a missing one shows the n/a string. The
            // result is reused by the deferred ellipsizing and by the click dialog.
            val description = item.description?.toSpannedFromHtml() ?: getStringResource(R.string.n_a)

            // With no category name the title is cleared, so a recycled row shows no old text.
            itemView.findViewById<TextView>(ViewIds.title).text = item.category?.name

            // Formats only the date part in the UTC time zone, so the shown day does not shift
            // with the device zone. A missing date shows n/a.
            itemView.findViewById<TextView>(ViewIds.date).text = item
                .date
                ?.formatDateOnly(CalendarUtils.utcTimeZone)
                ?: getStringResource(R.string.n_a)

            with (itemView.findViewById<TextView>(ViewIds.status)) {
                // For example, Open would show as "open" if toString returns the status name.
                // Lowercasing uses the device's default locale.
                text = item.status.toString().lowercase(Locale.getDefault())
            }

            // Only the newest attachment (the last in the list) is shown. When there are none, the
            // image is hidden explicitly, so a recycled row does not keep an old thumbnail.
            item.attachments
                .lastOrNull()
                ?.let { attachment ->
                    with (itemView.findViewById<ImageView>(ViewIds.lastAttachment)) {
                        show()
                        loadImage(attachment.url)
                        setOnClickListener { v ->
                            onAttachmentClick(v, item)
                        }
                    }
                }
                ?: run {
                    itemView.findViewById<ImageView>(ViewIds.lastAttachment).hide()
                }

            bindCommonFields()

            // post queues the ellipsizing to run after this bind returns, rather than applying it
            // immediately.
            itemView.findViewById<TextView>(ViewIds.description)
                .post { showDescription(description) }

            bindActions()

            (getDrawableOrNull(R.drawable.tv_rounded_bg)?.mutate() as? GradientDrawable)
                ?.let { drawable ->
                    val colorRes =  when(item.status) {
                        RequestStatus.Closed -> R.color.request_status_closed
                        RequestStatus.None -> R.color.request_status_none
                        RequestStatus.OnHold -> R.color.request_status_onHold
                        RequestStatus.Open -> R.color.request_status_open
                    }
                    // mutate was called above, so this tint changes only this row's copy and not
                    // other views sharing the drawable. If the resource is missing or is not a
                    // GradientDrawable, the background is left unchanged.
                    drawable.setColor(getColor(colorRes))
                    itemView.findViewById<TextView>(ViewIds.status).background = drawable
                }

            itemView.findViewById<TextView>(ViewIds.subtitle).apply {
                text = item.subtitle
            }

            itemView.findViewById<TextView>(ViewIds.number).apply {
                text = item.number.toString()
            }

            itemView.findViewById<ConstraintLayout>(ViewIds.contentLayout).setOnClickListener {
                onRequestClick(it, item)
            }

            // Although the layout is named deleteLayout, the tap forwards the request to
            // onRequestActivityLogClick.
            itemView.findViewById<ConstraintLayout>(ViewIds.deleteLayout).setOnClickListener {
                onActionClick(it, item)
            }

            // Captures the description computed for this bind, so the dialog shows the text of the
            // item bound to the row.
            itemView.findViewById<ConstraintLayout>(ViewIds.descriptionLayout).setOnClickListener {
                onDescriptionClick(description, it)
            }
        }

        private fun onAttachmentClick(view: View, item: RepairRequest) {
            listener.onRequestAttachmentClick(view, item)
        }

        private fun showDescription(description: CharSequence) = with (itemView) {
            findViewById<TextView>(ViewIds.description).setTextEllipsized(description)
        }

        private fun onRequestClick(view: View, item: RepairRequest) {
            listener.onRequestSelected(item)
        }

        private fun onActionClick(view: View, item: RepairRequest) {
            listener.onRequestActivityLogClick(item)
        }

        private fun onDescriptionClick(description: CharSequence, view: View) {
            // The lambda passed to the dialog helper sets the ellipsized text on the row's
            // description view again.
            showDescriptionDialog(description) {
                itemView.findViewById<TextView>(ViewIds.description).setTextEllipsized(description)
            }
        }

        /**
         * These give the base expandable holder the row's description, header, details and toggle
         * views, looked up from itemView on each call.
         */
        override fun getDescriptionView(): TextView = itemView.findViewById(ViewIds.description)
        override val headerView: View get() = itemView.findViewById(ViewIds.headerLayout)
        override fun getDetailsView(): View = itemView.findViewById(ViewIds.detailsLayout)
        override fun getToggleView(): View = itemView.findViewById(ViewIds.toggle)
    }
}
