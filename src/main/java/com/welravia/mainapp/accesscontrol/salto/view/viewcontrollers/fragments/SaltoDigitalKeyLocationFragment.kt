/*
 * Handles the location-services step for a Salto digital key and passes the resulting key to the
 * host through callbacks typed as LocationServicesEnabledView. The presenter is exposed through a
 * lateinit field, so it must be set before the presenter is used. createPresenter only builds a
 * presenter and does not store it.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments

import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyLocationFragment
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoDigitalKeyLocationPresenter
import app.ui.access.LocationServicesEnabledView
import app.ui.access.LocationServicesFlowView
import org.koin.android.ext.android.get

class SaltoDigitalKeyLocationFragment :
    DigitalKeyLocationFragment<LocationServicesFlowView, LocationServicesEnabledView>(),
    LocationServicesFlowView {

    companion object {
        fun newInstance() = SaltoDigitalKeyLocationFragment()
    }

    /**
     * Must be assigned before locationPresenter is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saltoDigitalKeyLocationPresenter: SaltoDigitalKeyLocationPresenter

    override val locationPresenter: SaltoDigitalKeyLocationPresenter get() = saltoDigitalKeyLocationPresenter

    /**
     * Matches the second type argument given to DigitalKeyLocationFragment, which is the type
     * getCallbacks() results are used as.
     */
    override fun getCallbacksClass(): Class<LocationServicesEnabledView> =
        LocationServicesEnabledView::class.java

    /**
     * The single constructor argument is resolved from Koin by the inferred parameter type, and
     * the new presenter is returned without being assigned to saltoDigitalKeyLocationPresenter.
     */
    fun createPresenter(): SaltoDigitalKeyLocationPresenter =
        SaltoDigitalKeyLocationPresenter(
            get()
        )

    override fun onLocationServicesEnabled(saltoKey: String) {
        // When getCallbacks() returns null, the key is dropped and nothing is forwarded.
        getCallbacks()?.onLocationServicesEnabled(saltoKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
