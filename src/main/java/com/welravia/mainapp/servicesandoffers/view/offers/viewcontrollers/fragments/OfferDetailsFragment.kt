package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment
import com.welravia.src.R
import contract.AmenityModuleContract

/**
 * The container for offer details views.
 */
class OfferDetailsFragment : BaseModelFragment<AmenityModuleContract>() {
    companion object {
        /**
         * A debug tag for this fragment.
         */
        val TAG: String = OfferDetailsFragment::class.java.simpleName

        /**
         * Arguments required to load data for this page.
         */
        private const val ARG_OFFER_ID: String = "args_offer_id"

        /**
         * A key to store service provider id.
         */
        private const val ARG_PROVIDER_ID: String = "args_provider_id"

        /**
         * Opens offer details view for offer with given ID.
         *
         * @param offerId An Id identifying offer to show in details view.
         * @return A new instance of details view fragment.
         */
        fun newInstance(offerId: String, providerId: String): OfferDetailsFragment {
            // Both ids are stored under private keys that only tabFragments reads back.
            return OfferDetailsFragment().also { fragment ->
                fragment.arguments = bundleOf(
                    ARG_OFFER_ID to offerId,
                    ARG_PROVIDER_ID to providerId
                )
            }
        }
    }

    override fun getCallbacksClass(): Class<AmenityModuleContract> =
        AmenityModuleContract::class.java

    /**
     * Page order is details first, then provider info. A missing offer id becomes an empty string
     * for the details page. The provider page receives the raw values, which may be null.
     */
    override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> {
        return listOf(
            LocalOfferDetailsFragment.newInstance(arguments?.getString(ARG_OFFER_ID).orEmpty()),
            OfferProviderInfoFragment.newInstance(
                arguments?.getString(ARG_PROVIDER_ID),
                arguments?.getString(ARG_OFFER_ID)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fixed title is used, unlike LocalOffersFragment, which can take one from its
        // arguments.
        activity?.setTitle(R.string.lifestyle_local_offer)
    }
}
