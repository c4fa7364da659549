/*
 * Fragment that shows one local offer: it inflates fragment_local_offer_details and fills it
 * through the OfferInfoListener callbacks for the offer link and text, the promo code and the
 * provider. Each callback writes present, non-blank values into views and hides the matching view
 * or group otherwise. The offer id reaches the fragment only through the arguments bundle that
 * newInstance builds, and createPresenter reads it back from there. A click on the offer link goes
 * to presenter first, so presenter must be assigned before any link can be clicked.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.makeViewLinkIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.mainapp.core.utils.setClickableSpans
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOfferDetailsPresenter
import com.welravia.src.R
import contract.AmenityModuleContract
import kotlinx.android.synthetic.main.fragment_local_offer_details.*
import app.offers.OfferInfoListener

class LocalOfferDetailsFragment : BaseFragment<AmenityModuleContract>(), OfferInfoListener {
    override fun getLayoutId(): Int = R.string.lifestyle_local_offer_info_section

    override fun getCallbacksClass(): Class<AmenityModuleContract> = AmenityModuleContract::class.java

    lateinit var presenter: LocalOfferDetailsPresenter

    protected fun createPresenter() = LocalOfferDetailsPresenter(arguments?.getString(ARG_OFFER_ID) ?: "")

    override fun showOfferInfo(offerLinkContent: String?, offerDetails: String?, redeemContent: String?, offerTerms: String?) {
        // The whole section is hidden when there is neither a link, a description nor contact info
        if (offerLinkContent.isNullOrBlank() && redeemContent.isNullOrBlank() && offerTerms.isNullOrBlank()) {
            offerInfo.hide()
        } else {
            // The elvis branch runs when offerLinkContent is null or when the ifNotBlank call
            // yields null, hiding the whole link group; the same pattern repeats for the fields
            // below.
            offerLinkContent?.ifNotBlank { urlString ->
                val offerLinkTextView = offerUrl
                // The url is both the full text and the only clickable phrase, so the whole label
                // acts as one link and the handler receives that url as clickedText.
                offerLinkTextView.setClickableSpans(
                    urlString,
                    arrayOf(urlString)
                ) { _, clickedText ->
                    presenter.onOfferClicked()
                    makeViewLinkIntent(clickedText).resolveActivity { startActivity(it) }
                }
            } ?: urlGroup.hide()

            offerDetails?.ifNotBlank { offerUrlDescription.text = it } ?: offerUrlDescription.hide()

            // Only the redeem text is parsed as HTML; the details and terms are shown as plain
            // text.
            redeemContent?.ifNotBlank { offerDescription.text = it.toSpannedFromHtml() } ?: descriptionGroup.hide()

            offerTerms?.ifNotBlank { offerContactInfo.text = it } ?: contactInfoGroup.hide()
        }
    }

    override fun showPromoCodeInfo(promoCodeValue: String?, expirationDate: String?) {
        promoCodeValue?.ifNotBlank { codeName ->
            promoCode.text = getString(R.string.lifestyle_offer_details_promo_code, codeName)
            // A null or blank expiration date leaves the expiration label empty rather than hiding
            // it, while the promo code is still shown.
            promoCodeExpiration.text = expirationDate?.ifNotBlank {
                getString(R.string.lifestyle_offer_details_promo_code_expire, it)
            }
        } ?: codeInfo.hide()
    }

    override fun showProviderInfo(provider_logo: String?, provider: String?, provider_name_top: String?, provider_contact: String?,
                                  provider_name_bottom: String?) {
        // The text fields are assigned as given, even when null; only the logo view is hidden when
        // its value is missing.
        providerName.text = provider
        providerNameTop.text = provider_name_top
        providerContact.text = provider_contact
        providerNameBottom.text = provider_name_bottom
        provider_logo?.ifNotBlank { providerImage.loadImage(it) }
                ?: providerImage.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_local_offer_details, container, false)

    companion object {
        private const val ARG_OFFER_ID = "args_offer_id"
        // Keeping the id in arguments means it is restored with the fragment when the system
        // recreates it.
        fun newInstance(offerId: String) = LocalOfferDetailsFragment().apply {
            arguments = bundleOf(ARG_OFFER_ID to offerId)
        }
    }
}
