/*
 * Records the occupant's acceptance of the services waiver. On first attach it caches each valid
 * profile the repository emits, on the io scheduler. acceptDisclaimer marks that cached profile
 * confirmed and saves it. If no valid profile has arrived yet, it creates a new confirmed one for
 * the authorized building's user instead. In either case it tells the view afterwards.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services

import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.servicesandoffers.model.OccupantProfile
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import io.reactivex.schedulers.Schedulers
import app.servicerequest.view.DisclaimerView

class DisclaimerPresenter : BasePresenter<DisclaimerView>() {

    private var occupantProfile: OccupantProfile? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposables(
            ServicesAndOffersRepository.instance.observeOccupantProfile()
                .filter { it.isValid }
                .subscribeOn(Schedulers.io())
                .subscribe({ occupantProfile = it }, {})
        )
    }

    fun acceptDisclaimer() {
        if (occupantProfile != null) {
            occupantProfile?.isServicesWaiverConfirmed = true
            ServicesAndOffersRepository.instance.saveOccupantProfile(occupantProfile!!)
        } else {
            val newProfile = OccupantProfile(
                userId = BuildingRepository.instance.getAuthorizedBuilding()?.userId,
                isServicesWaiverConfirmed = true
            )
            ServicesAndOffersRepository.instance.createOccupantProfile(newProfile)
        }

        viewState.onDisclaimerAccepted()
    }
}
