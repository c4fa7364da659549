/*
 * Handles provider-info tracking for one offer: it reuses ProviderInfoPresenter, passing null to
 * its constructor, and overrides only the tracking hooks so that each event carries the offer's
 * title and remote id. On first attach it fetches the offer off the main thread and caches it,
 * dropping any fetch error. All five track methods read that cached offer, so events logged before
 * the fetch completes, or after it fails, send a null name and id.
 */
package com.welravia.mainapp.servicesandoffers.presenter.offers

import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.Offer
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProviderInfoPresenter
import io.reactivex.schedulers.Schedulers

class LocalOfferProviderInfoPresenter(private val offerId: String?): ProviderInfoPresenter(null) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The fetch runs only when ifNotBlank lets offerId through.
        offerId.ifNotBlank {
            // The elvis fallback is needed because offerId is still typed String? inside the
            // lambda.
            ServicesAndOffersRepository.getOfferById(offerId ?: "")
                    .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only cached for the tracking events; nothing is pushed to the view here.
                        offer = it
                    }, {
                        // ignore
                    }).also {
                        addDisposables(it)
                    }
        }
    }

    private var offer: Offer? = null

    /**
     * Each override sends the same two parameters; only the event name differs.
     */
    override fun trackCallClick() {
        analytics.logAnalyticsEvent("Offers_Call_Provider", bundleOf(
                "Offer_Name" to offer?.title,
                "Offer_Id" to offer?.remoteId
        ))
    }

    override fun trackDirectionsClick() {
        analytics.logAnalyticsEvent("Offers_Directions_to_Provider", bundleOf(
                "Offer_Name" to offer?.title,
                "Offer_Id" to offer?.remoteId
        ))
    }

    override fun trackEmailClick() {
        analytics.logAnalyticsEvent("Offers_Email_Provider", bundleOf(
                "Offer_Name" to offer?.title,
                "Offer_Id" to offer?.remoteId
        ))
    }

    override fun trackProviderViewed() {
        analytics.logAnalyticsEvent("Offers_Viewed_Provider_Info", bundleOf(
                "Offer_Name" to offer?.title,
                "Offer_Id" to offer?.remoteId
        ))
    }

    override fun trackWebsiteClick() {
        analytics.logAnalyticsEvent("Offers_Website_Provider", bundleOf(
                "Offer_Name" to offer?.title,
                "Offer_Id" to offer?.remoteId
        ))
    }
}
