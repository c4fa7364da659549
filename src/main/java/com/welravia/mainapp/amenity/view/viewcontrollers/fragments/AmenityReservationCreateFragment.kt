/*
 * Runs the screen for booking a new amenity reservation. Its presenter is built from Koin
 * dependencies plus the amenity id stored in the fragment arguments. Payment goes through a Stripe
 * PaymentSheet built once in onCreate. The sheet's result callback is the only path that hands a
 * payment outcome back to the presenter. Back presses go to the presenter's finishReservation
 * instead of popping the fragment.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.presenter.AbstractAmenityReservationPresenter
import com.welravia.mainapp.amenity.presenter.AmenityReservationCreatePresenter
import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.core.utils.FileUriHelper
import com.welravia.mainapp.core.utils.addBackPressedCallback
import com.welravia.mainapp.payments.model.PaymentsRepository
import com.welravia.mainapp.payments.model.TransactionsRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import com.davy.ndk_sc.R
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import app.bundle.AmenityReservationsAnalytics
import org.koin.core.get

class AmenityReservationCreateFragment : AmenityReservationFragment() {
    /**
     * Assigned only in onCreate, so calling showPaymentSheet before onCreate has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentSheet: PaymentSheet

    override lateinit var reservationPresenter: AbstractAmenityReservationPresenter

    /**
     * Throws IllegalArgumentException when the arguments have no amenity id, which happens if the
     * fragment was not created through newInstance.
     */
    fun createPresenter(): AbstractAmenityReservationPresenter {
        val amenityRepository: AmenityRepository = get()
        val calendarProvider: CalendarProvider = get()
        val unitLookupRepository: UnitLookupRepository2 = get()
        val amenityId = arguments?.getString(ARGS_AMENITY_ID) ?: throw IllegalArgumentException("Amenity id must not be null")
        val helper: AmenityReservationsAnalytics = get()
        val paymentsRepository: PaymentsRepository = get()
        val transactionsRepository: TransactionsRepository = get()
        val fileUriHelper: FileUriHelper = get()

        return AmenityReservationCreatePresenter(
            amenityRepository = amenityRepository,
            buildingTimeProvider = calendarProvider,
            unitLookupRepository = unitLookupRepository,
            amenityId = amenityId,
            amenityReservationsAnalytics = helper,
            paymentsRepository = paymentsRepository,
            transactionsRepository = transactionsRepository,
            documentUtils = fileUriHelper,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment callbacks read reservationPresenter, so the presenter must be assigned
        // before any payment result can arrive.
        paymentSheet = PaymentSheet(this) { result ->
            when (result) {
                PaymentSheetResult.Completed -> {
                    // Payment completed successfully
                    reservationPresenter.onPaymentCompleted()
                }

                // A user cancel is not treated as an error: the presenter gets onViewReady again
                // so the form can be submitted once more.
                PaymentSheetResult.Canceled -> {
                    // Payment canceled
                    reservationPresenter.onViewReady()
                }

                is PaymentSheetResult.Failed -> {
                    // Payment failed
                    reservationPresenter.onSubmitError(result.error)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if reservationPresenter holds any presenter type
        // other than AmenityReservationCreatePresenter. The callback is tied to
        // viewLifecycleOwner, so it stops intercepting once the view is destroyed.
        requireActivity().onBackPressedDispatcher.addBackPressedCallback(viewLifecycleOwner) {
            (reservationPresenter as AmenityReservationCreatePresenter).finishReservation()
        }
    }

    override fun showPaymentSheet(paymentIntentClientSecret: String) {
        // With allowsDelayedPaymentMethods set to false, the sheet offers only methods that do not
        // settle later. The merchant name shown is the app name.
        val config = PaymentSheet.Configuration(merchantDisplayName = getString(R.string.app_name), allowsDelayedPaymentMethods = false)
        paymentSheet.presentWithPaymentIntent(paymentIntentClientSecret, config)
    }

    companion object {
        private const val ARGS_AMENITY_ID = "args_amenity_id"

        /**
         * The only shown way to supply the amenity id that createPresenter requires.
         */
        fun newInstance(amenityId: String): AmenityReservationCreateFragment {
            return AmenityReservationCreateFragment().apply {
                arguments = bundleOf(ARGS_AMENITY_ID to amenityId)
            }
        }
    }
}
