/*
 * Displays a service provider's details (logo, name, hours, address with an embedded Google map,
 * phone, email, website and an about entry), filled in by the presenter through the ProviderView
 * show methods. Each tapped cell reads the text already shown in its label and launches an
 * external intent, after an open tracking hook forwards the tap to the presenter. The MapView
 * receives the fragment's lifecycle calls and saves its state in a nested bundle.
 * showProviderAddress requests the map asynchronously, and onMapReady configures it and then asks
 * the presenter for the marker, which setMapMarker places.
 */
package com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.makeDialIntent
import com.welravia.mainapp.core.utils.makeEmailIntent
import com.welravia.mainapp.core.utils.makeMapDirectionsIntent
import com.welravia.mainapp.core.utils.makeViewLinkIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.view.viewcontrollers.activities.DescriptionViewerActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProviderInfoPresenter
import com.welravia.src.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import contract.AmenityModuleContract
import kotlinx.android.synthetic.main.fragment_provider_info.*
import provider.view.ProviderView

open class ProviderInfoFragment : BaseFragment<AmenityModuleContract>(), ProviderView, OnMapReadyCallback {

    companion object {
        private val TAG = ProviderInfoFragment::class.java.simpleName
        private const val KEY_PROVIDER_ID = "key_provider_id"
        private const val MAP_VIEW_BUNDLE_KEY = "map_view_bundle_key"

        /**
         * The id may be null; it is stored as given and read back in createPresenter.
         */
        fun newInstance(id: String?): ProviderInfoFragment {
            val fragment = ProviderInfoFragment()
            fragment.arguments = bundleOf(KEY_PROVIDER_ID to id)
            return fragment
        }
    }

    /**
     * Must be assigned before any click or map callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProviderInfoPresenter

    private var map: GoogleMap? = null
    private val sectionTitleRes = R.string.lifestyle_provider_info_section

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java

    /**
     * Open so a subclass can supply its own presenter; the id comes only from the arguments set in
     * newInstance.
     */
    open fun createPresenter(): ProviderInfoPresenter = ProviderInfoPresenter(arguments?.getString(KEY_PROVIDER_ID))

    /**
     * True only when this fragment is nested inside another fragment.
     */
    override fun useAlphaAnimation() = parentFragment != null

    override fun getLayoutId() = sectionTitleRes

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_provider_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity title is set only when this fragment stands alone, so a host fragment's
        // title is left untouched.
        if (parentFragment == null) {
            activity?.title = getString(R.string.lifestyle_business_info)
        }

        // The map's saved state sits in its own nested bundle under MAP_VIEW_BUNDLE_KEY, keeping
        // it apart from the fragment's state; on first creation it stays null.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }

        mapView.onCreate(mapViewBundle)

        val gestureListener = View.OnClickListener { onAboutCellClick(it) }

        aboutCell.setOnClickListener(gestureListener)

        directionsCell.setOnClickListener { onDirectionsCellClick(it) }

