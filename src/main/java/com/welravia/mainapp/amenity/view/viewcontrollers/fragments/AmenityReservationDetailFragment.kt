/*
 * Hosts the detail screen for one amenity reservation as a set of tabs. newInstance puts a title,
 * an amenity id and a reservation id into the arguments. The tab list and the activity title are
 * then built from those values, so the fragment must be created through newInstance.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment

import contract.AmenityModuleContract

/**
 * A [Fragment] subclass.
 * Use the [AmenityReservationDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class AmenityReservationDetailFragment : BaseModelFragment<AmenityModuleContract>() {

    companion object {
        private const val ARG_TITLE = "args_amenity_reservations_title"
        private const val ARG_AMENITY_ID = "args_amenity_id"
        private const val ARG_RESERVATION_ID = "args_reservation_id"

        /**
         * Only the title may be null. The two ids must be present because the getters below
         * force-unwrap them.
         */
        fun newInstance(
            title: String?,
            amenityId: String,
            reservationId: String
        ): AmenityReservationDetailFragment {
            val fragment = AmenityReservationDetailFragment()
            fragment.arguments = bundleOf(
                ARG_TITLE to title,
                ARG_AMENITY_ID to amenityId,
                ARG_RESERVATION_ID to reservationId
            )

            return fragment
        }
    }

    /**
     * The id is read from the arguments on every access. The !! throws a NullPointerException if
     * the fragment has no arguments or no amenity id.
     */
    private val amenityId: String
        get() = arguments?.getString(ARG_AMENITY_ID)!!

    private val reservationId: String
        get() = arguments?.getString(ARG_RESERVATION_ID)!!

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java

    /**
     * The tab order is reservation editing first, then amenity details. Each tab gets the id it
     * needs from this fragment's arguments, so this must not run before the arguments are set.
     */
    override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> {
        return listOf(
            AmenityReservationEditFragment.newInstance(reservationId),
            AmenityDetailsFragment.newInstance(amenityId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null title is passed through as is, so the activity gets a null title.
        activity?.title = arguments?.getString(ARG_TITLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
