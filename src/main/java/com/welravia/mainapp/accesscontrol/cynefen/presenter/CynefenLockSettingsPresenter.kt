package com.welravia.mainapp.accesscontrol.cynefen.presenter

import accesspoints.BaseLockSettingsPresenter
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import views.BrivoLockSettingsView

class CynefenLockSettingsPresenter(
    cynefenRepository: CynefenRepository
) : BaseLockSettingsPresenter<BrivoLockSettingsView>() {

    /**
     * Destroying this presenter also closes its view.
     */
    override fun proceed() {
        viewState.onBluetoothEnabled("")
    }

    override fun onDestroy() {
        viewState.close()
    }
}
