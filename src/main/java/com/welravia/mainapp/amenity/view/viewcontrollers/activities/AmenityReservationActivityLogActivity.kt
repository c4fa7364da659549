/*
 * Shows the activity log of a single reservation. The reservation id travels from createIntent to
 * onCreate under "extra_reservation_id", and on first creation onCreate adds an
 * AmenityReservationActivityLogFragment for it.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.requests.ui.LogNavigationView
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationActivityLogFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.src.R

class AmenityReservationActivityLogActivity : BaseMvpActivity(), LogNavigationView {

    /**
     * Requests to open another log are ignored here.
     */
    override fun openNewActivityLog(requestId: String) = Unit

    companion object {

        fun createIntent(context: Context, reservationId: String): Intent = Intent(
            context,
            AmenityReservationActivityLogActivity::class.java
        ).putExtra(
            "extra_reservation_id",
            reservationId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // Restored instances skip this step, because the fragment manager brings back the existing
        // fragment.
        if (savedInstanceState == null) {
            // A missing extra throws at launch. No tag is passed, so no tag lookup guards against
            // duplicates here.
            val reservationId = intent.getStringExtra("extra_reservation_id")
                ?: throw IllegalArgumentException("No Reservation Id provided")
            changeFragment(
                AmenityReservationActivityLogFragment.newInstance(reservationId)
            )
        }
    }
}
