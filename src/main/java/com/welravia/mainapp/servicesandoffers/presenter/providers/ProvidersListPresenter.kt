/*
 * Loads preferred vendors from the repository on first attach. It builds a list of their
 * categories with one entry per name, and hands the providers and those categories to the view on
 * the main thread. The flatMap work runs on the io scheduler. A missing or empty provider list
 * shows an empty-state dialog instead. A click on a provider opens its screen and logs its
 * category name to analytics.
 */
package com.welravia.mainapp.servicesandoffers.presenter.providers

import androidx.core.os.bundleOf
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.Provider
import com.welravia.mainapp.servicesandoffers.model.ProviderCategory
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import provider.view.ProviderListView

class ProvidersListPresenter : BasePresenter<ProviderListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposables(ServicesAndOffersRepository.instance.observePreferredVendors()
            .flatMap {
                // Only entries whose provider has a category contribute, in the order of the
                // vendor list.
                val categories: MutableList<ProviderCategory> = mutableListOf()
                for (e in it) {
                    if (e.provider?.category != null) {
                        categories.add(e.provider?.category!!)
                    }
                }

                // keep only the first category for each name
                val knownNames = HashSet<String?>()
                val uniqueValues: MutableList<ProviderCategory> = ArrayList()

                for (identity in categories) {
                    val name: String? = identity.name

                    // add returns false for a name already in the set, so later categories with
                    // that name are dropped, and a null name is kept once. For example, categories
                    // named A, B, A give A, B.
                    if (knownNames.add(name)) {
                        uniqueValues.add(identity)
                    }
                }

                // Pairing keeps the raw vendor list next to the unique categories, so the
                // subscriber gets both from one emission.
                val pair = Pair(it, uniqueValues)
                Flowable.just(pair)
            }
            .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    val providers: MutableList<Provider>? =
                        pair.first?.mapNotNull { item -> item.provider }?.toMutableList()
                    // Entries without a provider are dropped before this check, so a list of only
                    // provider-less entries also shows the empty dialog.
                    if (providers.isNullOrEmpty()) {
                        viewState.showErrorDialog(
                            getStringResource(R.string.empty_list_businesses_title),
                            getStringResource(R.string.empty_list_businesses_description),
                            R.drawable.ic_no_businesses
                        )
                    } else {
                        viewState.setUpAdapter(providers, pair.second)
                    }
                }
            )
        )
    }

    fun onProviderClicked(provider: Provider) {

        viewState.openProviderInfo(provider.id)
        // The value is null when the provider has no category.
        val bundle = bundleOf(
            "Business_category" to provider.category?.name,
        )
        analytics.logAnalyticsEvent("Local_Business_Viewed", bundle)
    }
}
