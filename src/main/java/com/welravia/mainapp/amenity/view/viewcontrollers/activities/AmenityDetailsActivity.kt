/*
 * Hosts the reservations screen for one amenity in the single-container activity_fragment layout.
 * createIntent stores the title and amenity id under keys that onCreate reads back. On a fresh
 * start, onCreate adds an AmenityReservationsFragment tagged "amenity_fragment". As the view for
 * amenity details and booking, the activity finishes on close, swaps in a WaiverFragment when a
 * waiver is requested, and goes back once the waiver is accepted.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import amenities.AmenityBookingView
import amenities.AmenityDetailsView
import contract.BackCallbacks
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationsFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.WaiverFragment
import com.welravia.src.R

class AmenityDetailsActivity : BaseMvpActivity(), AmenityDetailsView, AmenityBookingView, BackCallbacks {

    /**
     * Closes the whole activity, not just a dialog.
     */
    override fun closeReservationScreen() {
        finish()
    }

    companion object {
        /**
         * The key strings must match the ones onCreate reads. A null amenityId can be packed here,
         * but onCreate then throws.
         */
        fun createIntent(
            context: Context,
            title: String?,
            amenityId: String?
        ): Intent = Intent(
            context,
            AmenityDetailsActivity::class.java
        ).putExtra(
            "key_amenity_id",
            amenityId
        ).putExtra(
            "key_title",
            title
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // On recreation the fragment manager restores the existing fragment itself, so this step
        // runs only on first creation.
        if (savedInstanceState == null) {
            val title = intent.extras?.getString("key_title")

            val amenityId = intent.extras?.getString("key_amenity_id")

            // A missing id crashes the launch at once instead of opening an empty screen.
            if (amenityId == null) {
                throw IllegalArgumentException("Amenity id must not be null")
            }

            // The tag check keeps a second copy of the reservations fragment from being added.
            if (supportFragmentManager.findFragmentByTag("amenity_fragment") == null) {
                showAmenityFragment(title, amenityId)
            }
        }
    }

    private fun showAmenityFragment(title: String?, amenityId: String) {
        changeFragment(
            AmenityReservationsFragment.newInstance(title, amenityId),
            false,
            false,
            "amenity_fragment"
        )
    }

    /**
     * Attachment requests from the shared view contract are ignored on this screen.
     */
    override fun openAttachment(uri: Uri) {
        // no-op
    }

    override fun openLiabilityWaiver(amenity: Amenity, isNew: Boolean) {
        // createIntent never sets this flag, so it is true only if the caller added it. With no
        // extras, or no such key, the comparison gives false.
        val fromQuickAdd = intent?.extras?.getBoolean("is_from_quick_add_screen_extra") == true
        changeFragment(
            WaiverFragment(amenity, isNew, fromQuickAdd),
            true,
            true,
            "waiver_fragment_tag"
        )
    }

    /**
     * entityId is not used. The activity simply runs its normal back handling.
     */
    override fun onWaiverAccepted(entityId: String) {
        onBackPressed()
    }
}
