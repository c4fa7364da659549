/*
 * Renders a RecyclerView list that mixes category headers with offer rows. Each OffersListItem
 * subtype maps to a layout resource id, and that id doubles as the view type. onCreateViewHolder
 * inflates the layout from that id, and onBindViewHolder casts the item to the matching subtype.
 * Offer rows send row taps to onOfferSelected and provider-name taps to onOfferTextChanged.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.view.spinner.BaseViewHolder

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateOnly
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.setClickableSpans
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.servicesandoffers.model.Offer
import com.welravia.src.R

internal class OffersListAdapter(
    private val listener: OffersAdapterCallback
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    // Refreshes the whole list whenever new items are set
    var items: List<OffersListItem> by observableDidSet(listOf()) {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout id itself is the view type. This when must cover every subclass of the sealed
     * OffersListItem, so a new row type needs a branch here and in the two methods below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SectionOfferItem -> R.layout.list_item_section
            is OfferItem -> R.layout.list_item_local_offer
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because the holder was created from getItemViewType for the same
        // position. A mismatch would throw ClassCastException.
        when (holder) {
            is SectionViewHolder -> {
                val item = (items[position] as SectionOfferItem)
                holder.setTitle(item.getCategoryName())
            }
            is OfferViewHolder -> {
                val item = items[position] as OfferItem
                holder.bind(item.offer, listener)
            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType, so it is inflated as is. Any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.list_item_section -> SectionViewHolder(parent.inflate2(viewType))
            R.layout.list_item_local_offer -> OfferViewHolder(parent.inflate2(viewType))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

    class SectionViewHolder(view: View) : BaseViewHolder(view) {

        fun setTitle(name: String) {
            itemView.findViewById<TextView>(ViewIds.sectionTitle).text = name
        }
    }

    class OfferViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Each field is either filled or reset on every bind, because RecyclerView reuses holders.
         * Otherwise a recycled row would keep the previous offer's subtitle, provider, date or
         * image. The click listener is set here so it captures the offer now bound.
         */
        fun bind(offer: Offer, listener: OffersAdapterCallback) {
            itemView.setOnClickListener { handleOfferClick(listener, offer, it) }
            itemView.findViewById<TextView>(ViewIds.offerTitle).text = offer.title ?: ""

            // The subtitle shows the short description and is hidden when ifNotBlank yields null.
            if (offer.shortDescription.ifNotBlank {
                    itemView.findViewById<TextView>(ViewIds.offerSubtitle).text = it
                    itemView.findViewById<TextView>(ViewIds.offerSubtitle).show()
                } == null) {
                itemView.findViewById<TextView>(ViewIds.offerSubtitle).hide()
            }

            // The provider name goes into the "offer by" string, and only the name is made
            // clickable. With no name, the text is cleared.
            offer.provider?.name?.ifNotBlank { name ->
                itemView.findViewById<TextView>(ViewIds.offerProviderName).setClickableSpans(
                    spanText = getFormattedString(R.string.lifestyle_offer_by, name),
                    clickableText = arrayOf(name)
                ) { _, textClicked ->
                    listener.onOfferTextChanged(textClicked)
                }
            }
                    ?: itemView.findViewById<TextView>(ViewIds.offerProviderName).apply { text = "" }

            // Only the date part is formatted, in the UTC time zone, so the shown day does not
            // follow the device zone. With no date, the text is cleared.
            offer.expirationDate?.let { date ->
                itemView.findViewById<TextView>(ViewIds.offerExpirationDate).text =
                    getFormattedString(
                        R.string.lifestyle_offer_expires,
                        date.formatDateOnly(CalendarUtils.utcTimeZone)
                    )
            } ?: run {
                itemView.findViewById<TextView>(ViewIds.offerExpirationDate).text = ""
            }

            (offer.provider?.logo.ifNotBlank {
                // The image is made visible before the provider logo loads. With no logo, it is
                // hidden.
                itemView.findViewById<ImageView>(ViewIds.offerImage).show()
                itemView.findViewById<ImageView>(ViewIds.offerImage).loadImage(it)
            }) ?: run {
                itemView.findViewById<ImageView>(ViewIds.offerImage).hide()
            }
        }

        private fun handleOfferClick(listener: OffersAdapterCallback, offer: Offer, it: View) {
            listener.onOfferSelected(offer)
        }
    }
}
