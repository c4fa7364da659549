/*
 * Reuses the shared provider info screen inside the service form flow and turns its tap callbacks
 * into tracking calls. Each of the four tap handlers, and notifyResumed, forwards to one matching
 * track method on serviceFormDetailsProviderInfoPresenter. That presenter must therefore be
 * assigned before any of them runs. The arguments carry a provider id and a form id, and the
 * presenter is built from the form id alone.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.welravia.mainapp.servicesandoffers.presenter.services.ServiceFormDetailsProviderInfoPresenter
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProviderInfoFragment

class ServiceFormProviderInfoFragment : ProviderInfoFragment() {

    override fun onDirectionsTapped() {
        serviceFormDetailsProviderInfoPresenter.trackDirectionsClick()
    }

    override fun onEmailTapped() {
        serviceFormDetailsProviderInfoPresenter.trackEmailClick()
    }

    override fun onCallTapped() {
        serviceFormDetailsProviderInfoPresenter.trackCallClick()
    }

    override fun onWebsiteTapped() {
        serviceFormDetailsProviderInfoPresenter.trackWebsiteClick()
    }

    companion object {

        /**
         * These keys differ from the container's keys. createPresenterInstance reads only the form id,
         * under its own key.
         */
        fun newInstance(providerId: String?, serviceRequestFormId: String?) =
            ServiceFormProviderInfoFragment().apply {
                arguments = bundleOf(
                    "key_provider_id" to providerId,
                    "key_service_request_form_id" to serviceRequestFormId
                )
            }
    }

    /**
     * Read by every tap handler and by notifyResumed. Accessing it before assignment throws.
     */
    lateinit var serviceFormDetailsProviderInfoPresenter: ServiceFormDetailsProviderInfoPresenter
    
    /**
     * A missing arguments bundle or key gives the presenter a null id, unlike the details
     * fragment, which falls back to an empty string.
     */
    fun createPresenterInstance() = ServiceFormDetailsProviderInfoPresenter(
        arguments?.getString("key_service_request_form_id")
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops lookups tied to the old view hierarchy so they are not reused after the view is
        // recreated.
        clearViewCache()
    }

    override fun notifyResumed() {
        // Resuming triggers only trackProviderViewed on the presenter.
        serviceFormDetailsProviderInfoPresenter.trackProviderViewed()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = hashMapOf<Int, View>()

    /**
     * Returns a nullable result, so a lookup with no view and no cached entry yields null rather
     * than a failed cast.
     */
    private inline fun <reified V> findCachedView(id: Int): V? where V : View {
        val view = viewCache[id]
            ?: view?.findViewById<V>(id)?.also { viewCache[id] = it }
        return view as V?
    }
}
