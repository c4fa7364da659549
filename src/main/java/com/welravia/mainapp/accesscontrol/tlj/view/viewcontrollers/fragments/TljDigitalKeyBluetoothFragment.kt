/*
 * Bluetooth step of the TLJ digital key flow, which supplies the base fragment with its presenter
 * and callbacks type and passes the bluetooth-enabled event it receives as a ServicesListener on
 * to the BluetoothEnabledListener callbacks.
 */
package com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments

import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyBluetoothFragment
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyBluetoothPresenter
import servicestate.BluetoothEnabledListener
import servicestate.ServicesListener

class TljDigitalKeyBluetoothFragment : DigitalKeyBluetoothFragment<ServicesListener, BluetoothEnabledListener>(), ServicesListener {

    companion object {
        fun newInstance() = TljDigitalKeyBluetoothFragment()
    }

    override fun getCallbacksClass(): Class<BluetoothEnabledListener> {
        return BluetoothEnabledListener::class.java
    }

    /**
     * Read again on every access, so tljDigitalKeyBluetoothPresenter must be assigned before the
     * base class reads it, or an UninitializedPropertyAccessException is thrown.
     */
    override val bluetoothPresenter get() = tljDigitalKeyBluetoothPresenter

    lateinit var tljDigitalKeyBluetoothPresenter: TljDigitalKeyBluetoothPresenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBluetoothEnabled() {
        // If getCallbacks() returns null, the event is dropped.
        getCallbacks()?.onBluetoothEnabled()
    }
}
