/*
 * Loads a single amenity when the view first attaches and shows it in one of two forms. The fetch
 * runs on an IO thread, the result is delivered on the main thread, and the subscription is
 * registered with addDisposables. Multiday amenities get a summary of allowed days, a day-limit
 * restriction and trimmed check-in and check-out times; other amenities are passed to the view
 * whole.
 */
package com.welravia.mainapp.amenity.presenter

import amenities.AmenityDetailsListener
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.src.R
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AmenityDetailsPresenter(
    private val amenityId: String,
    private val amenityRepository: AmenityRepository
) : BasePresenter<AmenityDetailsListener>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val disposable = amenityRepository
            .getAmenity(amenityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ amenity ->
                if (amenity.allowsMultidayReservations) {
                    // Null when operationalHours is null; entries without a dayOfWeek are skipped.
                    val allowedDays = amenity.operationalHours?.mapNotNull { it.dayOfWeek }?.joinToString(", ")
                    // Null when maxDaysPerReservation is null, so the view then gets no
                    // restriction text.
                    val restrictions = amenity.maxDaysPerReservation?.let {
                        getFormattedString(R.string.amenity_reservations_restrictions_details, it)
                    }
                    // Keeps hours and minutes only: "14:00:00" becomes "14:00", and a value with
                    // no colon passes through unchanged.
                    val checkInTime = amenity.checkInTime?.split(":")?.take(2)?.joinToString(":")
                    val checkOutTime = amenity.checkOutTime?.split(":")?.take(2)?.joinToString(":")
                    viewState.showMultidayAmenityDetails(allowedDays, restrictions, checkInTime, checkOutTime)
                } else {
                    viewState.showAmenityDetails(amenity)
                }
            }, { error ->
                Log.e("AmenityDetailsPresenter", "Failed to load amenity", error)
            })

        addDisposables(disposable)
    }

}
