/*
 * Presents a filterable, sortable list of local offers. Category, distance, provider name and sort
 * order are held as fields, and each public selector stores its value and calls loadOffers.
 * loadOffers drops any pending query and subscribes to a fresh one from
 * ServicesAndOffersRepository. Results become list items, grouped under section headers when
 * sorting by category, and reach the view on the main thread as a list or an empty-state dialog.
 * On first attach the presenter also sends the sort and distance choices to the view and loads the
 * categories.
 */
package com.welravia.mainapp.servicesandoffers.presenter.offers

import androidx.core.os.bundleOf
import app.offers.OffersListListener
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.servicesandoffers.model.Offer
import com.welravia.mainapp.servicesandoffers.model.OfferCategory
import com.welravia.mainapp.servicesandoffers.model.OfferDistance
import com.welravia.mainapp.servicesandoffers.model.OfferSortOrder
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OfferItem
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OffersListItem
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.SectionOfferItem
import com.welravia.src.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The Presenter that follows MVP architecture to retrieve and filter local offers information from the ServicesAndOffersRepository
 *
 */
class LocalOffersPresenter : BasePresenter<OffersListListener>() {

    companion object {
        /**
         * Shared by all instances. selectCategory compares against its id to recognise the "all
         * categories" choice that removes the category filter.
         */
        private val allCategories = OfferCategory(name = getStringResource(R.string.lifestyle_offer_all_categories))
    }

    private var categoryId: String? = null
    private var distance: Float? = null
    private var providerName: String? = null
    private val disposables = CompositeDisposable()
    private var sortOrder = OfferSortOrder.MOST_RECENT

    private fun loadOffers() {
        // clear() disposes the previous query but keeps the container usable, so a slower,
        // outdated request cannot deliver results after a newer filter change.
        disposables.clear()
        disposables.add(ServicesAndOffersRepository.getOffers(sortOrder, categoryId, distance, providerName).map {
            // Mapping happens before observeOn, so it runs on the upstream thread rather than the
            // main thread.
            mapOffers(it)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                acceptOffers(it)
            })
    }

    private fun mapOffers(offers: List<Offer>): List<OffersListItem> {
        // Every sort order except CATEGORY yields a flat list of offer items with no headers.
        if (sortOrder != OfferSortOrder.CATEGORY) {
            return offers.map { OfferItem(it) }
        }
        val items = mutableListOf<OffersListItem>()
        // groupBy keeps first-seen category order and the original order within each group. For
        // example, A(Food), B(Travel), C(Food) become Food header, A, C, then Travel header, B.
        val offersByCategory = offers.groupBy { it.offerCategory?.name }
        offersByCategory.forEach { (category, offers) ->
            val offersItems = mutableListOf<OffersListItem>()
            offersItems.addAll(offers.map { OfferItem(offer = it) })
            // The header is inserted at index 0 so it precedes its group's offers. Offers without
            // a category share one group whose header text is empty.
            offersItems.add(0, SectionOfferItem(category.orEmpty()))
            items.addAll(offersItems)
        }
        return items
    }

    private fun acceptOffers(offers: List<OffersListItem>) {
            // An empty result shows a dialog instead of calling showOffers.
            if (offers.isEmpty()) {
                view.showErrorDialog(
                    getStringResource(R.string.empty_list_offers_title),
                    getStringResource(R.string.empty_list_offers_description),
                    R.drawable.ic_no_offers
                )
            } else {
                view.showOffers(offers)
            }
    }

    private fun loadFilters() {
        view.showSortList(OfferSortOrder.values().toList())
        view.showDistances(OfferDistance.values().toList())

        addDisposables(ServicesAndOffersRepository.getCategories().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // toMutableList gives a new list, so inserting the extra entry leaves the
                // repository's list unchanged.
                acceptFilters(it.toMutableList())
            })
    }

    private fun acceptFilters(categories: MutableList<OfferCategory>) {
        // The "all categories" entry is inserted at the front so it appears first in the view.
        categories.add(0, allCategories)
        view.showCategories(categories)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFilters()
        loadOffers()
        // The offers composite is registered through addDisposables, as the categories
        // subscription is in loadFilters.
        addDisposables(disposables)
    }

    fun trackCategoryFilter(filterName: String?) {
        analytics.logAnalyticsEvent(
            "Offers_Category_Filter_Applied",
            bundleOf(
                "Filter_Name" to filterName
            )
        )
    }
  
    fun trackDistanceFilter(filterName: String?) {
        analytics.logAnalyticsEvent(
            "Offers_Distance_Filter_Applied",
            bundleOf(
                "Filter_Name" to filterName
            )
        )
    }

    fun trackSortOrderFilter(filterName: String?) {
        analytics.logAnalyticsEvent(
            "Offers_Sort_Order_Applied",
            bundleOf(
                "Filter_Name" to filterName
            )
        )
    }

    fun selectCategory(category: OfferCategory) {
        // Filtering uses remoteIdentifier while the "all" check uses id. A null categoryId means
        // no category filter.
        categoryId = if (category.id == allCategories.id) null else category.remoteIdentifier
        loadOffers()
    }

    fun selectDistance(distance: OfferDistance) {
        // Stores the option's miles value as the distance passed to the repository query.
        this.distance = distance.miles
        loadOffers()
    }

    fun openOffer(offer: Offer) {
        // An offer without a provider passes an empty provider id.
        view.openOfferDetails(offer.id, offer.provider?.id.orEmpty())

        analytics.logAnalyticsEvent(
            "Offers_Viewed_Individual_Offer",
            bundleOf(
                "Offer_Name" to offer.title,
                "Offer_Id" to offer.remoteId
            )
        )
    }

    fun selectProvider(providerName: String?) {
        analytics.logAnalyticsEvent(
            "Offers_Prov_Name_Filter_Applied",
            bundleOf(
                "Filter_Name" to providerName
            )
        )
        view.showProviderNameFilter(providerName)
        // The provider name is stored before reloading so the new query includes it.
        this.providerName = providerName
        loadOffers()
    }

    fun setSortOrder(sortOrder: OfferSortOrder) {
        // Sort order also decides whether mapOffers builds category sections.
        this.sortOrder = sortOrder
        loadOffers()
    }
}
