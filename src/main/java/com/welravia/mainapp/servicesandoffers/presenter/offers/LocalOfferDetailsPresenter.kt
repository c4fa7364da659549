/*
 * Loads one offer by id, shows its provider, link, contact and promo-code details, and logs an
 * analytics event when the offer link is clicked. onFirstViewAttach fetches the offer on the io
 * scheduler and, on the main thread, caches it through setOffer before pushing three view updates.
 * getContactInfo joins the non-blank contact fields into one multi-line string. The cached offer
 * is state shared with onOfferClicked, so a click before the fetch finishes logs a null name and
 * id.
 */
package com.welravia.mainapp.servicesandoffers.presenter.offers

import androidx.core.os.bundleOf
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.formatDateOnly
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.Offer
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import app.offers.OfferInfoListener
import io.reactivex.schedulers.Schedulers

class LocalOfferDetailsPresenter(private val offerId: String): BasePresenter<OfferInfoListener>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        ServicesAndOffersRepository.getOfferById(offerId)
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { offer ->
                setOffer(offer)
                viewState.showProviderInfo(
                        offer.provider?.logo,
                        offer.provider?.name,
                        offer.title,
                        offer.startDate?.formatDateOnly(CalendarUtils.utcTimeZone),
                        offer.expirationDate?.formatDateOnly(CalendarUtils.utcTimeZone)
                )
                viewState.showOfferInfo(offer.url, offer.urlDescription, offer.description, getContactInfo(offer))

                // The expiration date is formatted a second time for the promo-code section.
                viewState.showPromoCodeInfo(offer.promoCode, offer.expirationDate?.formatDateOnly(CalendarUtils.utcTimeZone))
            }.also {
                addDisposables(it)
            }
    }

    private fun getContactInfo(offer: Offer): String? {
        val contactInfo = StringBuilder()
        offer.contactName?.also { name -> name.ifNotBlank { contactInfo.append(it).append("\n") } }
        offer.contactPhone?.also { phone -> phone.ifNotBlank { contactInfo.append(it).append("\n") } }
        offer.contactEmail?.also { email -> email.ifNotBlank { contactInfo.append(it) } }

        // When every field is null or blank the view gets null, not an empty string.
        if (contactInfo.isEmpty()) return null

        // Trimming drops the trailing newline left when the email is missing, so name and phone
        // alone give "Desk\n555" without the final break.
        return contactInfo.trim().toString()
    }

    /**
     * Stays null until the fetch in onFirstViewAttach delivers.
     */
    private var offer: Offer? = null

    fun onOfferClicked() {
        analytics.logAnalyticsEvent("Offers_Clicked_Offer_URL", bundleOf(
                "Offer_Name" to offer?.title,
                "Offer_Id" to offer?.remoteId
        ))
    }

    fun setOffer(offer: Offer) {
        this.offer = offer
    }
}
