/*
 * Shows a service provider's info as reached from a service request, reporting taps and views for
 * tracking. Each tap hook (email, website, directions, call) and notifyResumed only call the
 * matching method on RequestProviderInfoPresenter. The presenter is built from the service request
 * form id. It is lateinit, so it must be assigned before any tap or resume notification arrives.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import androidx.core.os.bundleOf
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestProviderInfoPresenter
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProviderInfoFragment

class RequestProviderInfoFragment : ProviderInfoFragment() {

    lateinit var requestProviderInfoPresenter: RequestProviderInfoPresenter

    /**
     * The form id may be null when the argument was missing, and is passed to the presenter as it
     * is.
     */
    fun createPresenterInstance() =
        RequestProviderInfoPresenter(
            arguments?.getString("key_service_request_form_id")
        )

    override fun onEmailTapped() {
        requestProviderInfoPresenter.trackEmailClick()
    }

    override fun onWebsiteTapped() {
        requestProviderInfoPresenter.trackWebsiteClick()
    }

    override fun onDirectionsTapped() {
        requestProviderInfoPresenter.trackDirectionsClick()
    }

    override fun onCallTapped() {
        requestProviderInfoPresenter.trackCallClick()
    }

    override fun notifyResumed() {
        requestProviderInfoPresenter.trackProviderViewed()
    }


    companion object RequestProviderInfoFragmentFactory {
        /**
         * The "key_" argument names differ from the "args_" keys of the other fragments.
         * createPresenterInstance reads "key_service_request_form_id", so the two must stay in
         * sync.
         */
        fun newInstance(providerId: String?, serviceRequestFormId: String?) =
                RequestProviderInfoFragment().apply {
                    arguments = bundleOf(
                        "key_provider_id" to providerId,
                        "key_service_request_form_id" to serviceRequestFormId
                    )
                }
    }
}
