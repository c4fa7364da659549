package com.welravia.mainapp.accesscontrol.cynefen.presenter

import accesspoints.BaseLockSettingsPresenter
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import views.BrivoLockSettingsView

class CynefenLockSettingsPresenter(
    cynefenRepository: CynefenRepository
) : BaseLockSettingsPresenter<BrivoLockSettingsView>() {

    /**
     * Once Bluetooth is on, tells the view so, with an empty key.
     */
    override fun proceed() {
        viewState.onBluetoothEnabled("")
    }

    /**
     * Destroying this presenter also closes its view.
     */
    override fun onDestroy() {
        viewState.close()
    }
}
