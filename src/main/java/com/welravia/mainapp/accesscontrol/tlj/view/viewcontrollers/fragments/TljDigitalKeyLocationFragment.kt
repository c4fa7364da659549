/*
 * Location-services step of the TLJ digital key flow, which gives the base fragment its presenter
 * and callbacks type and passes the location-enabled event it receives as a
 * ServicesRequirementListener on to the LocationServicesEnabledListener callbacks.
 */
package com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments

import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyLocationFragment
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyLocationPresenter
import servicestate.LocationServicesEnabledListener
import servicestate.ServicesRequirementListener

class TljDigitalKeyLocationFragment : DigitalKeyLocationFragment<ServicesRequirementListener, LocationServicesEnabledListener>(), ServicesRequirementListener {

    companion object {
        fun newInstance() = TljDigitalKeyLocationFragment()
    }

    override fun getCallbacksClass(): Class<LocationServicesEnabledListener> {
        return LocationServicesEnabledListener::class.java
    }

    /**
     * Read again on every access, so tljDigitalKeyLocationPresenter must be assigned before the
     * base class uses it, or an UninitializedPropertyAccessException is thrown.
     */
    override val locationPresenter get() = tljDigitalKeyLocationPresenter

    lateinit var tljDigitalKeyLocationPresenter: TljDigitalKeyLocationPresenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLocationServicesEnabled() {
        // If getCallbacks() returns null, the event is not delivered.
        getCallbacks()?.onLocationServicesEnabled()
    }
}
