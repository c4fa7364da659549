/*
 * Shows one thermostat and sends the user's changes for it. On attach it loads the thermostat with
 * its room, caches it and fills the view. Each setter then updates the cached copy and asks the
 * repository to apply the new value by id, with the value converted to a float.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.mainapp.sollarix.view.SollarixThermostatView
import com.welravia.mainapp.sollarix.view.ThermostatView.Mode

class ThermostatPresenter(private val thermostatId: Long) : BasePresenter<SollarixThermostatView>() {

    private var thermostat: Thermostat? = null

    override fun onAttach() {
        super.onAttach()
        SollarixRepository.subscribeToFeatureUpdates().observe(this, Observer {
        })
        view.showProgress(true)
        SollarixRepository.getThermostat(thermostatId).observe(this, Observer { (thermostat, room) ->
            setThermostat(thermostat)
            view.showProgress(false)
            view.updateThermostatParams(thermostat, room?.name)
            view.updateThermostatView(thermostat)
        })
    }

    /**
     * The mode is sent only when it changes. Before the first load the cached mode is null, so any
     * mode counts as different and is sent.
     */
    fun setMode(mode: Int) {
        if (thermostat?.mode != mode) {
            thermostat?.mode = mode
            SollarixRepository.setThermostatMode(thermostatId, mode.toFloat())?.observe(this, Observer { result ->
            })
        }
    }

    /**
     * Unlike mode and fan speed, set points are sent even when unchanged. Modes other than HEAT
     * and COOL are ignored.
     */
    fun setSetpoint(mode: Mode, value: Int) {
        if (mode == Mode.HEAT) {
            thermostat?.heatSetPoint = value
            SollarixRepository.setThermostatHeatSetPoint(thermostatId, value.toFloat())?.observe(this, Observer { result ->
            })
        } else if (mode == Mode.COOL) {
            thermostat?.coolSetPoint = value
            SollarixRepository.setThermostatCoolSetPoint(thermostatId, value.toFloat())?.observe(this, Observer { result ->
            })
        }
    }

    fun setFanSpeed(fanSpeed: Int) {
        if (thermostat?.fanMode != fanSpeed) {
            thermostat?.fanMode = fanSpeed
            SollarixRepository.setThermostatFanMode(thermostatId, fanSpeed.toFloat())?.observe(this, Observer { result ->
            })
        }
    }

    /**
     * This is also called from the load observer, so each repository emission replaces the cached
     * thermostat.
     */
    fun setThermostat(thermostat: Thermostat?) {
        this.thermostat = thermostat
    }

}
