/*
 * Runs the screen for editing an existing reservation. Its presenter is built from Koin
 * dependencies plus the reservation id taken from the fragment arguments. Payment is never shown
 * here. In onCreate the fragment sets up a handler for the system's download-complete broadcast.
 * That handler turns a finished download into its content URI and passes the download id and URI
 * to the presenter as an uploaded attachment.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.app.DownloadManager
import android.content.Intent
import android.os.Bundle
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.model.ReservationsRepository
import com.welravia.mainapp.amenity.presenter.AbstractAmenityReservationPresenter
import com.welravia.mainapp.amenity.presenter.AmenityReservationEditPresenter
import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.core.utils.FileUriHelper
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import app.bundle.AmenityReservationsAnalytics
import org.koin.core.get
import unnamed.BroadcastReceiver

class AmenityReservationEditFragment : AmenityReservationFragment() {

    override lateinit var reservationPresenter: AbstractAmenityReservationPresenter

    /**
     * Throws IllegalArgumentException when the arguments have no reservation id, which happens if
     * the fragment was not created through newInstance.
     */
    fun createPresenter(): AbstractAmenityReservationPresenter {
        val amenityRepository: AmenityRepository = get()
        val calendarProvider: CalendarProvider = get()
        val unitLookupRepository: UnitLookupRepository2 = get()
        val reservationsRepository: ReservationsRepository = get()
        val reservationId = arguments?.getString(ARGS_RESERVATION_ID)
            ?: throw IllegalArgumentException("Amenity id must not be null")
        val helper: AmenityReservationsAnalytics = get()
        val fileUriHelper: FileUriHelper = get()

        return AmenityReservationEditPresenter(
            amenityRepository = amenityRepository,
            buildingTimeProvider = calendarProvider,
            unitLookupRepository = unitLookupRepository,
            documentUtils = fileUriHelper,
            reservationId = reservationId,
            reservationsRepository = reservationsRepository,
            amenityReservationsAnalytics = helper,
        )
    }

    /**
     * Editing never takes a payment, so requests to show the payment sheet are ignored.
     */
    override fun showPaymentSheet(paymentIntentClientSecret: String) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BroadcastReceiver(this) {
            onAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) { intent: Intent ->
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (id > 0) {
                    // getUriForDownloadedFile returns null for a download that is unknown or did
                    // not succeed. A missing DownloadManager also yields null. Either case
                    // silently skips the presenter call.
                    applicationContext
                        .getSystemService<DownloadManager>()
                        ?.getUriForDownloadedFile(id)
                        ?.let { uri ->
                            reservationPresenter.onAttachmentUploaded(id, uri)
                        }
                }
            }
        }
    }

    companion object {
        private const val ARGS_RESERVATION_ID = "args_reservation_id"

        /**
         * The only shown way to supply the reservation id that createPresenter requires.
         */
        fun newInstance(reservationId: String): AmenityReservationEditFragment {
            return AmenityReservationEditFragment().apply {
                arguments = bundleOf(ARGS_RESERVATION_ID to reservationId)
            }
        }
    }
}
