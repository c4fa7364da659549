/*
 * Merges the newer and legacy reservation streams into one list. It drops reservations that have
 * already ended, sorts the rest by start date and shows them, or shows a no-reservations dialog
 * when nothing is left. It also routes taps on reservations to the right screen, logs the matching
 * analytics event, and cancels legacy reservations. Before showing the cancel dialog it checks
 * whether the current occupant is restricted. Subscriptions are built on the io scheduler, deliver
 * on the main thread, and are handed to addDisposables.
 */
package com.welravia.mainapp.amenity.presenter

import amenities.ReservationsView
import android.util.Log
import app.bundle.AmenityReservationsAnalytics
import com.welravia.mainapp.amenity.model.AmenityReservation2
import com.welravia.mainapp.amenity.model.BaseReservation
import com.welravia.mainapp.amenity.model.ReservationV2
import com.welravia.mainapp.amenity.model.ReservationsRepository
import com.welravia.mainapp.amenity.model.ReservationsRepositoryV2
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Date

class AmenityReservationListPresenter(
    private val reservationsRepositoryV2: ReservationsRepositoryV2,
    private val reservationsRepository: ReservationsRepository,
    private val unitLookupRepository: UnitLookupRepository2,
    private val amenityReservationsAnalytics: AmenityReservationsAnalytics
) : BasePresenter<ReservationsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // combineLatest waits until both sources have emitted once, then re-emits whenever either
        // changes; each emission is the V2 list followed by the legacy list, before sorting.
        val observable = Flowable.combineLatest(reservationsRepositoryV2.observeReservationsV2(),
            reservationsRepository.observeReservations(),
            BiFunction<List<ReservationV2>, List<AmenityReservation2>, List<BaseReservation>>{
                reservationV2List, reservationList -> reservationV2List + reservationList
            })

        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reservations ->
                val nonExpiredReservations = reservations.filter { !it.hasEndedBefore(Date(CalendarUtils.getNowMillis())) }

                // When ifNotEmpty returns null, the elvis operator falls back to the
                // no-reservations dialog.
                nonExpiredReservations.ifNotEmpty {
                    // For example, start dates 5 Mar, null and 2 Mar are shown as 2 Mar, 5 Mar,
                    // null.
                    viewState.showReservations(nonExpiredReservations.sortedWith { reservation1, reservation2 -> compareByDate(reservation1, reservation2) })
                } ?: viewState.showErrorDialog(
                    getStringResource(R.string.amenity_reservations_no_reservations_title),
                    getStringResource(R.string.amenity_reservations_no_reservations_description),
                    R.drawable.ic_no_amenities
                )
            }, { error ->
                Log.e("AmenityReservationListPresenter", "Failed to load reservations", error)
            })

        addDisposables(disposable)
    }

    /**
     * Earlier start dates sort first. Reservations without a start date sort last.
     */
    private fun compareByDate(reservation1: BaseReservation, reservation2: BaseReservation): Int {
        // Non-null dates use Date's natural order, and two null start dates compare as equal.
        return nullsLast<Date>().compare(reservation1.startDate, reservation2.startDate)
    }

    fun cancelReservation(reservation: AmenityReservation2) {
        // Both the result and the error are discarded, so this call gives the view no direct
        // feedback.
        val disposable = reservationsRepository.cancelReservation(reservation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ -> }

        addDisposables(disposable)
    }

    fun openReservationDetails(reservation: AmenityReservation2) {
        viewState.openReservationActivityLog(reservation.id)
    }

    /**
     * V2 reservations open by code, and legacy ones open by amenity id plus reservation id. If
     * that key is null, nothing opens and no analytics event is logged. Other subtypes are
     * ignored.
     */
    fun onReservationClick(reservation: BaseReservation) {
        if (reservation is ReservationV2) {
            reservation.code?.let {
                amenityReservationsAnalytics.logOpenV2()
                viewState.openReservationV2(it)
            }
        } else if (reservation is AmenityReservation2) {
            reservation.amenity?.id?.let {
                amenityReservationsAnalytics.logOpenLegacy()
                viewState.openReservation(it, reservation.id)
            }
        }
    }

    fun onCancelReservationClick(reservation: AmenityReservation2) {
        // A null occupant is not treated as restricted and goes straight to the cancel dialog.
        val occupant = unitLookupRepository.getCurrentOccupant()

        // Such occupants get an access message instead of the cancel dialog
        if (occupant != null && occupant.isRestricted) {
            // Restricted non-residents get the staff-access text, and restricted residents get the
            // read-only text.
            viewState.showStaffMessage(getStringResource(
                if (!occupant.isResident) R.string.error_message_staff_access
                else R.string.error_message_read_only_access
            ))
        } else {
            viewState.showCancelDialog(reservation)
        }
    }
}
