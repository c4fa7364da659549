/*
 * Shows a searchable list of access points with favourite toggling, plus a digital key card that
 * needs runtime permissions before the presenter can act on it. Tapping the card checks Bluetooth
 * scan, Bluetooth connect and fine location on API 31 and above, or only fine location below it.
 * Missing permissions are requested through launchers registered when the fragment is constructed.
 * A full grant registers a listener for door-opened results and passes the current location and
 * Bluetooth service state to the presenter, while a denial opens a dialog offering either a retry
 * or the app settings page. The presenter drives the screen back through the AccessPointsView
 * methods, and host navigation goes through getCallbacks.
 */
package com.welravia.mainapp.accesscontrol.base.view.viewcontrollers.fragments

import android.Manifest
import android.app.SearchManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import contract.AccessPointsHost
import contract.AccessPointsView
import accesspoints.AccessPointPresenter
import app.frontdesk.callbacks.AccessPoint
import app.frontdesk.callbacks.AccessPointsAdapter
import app.frontdesk.callbacks.TextCallback

import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.showSuccessSnackbar
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import com.google.android.material.snackbar.Snackbar

/**
 * V is the view type the presenter is bound to, and N is the host callback type handed to
 * BaseMvpFragment; subclasses supply the concrete presenter.
 */
