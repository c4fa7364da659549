/*
 * Shows provider details for a provider reached from an offer, reusing ProviderInfoFragment and
 * adding analytics. newInstance stores both ids under string keys, and createPresenterInstance
 * reads the offer id back to build the presenter. Each tap callback and notifyResumed only
 * forwards to a tracking method on localOfferProviderInfoPresenter, which must be assigned first.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments

import androidx.core.os.bundleOf
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOfferProviderInfoPresenter
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProviderInfoFragment

class OfferProviderInfoFragment : ProviderInfoFragment() {
    companion object {
        /**
         * Either id may be null; the offer id key must match the one read in
         * createPresenterInstance.
         */
        fun newInstance(providerId: String?, offerId: String?): OfferProviderInfoFragment {
            return OfferProviderInfoFragment()
                .also { fragment ->
                    fragment.arguments = bundleOf(
                        "key_provider_id" to providerId,
                        "key_offer_id" to offerId
                    )
                }
        }
    }
    
    /**
     * The presenter for the provider of this offer.
     */
    lateinit var localOfferProviderInfoPresenter: LocalOfferProviderInfoPresenter

    /**
     * Passes null as the offer id when arguments or the key are missing.
     */
    fun createPresenterInstance(): LocalOfferProviderInfoPresenter =
        LocalOfferProviderInfoPresenter(arguments?.getString("key_offer_id"))
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onCallTapped() {
        localOfferProviderInfoPresenter.trackCallClick()
    }
    
    override fun onDirectionsTapped() {
        localOfferProviderInfoPresenter.trackDirectionsClick()
    }
    
    override fun onEmailTapped() {
        localOfferProviderInfoPresenter.trackEmailClick()
    }
    
    /**
     * Records a provider view on each call, so repeated resumes are tracked again.
     */
    override fun notifyResumed() {
        localOfferProviderInfoPresenter.trackProviderViewed()
    }
    
    override fun onWebsiteTapped() {
        localOfferProviderInfoPresenter.trackWebsiteClick()
    }
}
