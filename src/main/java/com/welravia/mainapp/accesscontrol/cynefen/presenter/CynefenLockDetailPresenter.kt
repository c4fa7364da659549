package com.welravia.mainapp.accesscontrol.cynefen.presenter

import accesspoints.BaseLockDetailPresenter
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import views.BuildingService

class CynefenLockDetailPresenter(
    cynefenRepository: CynefenRepository
) : BaseLockDetailPresenter<BuildingService>() {

    /**
     * Once location services are on, tells the view so, with an empty key.
     */
    override fun proceed() {
        viewState.onLocationServicesEnabled("")
    }

    /**
     * Destroying this presenter also closes its view.
     */
    override fun onDestroy() {
        viewState.close()
    }
}
