/*
 * Shows a list of reservations and picks one of two row layouts from each item's runtime type: a
 * ReservationV2 gets view type 0 and an AmenityReservation2 gets view type 1. Both types inflate
 * the same layout, so only the view holder class differs. getItemViewType, onCreateViewHolder and
 * the holder's bind must agree on this mapping, because bind casts the item based on which holder
 * it is. V2 rows are plain and open on tap, while V1 rows can expand and carry details, cancel and
 * action buttons. Every tap is passed to the AmenityReservationActions listener.
 */
package com.welravia.mainapp.amenity.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.amenity.model.AmenityReservation2
import com.welravia.mainapp.amenity.model.BaseReservation
import com.welravia.mainapp.amenity.model.ReservationStatus
import com.welravia.mainapp.amenity.model.ReservationV2
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.src.R

class ReservationAdapter(
    private val reservationClickListener: AmenityReservationActions,
) : BaseExpandListAdapter<BaseReservation, ReservationAdapter.ReservationViewHolder>(
    ReservationDiffCallback()
), SpacingItemDecoration.Selectable {

    // The position just past the last item is not a reservation row
    override fun isNotFooter(position: Int): Boolean {
        return position != currentList.size
    }

    /**
     * Any BaseReservation subtype other than these two throws, so an unknown item fails here
     * before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ReservationV2 -> 0
            is AmenityReservation2 -> 1
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ReservationViewHolder {
        // Both branches inflate the same layout; the holder class decides which views get bound
        // and whether the row can expand.
        return when (viewType) {
            0 -> ReservationV2ViewHolder(
                parent.inflate2(
                    R.layout.list_item_amenity_reservation, false
                )
            )

            1 -> ReservationV1ViewHolder(
                parent.inflate2(
                    R.layout.list_item_amenity_reservation, false
                )
            )

            else -> throw IllegalArgumentException("Unknown viewType: ${applicationContext.resources.getResourceName(viewType)}")
        }
    }

    abstract inner class ReservationViewHolder(view: View) :
        BaseExpandViewHolder(view) {

        override fun bind(item: BaseReservation) {
            // The casts rely on getItemViewType: a V2 holder only ever receives a ReservationV2,
            // and a V1 holder only ever receives an AmenityReservation2.
            when (this) {
                is ReservationV2ViewHolder -> bindV2(item = item as ReservationV2)
                is ReservationV1ViewHolder -> bindV1(item = item as AmenityReservation2)
            }
        }

        /**
         * These four members return null by default; only ReservationV1ViewHolder overrides three
         * of them with views from the layout.
         */
        override val titleView: TextView? get() = null
        override fun getExpandableView(): View? = null
        override val actionView: View? get() = null
        override val extraView: View? get() = null

    }

    inner class ReservationV2ViewHolder(view: View) : ReservationViewHolder(view = view) {

        fun bindV2(item: ReservationV2) {
            itemView.findViewById<TextView>(ViewIds.reservationTitle).text = item.title
            itemView.findViewById<TextView>(ViewIds.reservationDate).text = item.formatDateLabel()
            val reservationStatus = itemView.findViewById<TextView>(ViewIds.reservationStatus)
            val status = item.status
            // A null status leaves the status text empty.
            reservationStatus.text = status?.text ?: ""
            val thumbnailUrl = item.thumbnailUrl
            // A non-null thumbnailUrl is loaded into the thumbnail. Otherwise the thumbnail is hidden.
            if (thumbnailUrl != null) {
                val reservationThumbnail = itemView.findViewById<ImageView>(ViewIds.reservationThumbnail)
                reservationThumbnail.isVisible = true
                reservationThumbnail.loadImage(thumbnailUrl)
            } else {
                val reservationThumbnail = itemView.findViewById<ImageView>(ViewIds.reservationThumbnail)
                reservationThumbnail.isVisible = false
            }
            // The chip is made visible first because a recycled row may have been hidden by an
            // earlier bind. It is then hidden again unless the status has a color, so a status
            // with text but a null color shows no chip.
            var hasColor = false
            reservationStatus.isVisible = true
            status?.color?.let { color ->
                reservationStatus.background.setTint(getColor(color.toInt()))
                hasColor = true
            }
            if (!hasColor) {
                val reservationStatus = itemView.findViewById<TextView>(ViewIds.reservationStatus)
                reservationStatus.isVisible = false
            }
            // Tapping anywhere on a V2 row reports the reservation itself.
            itemView.setOnClickListener {
                reservationClickListener.onReservationClick(item)
            }
        }
    }

    inner class ReservationV1ViewHolder(view: View) : ReservationViewHolder(view = view) {
        /**
         * These overrides give the base expand handling the expandable section, the action row and
         * the extra content of this layout.
         */
        override fun getExpandableView(): View? = itemView.findViewById<ConstraintLayout>(ViewIds.expandableContent)
        override val actionView: View? get() = itemView.findViewById<ConstraintLayout>(ViewIds.actionsLayout)
        override val extraView: View? get() = itemView.findViewById<View>(ViewIds.extraContent)

        fun bindV1(item: AmenityReservation2) {
            // A null amenity sets a null title, which shows as empty text.
            itemView.findViewById<TextView>(ViewIds.reservationTitle).text = item.amenity?.name

            itemView.findViewById<ImageView>(ViewIds.recurringIcon).isVisible = item.isRecurring
            itemView.findViewById<ImageView>(ViewIds.paymentRequiredIcon).isVisible = item.amenity?.isPaymentRequired == true

            // The date range label is used only when the amenity allows multi-day reservations; a
            // null amenity falls back to the single date label.
            itemView.findViewById<TextView>(ViewIds.reservationDate).text = if (item.amenity?.allowsMultidayReservations == true) item.formatDateRangeLabel() else item.formatDateLabel()
            val reservationStatus = itemView.findViewById<TextView>(ViewIds.reservationStatus)
            val status = item.status
            reservationStatus.text = status?.text ?: ""
            val reservationThumbnail = itemView.findViewById<ImageView>(ViewIds.reservationThumbnail)
            // The thumbnail is always hidden in V1 rows, even when a recycled view had shown it
            // earlier.
            reservationThumbnail.isVisible = false
            var hasColor = false
            reservationStatus.isVisible = true
            status?.color?.let { color ->
                reservationStatus.background.setTint(getColor(color.toInt()))
                hasColor = true
            }
            if (!hasColor) {
                val reservationStatus = itemView.findViewById<TextView>(ViewIds.reservationStatus)
                reservationStatus.isVisible = false
            }

            itemView.findViewById<FrameLayout>(ViewIds.reservationDetailsButton).setOnClickListener { reservationClickListener.onReservationSelected(item) }

            // The cancel button is shown only for REQUESTED or APPROVED. Its click listener is set
            // either way, but a hidden button cannot be tapped.
            itemView.findViewById<FrameLayout>(ViewIds.reservationCancelButton).isVisible = item.status == ReservationStatus.REQUESTED || item.status == ReservationStatus.APPROVED
            itemView.findViewById<FrameLayout>(ViewIds.reservationCancelButton).setOnClickListener { reservationClickListener.onCancelReservationClick(item) }
            itemView.findViewById<FrameLayout>(ViewIds.reservationActionButton).setOnClickListener { reservationClickListener.onReservationClick(item) }

            // A tap on the header toggles the expandable section through the base class's toggle.
            itemView.findViewById<ConstraintLayout>(ViewIds.reservationHeader).setOnClickListener { toggle("") }
        }
    }
}
