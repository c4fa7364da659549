/*
 * Drives the trigger picker screen. On attach it asks the repository which triggers the thermostat
 * state supports, and turns the answer into progress and button visibility. Each click handler
 * either opens a time trigger editor with a new trigger of the matching kind, or opens the sensor
 * or device trigger screens.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.sollarix.model.ArrivingHomeTrigger
import com.welravia.mainapp.sollarix.model.SollarixBaseTimeTrigger
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.model.LeavingHomeTrigger
import com.welravia.mainapp.sollarix.model.Resource2
import com.welravia.mainapp.sollarix.model.ThermostatState
import com.welravia.mainapp.sollarix.view.ExtendedTriggersView

class SollarixPresenter : BasePresenter<ExtendedTriggersView>() {

    override fun onAttach() {
        super.onAttach()
        view.showProgress(true)
        SollarixRepository.checkTriggersAvailability().observe(this, Observer { result ->
            handleState(result)
        })
    }

    /**
     * Loading shows progress. An error, or a success without data, hides progress and turns off
     * all three buttons.
     */
    private fun handleState(result: Resource2<*>) {
        when (result.status) {
            SollarixStatus.SUCCESS -> {
                view.showProgress(false)
                (result.data as ThermostatState?)?.let {
                    // The first flag is on when either sensor trigger (any motion, any door opened) is available.
                    view.showButtons(it.hasAnyMotion() || it.hasAnyDoorOpened(), it.hasArrivingHome(), it.hasLeavingHome())
                    // Returning here skips the all-false fallback, so that fallback runs only when
                    // the cast data is null.
                    return
                }
                view.showButtons(false, false, false)
            }
            SollarixStatus.LOADING -> view.showProgress(true)
            SollarixStatus.ERROR -> {
                view.showProgress(false)
                view.showButtons(false, false, false)
            }
        }
    }

    fun onArrivingHomeClicked() {
        // A new trigger instance is built on every click, so nothing carries over between
        // openings.
        view.showOpenTimeTrigger(ArrivingHomeTrigger())
    }

    fun onTimeTriggerClicked() {
        view.showOpenTimeTrigger(SollarixBaseTimeTrigger())
    }

    fun onLeavingHomeClicked() {
        view.showOpenTimeTrigger(LeavingHomeTrigger())
    }

    fun onSensorTriggersClicked() {
        view.openSensorTriggers()
    }

    fun onDeviceTriggersClicked() {
        view.openDeviceTriggers()
    }
}
