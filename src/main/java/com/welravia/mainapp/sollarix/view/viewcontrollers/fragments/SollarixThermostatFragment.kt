/*
 * Shows one thermostat, identified by a device id stored in the arguments. createPresenter builds
 * the presenter from that id. The presenter pushes data back through updateThermostatParams,
 * updateThermostatView and showProgress. User edits on the thermostat widget go to the presenter's
 * setpoint, mode and fan-speed setters, so presenter must be assigned before onViewCreated.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.mainapp.sollarix.presenter.ThermostatPresenter
import com.welravia.mainapp.sollarix.view.SollarixScreenView
import com.welravia.mainapp.sollarix.view.SollarixThermostatView
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_sollarix_thermostat.*

class SollarixThermostatFragment : BaseMvpFragment<SollarixScreenView>(), SollarixThermostatView {
    lateinit var presenter: ThermostatPresenter

    companion object {
        val TAG: String = SollarixThermostatFragment::class.java.simpleName
        fun newInstance(deviceId: Long): SollarixThermostatFragment = SollarixThermostatFragment().apply {
            arguments = bundleOf("arg_device_id" to deviceId)
        }
    }

    override fun getCallbacksClass(): Class<SollarixScreenView>
        = SollarixScreenView::class.java

    // If arguments are missing, the id falls back to 0L. Bundle.getLong also returns 0 when the
    // key is absent.
    fun createPresenter() = ThermostatPresenter(arguments?.getLong("arg_device_id") ?: 0L)

    override fun updateThermostatParams(thermostat: Thermostat, roomName: String?) {
        // Makes the thermostat group visible once parameters arrive. A null roomName leaves the
        // status text blank.
        thermostatGroup.visibility = View.VISIBLE
        statusText.text = roomName
        thermostatName.text = thermostat.name
        // The current temperature is inserted into the formatted string resource.
        currentTemperatureText.text = getString(R.string.sollarix_current_temperature, thermostat.currentTemperature)
    }

    override fun updateThermostatView(thermostat: Thermostat) {
        thermostatView.bind(thermostat)
    }

    override fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(R.string.sollarix_smart_home)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sollarix_thermostat, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        thermostatView.apply {
            // Method references bind to the presenter instance assigned at this point, so a later
            // reassignment does not reach the widget.
            onTemperatureChanged = presenter::setSetpoint
            onThermostatModeChanged = presenter::setMode
            onFanModeChanged = presenter::setFanSpeed
        }
    }
}
