/*
 * Merges two amenity sources into one list sorted by name, shows it in the view, and sends a
 * tapped item to the screen that matches its type. On the first view attach, the V2 and legacy
 * repository streams are combined off the main thread and delivered on the main thread. The view
 * gets either the list or a no-amenities dialog. Clicks are first checked against the current
 * occupant's restriction, then sent to the V2 or legacy screen along with that screen's analytics
 * event.
 */
package com.welravia.mainapp.amenity.presenter

import amenities.AmenityListView
import app.bundle.AmenityReservationsAnalytics
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.model.AmenityRepositoryV2
import com.welravia.mainapp.amenity.model.AmenityV2
import com.welravia.mainapp.amenity.view.adapters.AmenityItem
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class AmenityListPresenter(
    private val amenityRepositoryV2: AmenityRepositoryV2,
    private val amenityRepository: AmenityRepository,
    private val unitLookupRepository: UnitLookupRepository2,
    private val amenitiesAnalytics: AmenityReservationsAnalytics
) : BasePresenter<AmenityListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // combineLatest emits nothing until both repositories have emitted at least once, then
        // re-merges and re-sorts the whole list whenever either side emits again.
        val combinedDisposable = Flowable.combineLatest(
            amenityRepositoryV2.observeAmenitiesV2(),
            amenityRepository.observeAmenities(),
            BiFunction<List<AmenityV2>, List<Amenity>, List<AmenityItem>> { amenitiesV2, amenities ->
                (amenitiesV2 + amenities).sortedWith(NameComparator())
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { amenities ->
                amenities.ifNotEmpty {
                    // The dialog below runs when the ifNotEmpty call evaluates to null, through
                    // the elvis operator.
                    viewState.showAmenities(amenities)
                } ?: viewState.showErrorDialog(
                    getStringResource(R.string.amenity_reservations_no_amenities_title),
                    getStringResource(R.string.amenity_reservations_no_amenities_description),
                    R.drawable.ic_no_amenities
                )
            }

        addDisposables(combinedDisposable)
    }

    fun onAmenityClick(amenity: AmenityItem) {
        val occupant = unitLookupRepository.getCurrentOccupant()

        // A null occupant counts as unrestricted and goes on to open the amenity. Restricted
        // residents get the read-only message, and other restricted occupants get the staff
        // message.
        if (occupant != null && occupant.isRestricted) {
            viewState.showStaffMessage(
                getStringResource(
                    if (occupant.isResident) {
                        R.string.error_message_read_only_access
                    } else {
                        R.string.error_message_staff_access
                    }
                )
            )
            return
        }

        // An item that is neither AmenityV2 nor Amenity is ignored, with no analytics and no
        // navigation.
        if (amenity is AmenityV2) {
            // Amenities without an external id are neither logged nor opened
            val externalId = amenity.externalId ?: return
            amenitiesAnalytics.logAmenityV2Opened()
            viewState.openAmenityV2(externalId)
        } else if (amenity is Amenity) {
            amenitiesAnalytics.logAmenityOpened()
            viewState.openAmenity(amenity.id)
        }
    }

    /**
     * Puts null names first, then compares case-insensitively, and breaks ties case-sensitively.
     * For example, "apple" and "Apple" compare as 0 ignoring case, then 'a' (97) > 'A' (65) puts
     * "Apple" first.
     */
    private class NameComparator : Comparator<AmenityItem> {
        override fun compare(o1: AmenityItem?, o2: AmenityItem?): Int {
            val name1 = o1?.name
            val name2 = o2?.name
            return if (name1 == name2) {
                0
            } else if (name1 == null) {
                -1
            } else if (name2 == null) {
                1
            } else {
                val c = name1.compareTo(name2, true)
                if (c == 0) name1.compareTo(name2) else c
            }
        }
    }
}
