/*
 * A base fragment that lets the user turn Bluetooth on through the system settings screen and
 * starts a presenter once they return with it on. Clicking the settings card sets openedSettings
 * and opens the system Bluetooth settings. The next onResume clears that flag and checks the
 * adapter: if it is on and location (GPS or network) is also on, bluetoothPresenter starts; if
 * location is off, the callbacks get onBluetoothDisabled. Views are read through viewCache, which
 * findCachedView fills on demand and onDestroyView empties. While progress shows, the settings
 * card is disabled.
 */
package com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import contract.BluetoothDisabledListener
import devicestate.BluetoothView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import accesspoints.BaseLockSettingsPresenter

abstract class DigitalKeyBluetoothFragment<V : BluetoothView, N> :
    BaseMvpFragment<N>(),
    BluetoothView where N : BluetoothDisabledListener {
    // Views looked up by id, dropped again when the view is destroyed
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Looks the id up in the current root view and caches it on a miss; if there is no root view
     * or no match it returns null without caching, so a later call tries again.
     */
    open fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_digital_key_bluetooth, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache holds views from the hierarchy just destroyed; without clearing, a recreated
        // view would get the old, detached instances back.
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()

        // Acts only on the first resume after openBluetoothSettings, and clears the flag at once
        // so resuming from any other screen does nothing here.
        if (openedSettings) {
            openedSettings = false

            val bluetoothManager: BluetoothManager =
                requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            // A null adapter makes the safe call yield null, and null == true is false, so a
            // device without Bluetooth is treated like one with Bluetooth off: nothing happens.
            if (bluetoothManager.adapter?.isEnabled == true) {
                // Bluetooth on is not enough: location must be on too before the presenter starts.
                if (isLocationEnabled()) {
                    bluetoothPresenter.start()
                } else {
                    onBluetoothDisabled()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (this@DigitalKeyBluetoothFragment.findCachedView(ViewIds.bluetoothSettings) as CardView)
            .setOnClickListener {
                openBluetoothSettings(it)
            }
    }

    override fun showErrorMessage(errorMessage: String) {
        val dialog = MessageDialogFragment.newInstance(errorMessage)
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.show(childFragmentManager, MessageDialogFragment.tag())
    }

    /**
     * Supplied by the subclass; this class only starts it from onResume after the user comes back
     * from settings.
     */
    abstract val bluetoothPresenter: BaseLockSettingsPresenter<V>

    /**
     * Plain field, so a newly created fragment instance starts with false.
     */
    private var openedSettings: Boolean = false

    private fun isLocationEnabled(): Boolean {
        val locationManager: LocationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider being on counts as location enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun openBluetoothSettings(view: View) {
        // Set before startActivity so that the onResume on return sees it.
        openedSettings = true
        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    override fun onBluetoothDisabled() {
        // If there are no callbacks, the safe call makes this a no-op.
        getCallbacks()?.onBluetoothDisabled()
    }

    /**
     * A disabled view does not fire its click listener, so settings can't be opened while progress
     * shows; hideProgress enables it again.
     */
    override fun showProgress() {
        (this@DigitalKeyBluetoothFragment.findCachedView(ViewIds.progress) as ProgressBar)
            .visibility = View.VISIBLE
        (this@DigitalKeyBluetoothFragment.findCachedView(ViewIds.bluetoothSettings) as CardView)
            .isEnabled = false
    }

    override fun hideProgress() {
        (this@DigitalKeyBluetoothFragment.findCachedView(ViewIds.progress) as ProgressBar)
            .visibility = View.GONE
        (this@DigitalKeyBluetoothFragment.findCachedView(ViewIds.bluetoothSettings) as CardView)
            .isEnabled = true
    }
}