abstract class AccessPointsFragment<V : AccessPointsView, N : AccessPointsHost> :
    BaseMvpFragment<N>(), AccessPointsView, TextCallback {

    /**
     * Assigned in onViewCreated, so a call to showAccessPoints before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AccessPointsAdapter

    /**
     * Registered in a property initializer so that it runs during construction, because the
     * Activity Result API requires registration before the fragment is created; the callback
     * receives a map from each requested permission to its grant result.
     */
    private val locationAndBluetoothPermissionsRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleBluetoothPermissionResult(permissions)
        }

    /**
     * Single-permission launcher used on devices below API 31 and by the location retry button.
     */
    private val locationPermissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handleLocationPermissionResult(granted)
        }

    abstract val presenter: AccessPointPresenter<V>

    /**
     * A device without Bluetooth hardware has a null adapter, which is reported here as disabled.
     */
    private fun isBluetoothEnabled(): Boolean {
        val bleManager = requireContext()
            .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bleManager.adapter
        return adapter?.isEnabled ?: false
    }

    /**
     * Location counts as enabled when either the GPS or the network provider is on.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * This can run on every successful card tap or grant, but FragmentManager keeps only one
     * listener per request key, so a new registration replaces the previous one; passing this as
     * the lifecycle owner ties the listener to the fragment.
     */
    private fun registerDoorOpenedListener() {
        parentFragmentManager.setFragmentResultListener(
            DOOR_OPENED_REQUEST_KEY,
            this
        ) { requestKey, bundle -> showDoorOpenedMessage(requestKey, bundle) }
    }

    /**
     * Opens this app's system details page, the only place a permanently denied permission can
     * still be granted.
     */
    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
        }
        startActivity(intent)
    }

    private fun handleLocationPermissionResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            registerDoorOpenedListener()
            presenter.updateViewState(isLocationEnabled(), isBluetoothEnabled())
        } else {
            val message: String
            val positiveButtonText: String
            val negativeButtonText: String
            val onPositiveClick: () -> Unit
            // A rationale flag of true after a denial means the system will still show the prompt,
            // so retry is offered; false means the prompt is blocked, so the user is sent to the
            // settings page.
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                message = getString(R.string.permission_location_access_denied_once_message)
                positiveButtonText = getString(R.string.retry_button)
                negativeButtonText = getString(R.string.im_sure_button)
                onPositiveClick = {
                    requestLocationPermission()
                }
            } else {
                message = getString(R.string.permission_location_access_denied_completely_message)
                positiveButtonText = getString(R.string.go_to_settings_button)
                negativeButtonText = getString(R.string.cancel_button)
                onPositiveClick = ::openAppSettings
            }

            showPermissionsDialog(
                message,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                onPositiveClick = onPositiveClick
            )
        }
    }

    private fun handleBluetoothPermissionResult(permissions: Map<String, Boolean>) {
        // All three results must be explicitly true; a permission missing from the map gives null
        // and counts as denied.
        if (permissions[Manifest.permission.BLUETOOTH_SCAN] == true &&
            permissions[Manifest.permission.BLUETOOTH_CONNECT] == true &&
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
        ) {
            registerDoorOpenedListener()
            presenter.updateViewState(isLocationEnabled(), isBluetoothEnabled())
        } else {
            val message: String
            val positiveButtonText: String
            val negativeButtonText: String
            val onPositiveClick: () -> Unit
            // Bluetooth rationale is checked before location rationale, so when both can still be
            // asked, the Bluetooth message is the one shown.
            if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) ||
                shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
            ) {
                message = getString(R.string.permission_bluetooth_access_denied_once_message)
                positiveButtonText = getString(R.string.retry_button)
                negativeButtonText = getString(R.string.im_sure_button)
                onPositiveClick = ::requestBluetoothAndLocationPermissions
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                message = getString(R.string.permission_location_access_denied_once_message)
                positiveButtonText = getString(R.string.retry_button)
                negativeButtonText = getString(R.string.im_sure_button)
                onPositiveClick = {
                    requestBluetoothAndLocationPermissions()
                }
            } else {
                // Only an explicit false for fine location selects the location message. For
                // example, scan and location granted but connect permanently denied gives true for
                // location, so the Bluetooth message is shown; an absent location key also falls
                // through to the Bluetooth message.
                message =
                    if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == false) {
                        getString(R.string.permission_location_access_denied_completely_message)
                    } else {
                        getString(R.string.permission_bluetooth_access_denied_completely_message)
                    }
                positiveButtonText = getString(R.string.go_to_settings_button)
                negativeButtonText = getString(R.string.cancel_button)
                onPositiveClick = ::openAppSettings
            }
            showPermissionsDialog(
                message,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                onPositiveClick = onPositiveClick
            )
        }
    }

    private fun showDoorOpenedMessage(requestKey: String, bundle: Bundle) {
        // The key is checked again because this method is only reached from the listener
        // registered for DOOR_OPENED_REQUEST_KEY; any other key is ignored.
        when (requestKey) {
            DOOR_OPENED_REQUEST_KEY -> {
                val doorOpenedSuccessMessage =
                    bundle.getString(DOOR_OPENED_SUCCESS_MESSAGE_ARGUMENT)
                // Message text tinted with the success text color
                val styledMessage = SpannableStringBuilder()
                // The builder is empty here, so start is 0 and the colour span covers the whole
                // appended message.
                val start = styledMessage.length
                styledMessage.append(doorOpenedSuccessMessage)
                styledMessage.setSpan(
                    ForegroundColorSpan(getColor(R.color.success_message_text_color)),
                    start,
                    styledMessage.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The styled text is copied into an immutable SpannedString before being handed to
                // the snackbar.
                val snackbar = Snackbar.make(
                    requireView(),
                    SpannedString(styledMessage),
                    Snackbar.LENGTH_LONG
                )
                snackbar.view.setBackgroundColor(getColor(R.color.success_message_background_color))
                // Tells the snackbar to ignore the bottom system gesture inset when it positions
                // itself.
                snackbar.setGestureInsetBottomIgnored(true)
                snackbar.show()
            }
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * All three permissions go through one launch, and their combined result arrives in
     * handleBluetoothPermissionResult.
     */
    private fun requestBluetoothAndLocationPermissions() {
        locationAndBluetoothPermissionsRequest.launch(
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    private fun requestLocationPermission() {
        locationPermissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * The title defaults to the generic permission dialog title; only the positive action receives
     * a callback here.
     */
    private fun showPermissionsDialog(
        message: String,
        title: String = getString(R.string.title_permission_dialog),
        positiveButtonText: String,
        negativeButtonText: String,
        onPositiveClick: () -> Unit
    ) {
        val dialogFragment = MessageDialogFragment.newInstance(
            message,
            title,
            positiveButtonText,
            negativeButtonText
        )
        dialogFragment.setPositiveCallback(onPositiveClick)
        dialogFragment.show(childFragmentManager, MessageDialogFragment.tag())
    }

    override fun onAccessPointClick(accessPointId: String) {
        presenter.onAccessPointSelected(accessPointId)
    }

    /**
     * getCallbacks can return null when no host is attached, and in that case nothing happens;
     * notifyHostRefresh behaves the same way.
     */
    fun notifyHostBack() {
        getCallbacks()?.onNavigateBack()
    }

    override fun showAccessPoints(accessPoints: List<AccessPoint>) {
        adapter.submitList(accessPoints)
    }

    override fun showSuccessSnackBar(successMessage: String) {
        // view is null once the view has been destroyed, and then no snackbar is shown.
        view?.let { rootView -> rootView.showSuccessSnackbar(successMessage) }
    }

    fun notifyHostRefresh() {
        getCallbacks()?.onRefreshRequested()
    }

    /**
     * Uses the message-only dialog variant and shows it on the child fragment manager, so the
     * dialog belongs to this fragment.
     */
    override fun showErrorMessage(errorMessage: String) {
        MessageDialogFragment.newInstance(errorMessage)
            .show(childFragmentManager, MessageDialogFragment.tag())
    }

    override fun openDigitalKeyBluetoothScreen() {
        getCallbacks()?.openBluetoothScreen()
    }

    override fun openDigitalKeyLocationServicesScreen() {
        getCallbacks()?.openLocationServicesScreen()
    }

    override fun showProgress() {
        // Each progress method looks the view up again through requireView, which throws if it is
        // called outside the view's lifetime.
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
    }

    override fun showDigitalKeyProgress() {
        // The key's title and its progress bar take turns being visible; hideDigitalKeyProgress
        // reverses these two steps.
        requireView().findViewById<TextView>(ViewIds.digitalKeyTitle).visibility = View.GONE
        requireView().findViewById<ProgressBar>(ViewIds.digitalKeyProgress).visibility =
            View.VISIBLE
    }

    override fun hideDigitalKeyProgress() {
        requireView().findViewById<TextView>(ViewIds.digitalKeyTitle).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(ViewIds.digitalKeyProgress).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the search item is never
        // wired.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu must contain an item with the door_search id whose action view is a SearchView,
        // otherwise the cast below fails.
        inflater.inflate(R.menu.menu_salto, menu)

        // Getting the SearchManager instance from the system services
        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as? SearchManager

        // Accessing the SearchView from the search menu item
        val searchView = menu.findItem(R.id.door_search).actionView as SearchView

        // Connecting searchable information from the SearchManager to the SearchView
        searchManager?.let { manager ->
            searchView.setSearchableInfo(manager.getSearchableInfo(activity?.componentName))
        }

        // Setting the hint for the SearchView
        searchView.queryHint = getString(R.string.salto_locks_search_hint)

        // Setting up the listener for query text changes
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Method called when the query text changes
            override fun onQueryTextChange(newText: String): Boolean {
                // The presenter filters on every keystroke, including the empty string when the
                // query is cleared.
                presenter.filterAccessPoints(newText)
                return true
            }

            // Method called when the query is submitted
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true consumes the submit event, so the search field does nothing more
                // than the live filtering above.
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_access_points, container, false)
    }

    override fun onDestroyView() {
        // The adapter is detached while view is still non-null, before super tears the view down.
        view?.findViewById<RecyclerView>(ViewIds.accessPointsList)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity title is only set when the fragment is attached to an activity.
        activity?.apply {
            title = getString(R.string.salto_locks_title)
        }

        // The fragment is passed as the TextCallback, so row events arrive in onAccessPointClick and
        // onFavouriteClick and go to the presenter.
        adapter = AccessPointsAdapter(this)
        // The qualified reference is needed because, inside apply, a bare adapter would resolve to
        // the RecyclerView's own property.
        view.findViewById<RecyclerView>(ViewIds.accessPointsList).apply {
            adapter = this@AccessPointsFragment.adapter
        }
        view.findViewById<CardView>(ViewIds.digitalKeyCard).setOnClickListener {
            onDigitalKeyCardClick()
        }
    }

    private fun onDigitalKeyCardClick() {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from API 31. For example, API 30 with
        // location granted skips both requests, while API 31 with only location granted still
        // requests all three permissions.
        if (Build.VERSION.SDK_INT >= API_LEVEL_31_BLUETOOTH_PERMISSION_RELATED_CHANGES) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestBluetoothAndLocationPermissions()
                return
            }
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission()
            return
        }
        // Reached only when every permission required for this API level is already granted, which
        // is the same end state the two permission callbacks reach on success.
        registerDoorOpenedListener()
        presenter.updateViewState(isLocationEnabled(), isBluetoothEnabled())
    }

    override fun onFavouriteClick(accessPointId: String) {
        // The adapter reports favourite taps by id, and the presenter decides the new state.
        presenter.toggleFavourite(accessPointId)
    }

    companion object {
        /**
         * DOOR_OPENED_REQUEST_KEY is shared by the listener registration and the key check in
         * showDoorOpenedMessage, and the argument name is the bundle entry that holds the message
         * text.
         */
        private const val DOOR_OPENED_REQUEST_KEY = "door_opened_request_key"
        private const val DOOR_OPENED_SUCCESS_MESSAGE_ARGUMENT = "door_opened_success_message_arg"
        private const val API_LEVEL_31_BLUETOOTH_PERMISSION_RELATED_CHANGES = 31
    }
}
