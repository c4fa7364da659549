/*
 * A base fragment that lets the user turn location on through the system settings screen and
 * starts a presenter once they return with it on. Clicking the location settings card sets
 * openedSettings and opens the system location source settings. The next onResume clears the flag;
 * if GPS or network location is now on, locationPresenter starts when Bluetooth is also on, and
 * otherwise the callbacks get onLocationDisabled. If location is still off, nothing happens. Views
 * come from viewCache, which is filled on demand and emptied in onDestroyView. While progress
 * shows, the settings card is disabled.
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
import contract.LocationDisabledListener
import devicestate.LocationView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import accesspoints.BaseLockDetailPresenter

abstract class DigitalKeyLocationFragment<V : LocationView, N> :
    BaseMvpFragment<N>(),
    LocationView where N : LocationDisabledListener {

    /**
     * Set when settings are opened and consumed by the next onResume.
     */
    private var openedSettings: Boolean = false

    // Views looked up by id, dropped again when the view is destroyed
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Caches only hits; a null root view or unknown id returns null and is retried on the next
     * call.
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
    ): View? = inflater.inflate(R.layout.fragment_digital_key_location, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, views from the destroyed hierarchy would be returned after the view is
        // recreated.
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()

        // Reset right away so only the resume that follows openLocationSettings runs the checks.
        if (openedSettings) {
            openedSettings = false

            val locationManager: LocationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either provider counts; with both off, the screen stays unchanged.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                // Location alone is not enough: Bluetooth must be on too, or the callbacks are
                // told through onLocationDisabled.
                if (isBluetoothEnabled()) {
                    locationPresenter.start()
                } else {
                    onLocationDisabled()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(ViewIds.locationSettings) as CardView)
            .setOnClickListener { openLocationSettings(it) }
    }

    override fun showErrorMessage(errorMessage: String) {
        val dialog = MessageDialogFragment.newInstance(errorMessage)
        // childFragmentManager makes the dialog belong to this fragment.
        dialog.show(childFragmentManager, MessageDialogFragment.tag())
    }

    /**
     * Supplied by the subclass and started only from onResume.
     */
    abstract val locationPresenter: BaseLockDetailPresenter<V>

    override fun onLocationDisabled() {
        // No-op when there are no callbacks.
        getCallbacks()?.onLocationDisabled()
    }

    /**
     * A disabled card ignores clicks, so settings can't be reopened while progress shows.
     */
    override fun showProgress() {
        (findCachedView(ViewIds.progress) as ProgressBar).visibility = View.VISIBLE
        (findCachedView(ViewIds.locationSettings) as CardView).isEnabled = false
    }

    override fun hideProgress() {
        (findCachedView(ViewIds.progress) as ProgressBar).visibility = View.GONE
        (findCachedView(ViewIds.locationSettings) as CardView).isEnabled = true
    }

    private fun isBluetoothEnabled(): Boolean {
        val bluetoothManager: BluetoothManager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A null adapter, as on a device without Bluetooth, counts as disabled.
        return bluetoothManager.adapter?.isEnabled ?: false
    }

    private fun openLocationSettings(view: View) {
        // The flag must be set before startActivity so the onResume that follows sees it.
        openedSettings = true
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    companion object
}
