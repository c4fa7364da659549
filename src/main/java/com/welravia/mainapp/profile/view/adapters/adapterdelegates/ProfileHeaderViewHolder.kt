/*
 * Fills the profile header with the occupant's name, occupancy name and photo, and reacts to photo
 * taps only for editable items.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import androidx.core.view.isVisible
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.src.R
import kotlinx.android.synthetic.main.list_item_profile_header.*
import app.view.spinner.BaseViewHolder

class ProfileHeaderViewHolder(view: View) : BaseViewHolder(view) {

    fun bind(item: ProfileHeaderItem, onPhotoClick: (View, Boolean) -> Unit) = with(itemView) {
        name.text = item.occupant.fullName

        unitName.text = item.occupant.occupancy?.fullName
        val url = item.occupant.photo?.imageUrl
        val isImageEmpty = url.isNullOrBlank()
        if (!isImageEmpty) {
            // The resource is cleared before loading from the URL so a recycled row does not keep
            // showing a placeholder drawable.
            photo.setImageResource(0)
            photo.loadImage(url)
        } else {
            photo.setImageResource(if (item.isEditable) {
                R.drawable.ic_no_profile_photo_with_add_photo
            } else {
                R.drawable.ic_no_profile_photo_placeholder
            })
        }
        // The edit button shows only for an editable item that has a non-blank photo URL.
        editPhotoButton.isVisible = !isImageEmpty && item.isEditable

        if (item.isEditable) {
            photo.setOnClickListener { onPhotoClick(it, !isImageEmpty) }
        } else {
            // The listener is cleared for read-only items because this holder may be reused from
            // an editable row.
            photo.setOnClickListener(null)
        }
    }
}
