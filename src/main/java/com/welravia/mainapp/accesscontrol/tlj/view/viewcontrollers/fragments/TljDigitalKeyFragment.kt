/*
 * Digital key screen that drives a BLE lock object from presenter state. In onViewCreated it
 * creates and initialises the LV_BLELock and routes found devices, open results, errors and scan
 * timeouts to the presenter. It then collects three presenter flows for the view's lifetime:
 * loaded keys start a scan, idle stops it, and a matched key calls OpenDoor. On success the
 * presenter calls onDoorOpened, which shows a Snackbar and finishes the activity three seconds
 * later.
 */
package com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.text.color
import androidx.lifecycle.lifecycleScope
import com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments.DigitalKeyFragment
import com.welravia.mainapp.accesscontrol.tlj.presenter.TljDigitalKeyPresenter
import com.welravia.mainapp.core.utils.getColor
import com.welravia.src.R
import com.davy.ndk_sc.LV_KeyOpenRecord
import com.davy.ndk_sc.base.LV_BluetoothLeDevice
import com.davy.ndk_sc.ble.LV_BLEError
import com.davy.ndk_sc.ble.LV_BLELock
import com.davy.ndk_sc.ble.LV_BleCallback
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import contract.AmenityModuleContract

class TljDigitalKeyFragment : DigitalKeyFragment() {

    companion object {
        private val TAG = TljDigitalKeyFragment::class.java.simpleName

        fun getTag() = TAG

        fun newInstance() = TljDigitalKeyFragment()
    }

    override fun getCallbacksClass(): Class<AmenityModuleContract> {
        return AmenityModuleContract::class.java
    }

    override val digitalKeyDescription: String
        get() = getString(R.string.tlj_description_message)

    override val digitalKeyPresenter get() = tljDigitalKeyPresenter

    /**
     * Must be assigned before onViewCreated, because the lock callbacks and flow collection there
     * dereference it.
     */
    lateinit var tljDigitalKeyPresenter: TljDigitalKeyPresenter

    /**
     * A new instance is created in each onViewCreated, and the destroy callbacks stop scanning on
     * that instance.
     */
    private lateinit var bleLock: LV_BLELock

    fun createPresenter(): TljDigitalKeyPresenter {
        // get() resolves the constructor argument from Koin, and its type is inferred from the
        // TljDigitalKeyPresenter constructor.
        return TljDigitalKeyPresenter(get())
    }

    override fun onDoorOpened(successMessage: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        // A colour span is used so that the text colour travels inside the SpannedString passed to
        // the Snackbar.
        spannableStringBuilder.color(getColor(R.color.success_message_text_color)) {
            append(successMessage)
        }

        Snackbar.make(requireView(), SpannedString(spannableStringBuilder), Snackbar.LENGTH_LONG).apply {
            view.setBackgroundColor(getColor(R.color.success_message_background_color))
            setGestureInsetBottomIgnored(true)
            show()
            // Close the screen a few seconds after the success message
            lifecycleScope.launch(Dispatchers.IO) {
                // The coroutine runs in the fragment's lifecycleScope, not the view's, so the
                // three-second wait survives view destruction and is cancelled only when the
                // fragment is destroyed.
                delay(3000)
                withContext(Dispatchers.Main) {
                    // finish() runs on the main thread, and activity? skips it if the fragment is
                    // no longer attached.
                    activity?.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        bleLock.stopScan()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops scanning as soon as the view goes away, and onDestroy repeats the call on the same
        // instance.
        bleLock.stopScan()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bleLock = LV_BLELock()
        // The timeout is set before init, and when it elapses the library calls onScanTimeOut
        // below.
        bleLock.setScanTimeout(30000)
        // Connection, disconnection and service-discovery failures are left empty, so those events
        // never reach the presenter.
        bleLock.init(requireContext(), object : LV_BleCallback {
            override fun onDeviceFound(device: LV_BluetoothLeDevice?) {
                tljDigitalKeyPresenter.onDeviceScanned(device)
            }

            override fun onDoorOpenFail(
                device: LV_BluetoothLeDevice?,
                e: LV_BLEError?,
                code: Int,
            ) {
                // Only the error object is forwarded, and the device and code arguments are
                // dropped.
                tljDigitalKeyPresenter.onBleError(e)
            }

            override fun onDoorOpened(device: LV_BluetoothLeDevice?, record: LV_KeyOpenRecord?) {
                tljDigitalKeyPresenter.onDoorOpened(record)
            }

            override fun onDeviceServicesDiscoveredFailure(
                device: LV_BluetoothLeDevice?,
                status: Int,
            ) {
            }

            override fun onDeviceDisconnected(device: LV_BluetoothLeDevice?) {
            }

            override fun onDeviceConnected(device: LV_BluetoothLeDevice?) {
            }

            override fun onScanTimeOut() {
                tljDigitalKeyPresenter.onScanTimeout()
            }
        })

        // All three collections use viewLifecycleOwner, so they stop in onDestroyView and do not
        // touch a bleLock from a previous view.
        tljDigitalKeyPresenter.keysLoadedFlow.onEach { keysLoaded ->
                if (keysLoaded) {
                    bleLock.startScan()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        tljDigitalKeyPresenter.idleStateFlow
            .onEach { isIdle ->
                if (isIdle) {
                    // In the idle state, stop scanning
                    bleLock.stopScan()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null emissions are ignored. A non-null key is destructured into device, phone key and
        // occupant email, and these are passed to OpenDoor in that order, once per emission.
        tljDigitalKeyPresenter.matchedKeyFlow
            .onEach { matchedKey ->
                matchedKey?.let { (device, phoneKey, occupantEmail) ->
                    bleLock.OpenDoor(device, phoneKey, occupantEmail)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
