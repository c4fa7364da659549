/*
 * Starts the offers flow from an intent that carries an optional screen title. On a fresh start,
 * onCreate shows either the local offers list or the lifestyle disclaimer, depending on the stored
 * preference. navigateToDestination adds the list directly. openOfferDetails swaps in the details
 * of one offer.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.offers.OfferNavigationListener

import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.servicesandoffers.view.DisclaimerDestination
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.LocalOffersFragment
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.OfferDetailsFragment
import com.welravia.src.R

import lifestyle.DisclaimerBasePresenter
import lifestyle.LifestyleDisclaimerFragment

/**
 * Hosts the offers screens and shows the disclaimer first unless offersDisclaimerPref reports it
 * enabled.
 */
class OffersActivity : BaseMvpActivity(), OfferNavigationListener, DisclaimerBasePresenter {

    companion object {
        private const val ARG_OFFERS_TITLE = "arg_offers_title"
        /**
         * customTitle may be null, and onCreate then falls back to the default local offers title.
         */
        fun createIntent(context: Context, customTitle: String?): Intent {
            return Intent(context, OffersActivity::class.java)
                    .putExtra(ARG_OFFERS_TITLE, customTitle)
        }
    }

    override fun navigateToDestination() {
        // The raw extra is passed on, so with no custom title the list receives null rather than
        // the default title.
        val offersTitle = intent?.getStringExtra(ARG_OFFERS_TITLE)
        changeFragment(LocalOffersFragment.newInstance(offersTitle),
                replaceFragment = false,
                removeBackStack = true,
                tag = LocalOffersFragment.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        // After recreation the restored fragments are already present, and adding them again would
        // stack duplicates.
        if (savedInstanceState == null) {
            val offersTitle = intent?.getStringExtra(ARG_OFFERS_TITLE) ?: this.getString(R.string.lifestyle_local_offers_title)

            // Disclaimer has been accepted
            if (ModelRegistry.INSTANCE.getOffersDisclaimerPref().get() == true) {
                changeFragment(LocalOffersFragment.newInstance(offersTitle),
                        tag = LocalOffersFragment.TAG)
            } else {
                // Reached when the preference is false or null. The disclaimer receives the OFFERS
                // destination and the resolved title.
                changeFragment(LifestyleDisclaimerFragment.newInstance(DisclaimerDestination.OFFERS, offersTitle),
                        tag = LifestyleDisclaimerFragment.tagName)
            }
        }
    }

    /**
     * Replaces the current fragment with the details and clears the back stack.
     */
    override fun openOfferDetails(offerId: String, providerId: String) {
        changeFragment(OfferDetailsFragment.newInstance(offerId, providerId),
                replaceFragment = true,
                removeBackStack = true,
                tag = OfferDetailsFragment.TAG)
    }
}
