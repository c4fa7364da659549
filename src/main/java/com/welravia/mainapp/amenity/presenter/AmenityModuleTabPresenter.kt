/*
 * Logs analytics when the amenity module's selected tab changes to page 0 or 1. selectPage pushes
 * a (previous, current) pair into a BehaviorSubject, which is subscribed when the presenter is
 * constructed and disposed in onDestroy.
 */
package com.welravia.mainapp.amenity.presenter

import app.bundle.AmenityReservationsAnalytics
import moxy.MvpView
import com.welravia.mainapp.core.presenter.BasePresenter
import io.reactivex.subjects.BehaviorSubject

class AmenityModuleTabPresenter(
        private val amenityReservationsAnalytics: AmenityReservationsAnalytics
) : BasePresenter<MvpView>() {

    private val pageSelectionSubject = BehaviorSubject.createDefault(Pair<Int?, Int?>(null, null))
    private val pageSelectionDisposable = pageSelectionSubject.subscribe(::acceptPage)

    override fun onDestroy() {
        super.onDestroy()
        pageSelectionDisposable.dispose()
    }

    fun selectPage(page: Int) {
        // Moves the old current page into the previous slot. For example, selectPage(0) then
        // selectPage(1) emits (null, 0), which is ignored, then (0, 1), which tracks page one;
        // repeating selectPage(1) emits (1, 1), which is ignored.
        val currentPage = pageSelectionSubject.value?.second
        pageSelectionSubject.onNext(currentPage to page)
    }

    private fun acceptPage(pair: Pair<Int?, Int?>) {
        val (previousPage, currentPage) = pair
        // A null page represents an initial state, used for BehaviorSubject
        if (previousPage == null || previousPage == currentPage) return

        when (currentPage) {
            0 -> amenityReservationsAnalytics.trackPageZero()
            1 -> amenityReservationsAnalytics.trackPageOne()
        }
    }
}
