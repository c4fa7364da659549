/*
 * Requests Bluetooth and location permissions when the activity starts, then shows one of three
 * fragments depending on whether location services and Bluetooth are on. onCreate picks the
 * permission set by API level and launches one of two result launchers. Their callbacks either go
 * on to showAccessScreen or show a MessageDialogFragment whose positive button retries the request
 * or opens the app's system settings, and whose negative button closes the activity. The service
 * listener callbacks change the fragment when Bluetooth or location state changes later.
 */
package com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.activities

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyBluetoothFragment
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyFragment
import com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.fragments.TljDigitalKeyLocationFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import servicestate.BluetoothEnabledListener
import servicestate.LocationServicesEnabledListener

class TljActivity : BaseActivity(), BluetoothEnabledListener, LocationServicesEnabledListener {
    /**
     * Created during construction because registerForActivityResult must be called before the
     * activity is started; the granted-or-not map goes to handleMultiplePermissionsResult.
     */
    private val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleMultiplePermissionsResult(permissions)
        }

    /**
     * Single-permission launcher, reached from the pre-Android 12 branch of onCreate and from its
     * own retry action.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            handleLocationPermissionResult(isGranted)
        }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, TljActivity::class.java)
        }
    }

    private fun isBluetoothEnabled(): Boolean {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        // A device with no Bluetooth adapter gives null here, and that counts as disabled.
        return bluetoothManager.adapter?.isEnabled ?: false
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Either the GPS provider or the network provider is enough for location to count as
        // enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun handleMultiplePermissionsResult(permissions: Map<String, Boolean>) {
        // A permission absent from the result map reads as null, and the == true checks below
        // treat null as not granted.
        val bluetoothScanPermGranted = permissions[Manifest.permission.BLUETOOTH_SCAN]
        val bluetoothConnectPermGranted = permissions[Manifest.permission.BLUETOOTH_CONNECT]
        val fineLocationPermGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION]

        if (bluetoothScanPermGranted == true && bluetoothConnectPermGranted == true && fineLocationPermGranted == true) {
            showAccessScreen()
        } else {
            var message: String
            var positiveText: String
            var negativeText: String
            var action: () -> Unit

            // Rationale is true after a plain denial but false once the user chose not to be asked
            // again, so this branch offers a retry while the last else sends the user to settings.
            // Bluetooth is checked first, so its message wins when both kinds were denied once.
            if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) ||
                shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
            ) {
                message = getString(R.string.permission_bluetooth_access_denied_once_message)
                positiveText = getString(R.string.retry_button)
                negativeText = getString(R.string.im_sure_button)
                action = { requestBluetoothAndLocationPermissions() }
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    message = getString(R.string.permission_location_access_denied_once_message)
                    positiveText = getString(R.string.retry_button)
                    negativeText = getString(R.string.im_sure_button)
                    action = { requestBluetoothAndLocationPermissions() }
                } else {
                    // Nothing here can be asked again. For example, location denied together with
                    // Bluetooth denied picks the location text. Location granted, or absent so
                    // null, falls through to the Bluetooth text.
                    message = if (fineLocationPermGranted == false) {
                        getString(R.string.permission_location_access_denied_completely_message)
                    } else {
                        getString(R.string.permission_bluetooth_access_denied_completely_message)
                    }
                    positiveText = getString(R.string.go_to_settings_button)
                    negativeText = getString(R.string.cancel_button)
                    action = { openAppSettings() }
                }
            }
            showPermissionsDialog(
                message = message,
                positiveText = positiveText,
                negativeText = negativeText,
                action = action
            )
        }
    }

    /**
     * Same retry-or-settings choice as the multi-permission handler, limited to fine location.
     */
    private fun handleLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            showAccessScreen()
        } else {
            val message: String
            val positiveText: String
            val negativeText: String
            val action: () -> Unit

            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                message = getString(R.string.permission_location_access_denied_once_message)
                positiveText = getString(R.string.retry_button)
                negativeText = getString(R.string.im_sure_button)
                action = { requestLocationPermission() }
            } else {
                message = getString(R.string.permission_location_access_denied_completely_message)
                positiveText = getString(R.string.go_to_settings_button)
                negativeText = getString(R.string.cancel_button)
                action = { openAppSettings() }
            }
            showPermissionsDialog(
                message = message,
                positiveText = positiveText,
                negativeText = negativeText,
                action = action
            )
        }
    }

    // Shows the screen for the first missing prerequisite (location, then Bluetooth), else the digital key.
    private fun showAccessScreen() {
        if (!isLocationEnabled()) {
            changeFragment(TljDigitalKeyLocationFragment.newInstance())
        } else if (isBluetoothEnabled()) {
            changeFragment(TljDigitalKeyFragment.newInstance(), tag = TljDigitalKeyFragment.getTag())
        } else {
            changeFragment(TljDigitalKeyBluetoothFragment.newInstance())
        }
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, where a permanently denied permission
        // can be granted by hand. The package-scheme URI picks the app.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri =
            Uri.fromParts("package", applicationContext.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun requestBluetoothAndLocationPermissions() {
        multiplePermissionsLauncher.launch(
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * title is the only parameter with a default, so callers pass the others by name.
     */
    private fun showPermissionsDialog(
        message: String,
        title: String = getString(R.string.title_permission_dialog),
        positiveText: String,
        negativeText: String,
        action: () -> Unit
    ) {
        val messageDialogFragment =
            MessageDialogFragment.newInstance(message, title, positiveText, negativeText)
        messageDialogFragment.setPositiveCallback(action)
        messageDialogFragment.setNegativeCallback { finish() }
        messageDialogFragment.show(
            supportFragmentManager,
            MessageDialogFragment.tag()
        )
    }

    /**
     * Checks both services again rather than going straight to the key, so location still being
     * off shows the location fragment.
     */
    override fun onBluetoothEnabled() {
        showAccessScreen()
    }

    /**
     * Switches straight to the Bluetooth fragment without checking location, unlike
     * showAccessScreen.
     */
    override fun onBluetoothDisabled() {
        val digitalKeyBluetoothFragment = TljDigitalKeyBluetoothFragment.newInstance()
        changeFragment(digitalKeyBluetoothFragment)
    }

    override fun onLocationServicesEnabled() {
        showAccessScreen()
    }

    override fun onLocationDisabled() {
        val digitalKeyLocationFragment = TljDigitalKeyLocationFragment.newInstance()
        changeFragment(digitalKeyLocationFragment)
    }

    fun onServicesRequired() {
    }

    fun onServicesEnabled() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.salto_locks_title)
        // From Android 12 (API 31), BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions,
        // so only from S on are they requested alongside fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestBluetoothAndLocationPermissions()
                // Returning leaves the screen choice to the permission callback. For example, with
                // location granted but BLUETOOTH_CONNECT missing, all three are requested again,
                // and showAccessScreen runs only when all three come back granted.
                return
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermission()
                return
            }
        }

        // Reached only when every permission this API level needs is already held.
        showAccessScreen()
    }
}
