/*
 * Hosts the providers flow in one fragment container and picks its first screen. On first creation
 * the stored businesses-disclaimer flag decides whether the provider list or the disclaimer
 * fragment is shown. navigateToDestination then swaps the disclaimer for the list, and
 * openProviderInfo pushes the info screen.
 */
package com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.servicesandoffers.view.DisclaimerDestination
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProviderInfoFragment
import com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments.ProvidersListFragment
import com.welravia.src.R

import lifestyle.DisclaimerBasePresenter
import lifestyle.LifestyleDisclaimerFragment
import provider.view.ProviderInfoView

class ProvidersActivity : BaseMvpActivity(), ProviderInfoView, DisclaimerBasePresenter {
    companion object {
        private const val ARG_PROVIDERS_TITLE = "arg_provider_title"

        /**
         * The title is optional, and onCreate falls back to a string resource when it is missing.
         */
        fun createIntent(context: Context, customTitle: String?): Intent {
            return Intent(context, ProvidersActivity::class.java).putExtra(ARG_PROVIDERS_TITLE, customTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // When the activity is recreated, the fragment manager restores the earlier fragments, so
        // none is added again.
        if (savedInstanceState == null) {
            val customTitle = intent?.getStringExtra(ARG_PROVIDERS_TITLE) ?: getString(R.string.lifestyle_local_businesses)
            // A true value in the store leads straight to the list, skipping the disclaimer.
            if (ModelRegistry.INSTANCE.getBusinessesDisclaimerStore().get()) {
                changeFragment(ProvidersListFragment.create(customTitle))
            } else {
                val fragment = LifestyleDisclaimerFragment.newInstance(DisclaimerDestination.BUSINESSES, customTitle)
                // Tagged so that this disclaimer fragment can be found by its tag later.
                changeFragment(fragment, tag = LifestyleDisclaimerFragment.tagName)
            }
        }
    }

    override fun openProviderInfo(title: String?) {
        val fragment = ProviderInfoFragment.newInstance(title)
        changeFragment(fragment, true, true)
    }

    override fun navigateToDestination() {
        // Passes the extra as it stands, possibly null, without the default title used in
        // onCreate.
        val argProviderTitle = intent?.getStringExtra(ARG_PROVIDERS_TITLE)
        changeFragment(ProvidersListFragment.create(argProviderTitle), false, true)
    }
}
