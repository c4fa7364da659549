/*
 * Loads one provider by id when the view first attaches, then pushes its fields to the view each
 * time the provider property is assigned. An address string joined from address, city, state name
 * and zip is both shown to the user and, when no point location can be parsed, geocoded to place
 * the map marker. The track methods log analytics events tagged with the provider's category name,
 * and most are open so subclasses can override them. Until the load completes, provider is null,
 * so anything reading it sees null fields.
 */
package com.welravia.mainapp.servicesandoffers.presenter.providers

import android.location.Geocoder
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.ensureHttpsUrl
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.isNetworkConnected
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.utils.parsePointToLatLng
import com.welravia.mainapp.servicesandoffers.model.Provider
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import java.util.Locale
import provider.view.ProviderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ProviderInfoPresenter(private val providerId: String?) : BasePresenter<ProviderView>() {

    /**
     * Each assignment, including null, re-renders every field; about-us is sent only as a
     * visibility flag, and its text is used later by showBusinessInfo.
     */
    var provider: Provider? by observableDidSet(null) {
        viewState.showProviderLogo(provider?.logo)
        viewState.showProviderName(provider?.name)
        viewState.showProviderWorkingHours(provider?.hours)
        viewState.showProviderPhone(provider?.phone)
        viewState.showProviderEmail(provider?.email)
        viewState.showProviderWebsite(provider?.website?.ifNotBlank { it.ensureHttpsUrl() })
        viewState.showAboutUs(!provider?.aboutUs.isNullOrBlank())
        viewState.showProviderAddress(getAddress())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The fetch runs only through ifNotBlank on the id; results are observed on the main
        // thread because the setter touches viewState, and the empty error lambda ignores
        // failures, leaving provider unset.
        providerId.ifNotBlank { providerId ->
            val disposable = ServicesAndOffersRepository.getProvider(providerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ provider = it }, {})
            // Registered so the subscription is disposed with the presenter.
            addDisposables(disposable)
        }
    }

    /**
     * Adds ", " only before a part when something precedes it, e.g. address "1 Main St", blank
     * city, state "Ohio", zip "44101" gives "1 Main St, Ohio, 44101"; with every part blank it
     * returns "".
     */
    private fun getAddress(): String {
        val sb = StringBuilder()
        provider?.address.ifNotBlank { sb.append(it) }
        provider?.city.ifNotBlank {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(it)
        }
        provider?.state?.name.ifNotBlank {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(it)
        }
        provider?.zip.ifNotBlank {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(it)
        }
        return sb.toString()
    }

    /**
     * Tries sources in order: a point parsed from the location's well-known text, then the
     * geocoded address when online, else a null marker; added stops the later steps once one
     * source is taken.
     */
    fun addMarkerToMap() {
        var added = false

        provider?.location?.wellKnownText?.let { parsePointToLatLng(it) }?.let { location ->
            viewState.setMapMarker(location)
            added = true
        }

        if (!added) {
            getAddress().ifNotBlank { address ->
                if (isNetworkConnected()) {
                    // Set before the async lookup finishes so the final fallback is skipped; the
                    // callback then sets the marker itself, null when nothing matches or the
                    // lookup fails.
                    added = true

                    // The Geocoder is built on the calling thread, but the lookup, limited to one
                    // result, runs on the io scheduler.
                    val disposable = Single.just(Geocoder(applicationContext))
                        .flatMap { Single.just(it.getFromLocationName(address, 1))}
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val address = it.firstOrNull()
                            val location = if (address != null) {
                                LatLng(address.latitude, address.longitude)
                            } else null

                            viewState.setMapMarker(location)
                        }, {
                            viewState.setMapMarker(null)
                        })
                    addDisposables(disposable)
                }
            }
        }

        if (!added) {
            viewState.setMapMarker(null)
        }
    }

    // Open hook; does nothing by default.
    open fun trackProviderViewed(){
    }

    fun showBusinessInfo() {
        viewState
                .openAboutActivity("${provider?.name?.toUpperCase(Locale.getDefault())}<br><br>${provider?.aboutUs}")
    }

    open fun trackCallClick(){
        analytics.logAnalyticsEvent("Local_Business_Call",
                bundleOf("Business_category" to provider?.category?.name))
    }

    open fun trackEmailClick(){
        analytics.logAnalyticsEvent("Local_Business_Email",
                bundleOf("Business_category" to provider?.category?.name))
    }

    open fun trackWebsiteClick() {
        analytics.logAnalyticsEvent("Local_Business_Website",
                bundleOf("Business_category" to provider?.category?.name))
    }



    /**
     * Unlike its neighbours this one is not open, so subclasses cannot override it.
     */
    fun trackAboutUsClick() {
        analytics.logAnalyticsEvent(
            "Local_Business_About_Us", bundleOf(
                "Business_category" to provider?.category?.name
            )
        )
    }

    open fun trackMapClick() {
        analytics.logAnalyticsEvent("Local_Business_Map_Click",
            bundleOf("Business_category" to provider?.category?.name))
    }
    open fun trackDirectionsClick() {
        analytics.logAnalyticsEvent(
                "Local_Business_Directions",
                bundleOf("Business_category" to provider?.category?.name)
        )
    }
}