        callCell.setOnClickListener { onCallCellClick(it) }
        emailCell.setOnClickListener { onEmailCellClick(it) }
        websiteCell.setOnClickListener { onWebsiteCellClick(it) }
    }

    private fun onAboutCellClick(v: View) {
        presenter.showBusinessInfo()
    }

    private fun onDirectionsCellClick(v: View) {
        onDirectionsTapped()

        tryToOpenExternalMap()
    }

    private fun onCallCellClick(v: View) {
        // The number is taken from the visible label rather than from the presenter, so it is
        // whatever showProviderPhone last set.
        phoneLabel.text?.toString().ifNotBlank {
            onCallTapped()

            makeDialIntent(it).resolveActivity {
                startActivity(it)
            }
        }
    }

    private fun onEmailCellClick(v: View) {
        emailLabel.text?.toString().ifNotBlank {
            onEmailTapped()

            makeEmailIntent(it).resolveActivity {
                startActivity(it)
            }
        }
    }

    private fun onWebsiteCellClick(v: View) {
        websiteLabel.text?.toString().ifNotBlank {
            onWebsiteTapped()

            makeViewLinkIntent(it).resolveActivity {
                startActivity(it)
            }
        }
    }

    /**
     * Shared by the directions cell and taps on the embedded map, so both open the same external
     * directions for the label's address.
     */
    private fun tryToOpenExternalMap() {
        addressLabel?.text?.toString().ifNotBlank {
            makeMapDirectionsIntent(it).resolveActivity {
                startActivity(it)
            }
        }
    }

    override fun showProviderLogo(logoImageUrl: String?) {
        // Blank or null hides the image, so "  " gives no logo.
        serviceProviderImage.isVisible = !logoImageUrl.isNullOrBlank()

        logoImageUrl.ifNotBlank {
            serviceProviderImage.loadImage(it)
        }
    }

    override fun showAboutUs(isEnabled: Boolean) {
        aboutCell.isVisible = isEnabled
    }

    private fun onMapClick(latLng: LatLng) {
        onMapTapped()

        tryToOpenExternalMap()
    }

    override fun showProviderName(name: String?) {
        serviceProviderName.text = name

        serviceProviderName.isVisible = !name.isNullOrBlank()
    }

    override fun showProviderWorkingHours(workingHours: String?) {
        workingHoursLabel.text = workingHours

        hoursOfOperationGroup.isVisible = !workingHours.isNullOrBlank()
    }

    override fun showProviderAddress(address: String?) {
        addressLabel.text = address

        // The directions cell is hidden for a blank address, but the map is still requested below;
        // whether it shows depends on setMapMarker.
        directionsCell.isVisible = !address.isNullOrBlank()

        // Each call registers this fragment for onMapReady, which configures the map and asks the
        // presenter for a marker.
        mapView.getMapAsync(this)
    }

    override fun showProviderPhone(phone: String?) {
        phoneLabel.text = phone

        callCell.isVisible = !phone.isNullOrBlank()

    }

    override fun showProviderEmail(email: String?) {
        emailLabel.text = email

        emailCell.isVisible = !email.isNullOrBlank()

    }

    override fun showProviderWebsite(websiteUrl: String?) {
        websiteLabel.text = websiteUrl

        websiteCell.isVisible = !websiteUrl.isNullOrBlank()
    }

    override fun setMapMarker(position: LatLng?) {
        // With no position the map is hidden and the separator under the about cell takes its
        // place; with one, the reverse.
        mapView.isVisible = position != null
        aboutCellBottomSeparator.isVisible = position == null

        if (position != null) {
            // map is null until onMapReady has run, so a call before then adds no marker and moves
            // no camera.
            map?.addMarker(MarkerOptions().position(position))

            map?.moveCamera(CameraUpdateFactory.newLatLng(position))
        }
    }

    override fun openAboutActivity(aboutUs: String) {
        // If the fragment is detached, nothing is tracked and nothing opens.
        context?.let {
            presenter.trackAboutUsClick()

            val descriptionIntent = DescriptionViewerActivity.createIntent(it,
                    getString(R.string.lifestyle_provider_about_us), aboutUs, true)

            startActivity(descriptionIntent)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map

        // The camera cannot be zoomed out past this level.
        this.map?.setMinZoomPreference(16.9F)
        this.map?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
        }

        // Map taps are tracked and then open external directions, the same as the directions cell.
        this.map?.setOnMapClickListener { onMapClick(it) }

        // Called last so the listener and UI settings are in place before any marker arrives.
        presenter.addMarkerToMap()
    }

    override fun onStart() {
        super.onStart()
        // MapView needs every lifecycle event forwarded; the safe call covers the synthetic view
        // being absent once the view is gone.
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()

        // Each resume, including a return from an opened intent, counts as a new provider view.
        notifyResumed()
    }

    override fun onPause() {
        // Here the map is paused before the fragment's own pause, the reverse of the order used on
        // start and resume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // An existing nested bundle is reused; otherwise a new one is added first, so the map
        // always writes into the bundle that onViewCreated reads back.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }

        mapView?.onSaveInstanceState(mapViewBundle)
    }

    /**
     * The open hooks below let a subclass change or drop the tracking without touching the click
     * handling.
     */
    open fun onMapTapped() {
        presenter.trackMapClick()
    }

    open fun onEmailTapped() {
        presenter.trackEmailClick()
    }

    open fun onWebsiteTapped() {
        presenter.trackWebsiteClick()
    }

    open fun onDirectionsTapped() {
        presenter.trackDirectionsClick()
    }

    open fun onCallTapped() {
        presenter.trackCallClick()
    }

    open fun notifyResumed() {
        presenter.trackProviderViewed()
    }
}
