/*
 * Fills one amenity row with the name, the payment-required label, a click listener that returns
 * the bound item, and an image loaded through GlideHelper. Every view is set again on each bind,
 * so a recycled row never keeps text, visibility or an image from the item it showed before.
 */
package app.amenity.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.core.utils.getIntegerResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.networkold.glide.GlideHelper
import com.welravia.src.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * ViewHolder for rendering [Amenity] items.
 */
internal class AmenityViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Binds an [Amenity] item to the view.
     *
     * @param item The Amenity to bind.
     * @param onAmenityClick The callback for when the amenity is clicked.
     */
    fun bind(item: Amenity, onAmenityClick: (Amenity) -> Unit) {
        with(itemView) {
            findViewById<TextView>(ViewIds.amenityName).text = item.name
            // isVisible both shows and hides the label, so a reused row that showed it loses it
            // when the new item needs no payment.
            findViewById<TextView>(ViewIds.paymentRequiredLabel).isVisible = item.isPaymentRequired
            setOnClickListener { onAmenityClick.invoke(item) }

            // The image is shown and loaded only when images is non-null and non-empty and its
            // first entry has an accessUri; any of these missing falls to the elvis branch and
            // hides the view.
            item.images?.firstOrNull()?.accessUri?.let { uri ->
                findViewById<ImageView>(ViewIds.amenityImage).show()
                // CenterCrop comes first so the image fills the view before its corners are
                // rounded with the radius from the integer resource.
                GlideHelper.with(findViewById<ImageView>(ViewIds.amenityImage)).load(uri)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(getIntegerResource(R.integer.image_corner_radius))
                    )
                    .into(findViewById<ImageView>(ViewIds.amenityImage))
            } ?: findViewById<ImageView>(ViewIds.amenityImage).hide()
        }
    }
}
