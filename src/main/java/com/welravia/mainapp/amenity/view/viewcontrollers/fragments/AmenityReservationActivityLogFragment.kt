/*
 * Shows the activity log of one amenity reservation inside the shared activity-log fragment. The
 * reservation id goes into the fragment arguments in newInstance, and createPresenter reads it
 * back to build the presenter, so instances should be created through newInstance.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import androidx.core.os.bundleOf

import app.requests.ui.LogNavigationView

import com.welravia.mainapp.amenity.presenter.AmenityReservationActivityLogPresenter
import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ActivityLogFragment

import org.koin.core.KoinComponent
import org.koin.core.get

class AmenityReservationActivityLogFragment : ActivityLogFragment<LogNavigationView>(), KoinComponent {

    companion object {
        private const val ARG_RESERVATION_ID = "args_reservation_id"

        /**
         * The id is stored under ARG_RESERVATION_ID, the same key createPresenter reads, so it
         * survives the fragment being recreated from its arguments.
         */
        fun newInstance(reservationId: String): AmenityReservationActivityLogFragment {
            val fragment = AmenityReservationActivityLogFragment()
            fragment.arguments = bundleOf(
                ARG_RESERVATION_ID to reservationId
            )

            return fragment
        }
    }

    override fun getCallbacksClass(): Class<LogNavigationView> = LogNavigationView::class.java

    override lateinit var presenter: BaseActivityLogPresenter

    /**
     * Builds the presenter from the stored reservation id and one Koin-resolved dependency. If
     * there are no arguments or no id, it passes an empty string instead of failing.
     */
    override fun createPresenter(): BaseActivityLogPresenter {
        return AmenityReservationActivityLogPresenter(
            arguments?.getString(ARG_RESERVATION_ID) ?: "",
            get()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
