/*
 * Opens the detail and edit screen for an existing reservation. createIntent packs the title,
 * amenity id and reservation id. On first creation, onCreate requires both ids and adds an
 * AmenityReservationDetailFragment tagged "amenity_fragment". As the view for details and booking,
 * the activity opens attachments in an external viewer, ignores waiver requests, and finishes when
 * the reservation screen is closed.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import amenities.AmenityBookingView
import amenities.AmenityDetailsView
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationDetailFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.utils.getMimeType
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.src.R

class AmenityReservationEditActivity : BaseMvpActivity(), AmenityDetailsView, AmenityBookingView {
    companion object {
        /**
         * Both ids may be null here, but onCreate throws if either one is missing. The keys must
         * stay in step with onCreate.
         */
        fun createIntent(
            context: Context,
            title: String?,
            amenityId: String?,
            reservationId: String?
        ): Intent = Intent(
            context,
            AmenityReservationEditActivity::class.java
        ).putExtra(
            "key_amenity_id",
            amenityId
        ).putExtra(
            "key_reservation_id",
            reservationId
        ).putExtra(
            "key_title",
            title
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // Only a fresh start adds the fragment; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            val title = intent.extras?.getString("key_title")

            val amenityId = intent.extras?.getString("key_amenity_id")

            // The amenity id is checked first, so when both ids are absent the error names the
            // amenity id.
            if (amenityId == null) {
                throw IllegalArgumentException("Amenity id must not be null")
            }
            val reservationId = intent.extras?.getString("key_reservation_id")

            if (reservationId == null) {
                throw IllegalArgumentException("Reservation id must not be null")
            }
            // The tag check stops a duplicate detail fragment from being added.
            if (supportFragmentManager.findFragmentByTag("amenity_fragment") == null) {
                showAmenityFragment(title, amenityId, reservationId)
            }
        }
    }

    private fun showAmenityFragment(title: String?, amenityId: String, reservationId: String) {
        changeFragment(
            AmenityReservationDetailFragment.newInstance(title, amenityId, reservationId),
            false,
            false,
            "amenity_fragment"
        )
    }

    override fun openAttachment(uri: Uri) {
        // The MIME type is worked out from the URI, so a receiving app can match the content type
        // as well as the scheme.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, uri.getMimeType())
            // This grants the chosen app read access to content URIs for this launch. Assigning
            // the flags replaces any that were set before.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // resolveActivity returns null when no installed app handles this data and type. Calling
        // startActivity in that case would throw, so a toast is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                this@AmenityReservationEditActivity,
                R.string.error_no_app_found,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Waiver requests are ignored on this screen.
     */
    override fun openLiabilityWaiver(amenity: Amenity, isNew: Boolean) {
        return
    }

    override fun closeReservationScreen() {
        finish()
    }
}
