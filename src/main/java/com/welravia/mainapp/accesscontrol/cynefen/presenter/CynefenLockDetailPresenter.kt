package com.welravia.mainapp.accesscontrol.cynefen.presenter

import accesspoints.BaseLockDetailPresenter
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import views.BuildingService

class CynefenLockDetailPresenter(
    cynefenRepository: CynefenRepository
) : BaseLockDetailPresenter<BuildingService>() {

    /**
     * Destroying this presenter also closes its view.
     */
    override fun proceed() {
        viewState.onLocationServicesEnabled("")
    }

    override fun onDestroy() {
        viewState.close()
    }
}
