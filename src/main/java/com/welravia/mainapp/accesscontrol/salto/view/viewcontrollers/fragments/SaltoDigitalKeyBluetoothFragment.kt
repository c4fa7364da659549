/*
 * Salto version of the base digital-key Bluetooth fragment. It gives the base class its presenter
 * and callback type, and forwards the key from onBluetoothEnabled to the host's callbacks.
 * createPresenter builds a presenter from a SaltoRepository resolved through Koin.
 * bluetoothPresenter, however, only returns the lateinit field, so something must assign that
 * field before the base class reads it.
 */
package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments

import app.ui.access.BluetoothEnabledView
import app.ui.access.BluetoothView
import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyBluetoothFragment
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.accesscontrol.salto.presenter.SaltoDigitalKeyBluetoothPresenter
import org.koin.android.ext.android.get

class SaltoDigitalKeyBluetoothFragment : DigitalKeyBluetoothFragment<BluetoothView, BluetoothEnabledView>(), BluetoothView {

    companion object {
        /**
         * Takes no arguments and puts nothing in the bundle, unlike the other Salto fragments.
         */
        fun newInstance(): SaltoDigitalKeyBluetoothFragment =
            SaltoDigitalKeyBluetoothFragment()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and so does
     * any access through bluetoothPresenter.
     */
    lateinit var saltoDigitalKeyBluetoothPresenter: SaltoDigitalKeyBluetoothPresenter

    /**
     * Tells the base class which interface its callbacks are expected to implement.
     */
    override fun getCallbacksClass(): Class<BluetoothEnabledView> =
        BluetoothEnabledView::class.java

    override val bluetoothPresenter: SaltoDigitalKeyBluetoothPresenter
        get() = saltoDigitalKeyBluetoothPresenter

    /**
     * Each call resolves the repository from Koin and returns a new presenter; it does not assign
     * the field.
     */
    fun createPresenter(): SaltoDigitalKeyBluetoothPresenter =
        SaltoDigitalKeyBluetoothPresenter(get<SaltoRepository>())

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The key is forwarded only while getCallbacks() is non-null; otherwise the call does nothing.
     */
    override fun onBluetoothEnabled(saltoKey: String) {
        getCallbacks()?.onBluetoothEnabled(saltoKey)
    }
}
