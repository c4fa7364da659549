/*
 * Shows a filterable list of local offers with three spinners (category, sort order, distance), a
 * removable provider-name filter and an empty-state panel. The three spinner adapters are built in
 * onCreate and kept on the fragment, so onViewCreated can attach them to new spinners and restore
 * their last selected positions. One shared selection listener routes each pick to the presenter
 * by item type. The presenter pushes data back through the show* callbacks, which refill the
 * adapters or switch between the list and the empty panel. Offer taps go to the presenter, and
 * openOfferDetails hands navigation to the listener.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.offers.OfferNavigationListener
import app.offers.OffersListListener
import app.view.spinner.SpinnerAdapter
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.invisible
import com.welravia.mainapp.core.utils.setItemSelectedListener
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.servicesandoffers.model.Offer
import com.welravia.mainapp.servicesandoffers.model.OfferCategory
import com.welravia.mainapp.servicesandoffers.model.OfferDistance
import com.welravia.mainapp.servicesandoffers.model.OfferSortOrder
import com.welravia.mainapp.servicesandoffers.presenter.offers.LocalOffersPresenter
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OffersAdapterCallback
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OffersListAdapter
import com.welravia.mainapp.servicesandoffers.view.offers.adapters.OffersListItem
import com.welravia.src.R

class LocalOffersFragment : BaseMvpFragment<OfferNavigationListener>(), OffersListListener, OffersAdapterCallback {
    companion object {
        val TAG: String = LocalOffersFragment::class.java.simpleName
        
        /**
         * Arguments for the fragment. It should be instantiated with a title.
         */
        private const val ARG_TITLE: String = "args_offers_title"
        
        /**
         * The title may be null; onViewCreated then falls back to the default local-offers title
         * string.
         */
        fun newInstance(title: String?): LocalOffersFragment {
            return LocalOffersFragment().also { fragment ->
                fragment.arguments = bundleOf(ARG_TITLE to title)
            }
        }
    }
    
    /**
     * Read by the spinner listener and most callbacks, so it must be assigned before any of them
     * runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LocalOffersPresenter
    
    override fun getCallbacksClass(): Class<OfferNavigationListener> =
        OfferNavigationListener::class.java
    
    /**
     * An adapter for offer distance selection spinner.
     */
    private var distanceAdapter: SpinnerAdapter<OfferDistance>? = null
    
    /**
     * An adapter for offer sort-order selection spinner.
     */
    private var sortOrderAdapter: SpinnerAdapter<OfferSortOrder>? = null
    
    /**
     * An adapter for offer category selection spinner.
     */
    private var categoryAdapter: SpinnerAdapter<OfferCategory>? = null
    
    /**
     * The adapter for list of offers.
     */
    private val offersAdapter: OffersListAdapter = OffersListAdapter(this)
    
    /**
     * A callback for spinner item selection. It routes the selected item to the presenter by its type.
     */
    private val spinnerSelectionListener: (AdapterView<*>, View, Int, Long) -> Unit = { parent, _, position, _ ->
        parent.adapter?.getItem(position)?.also { item ->
            when (item) {
                is OfferCategory -> {
                    // Each branch tracks the filter by name, stores the position, then applies the
                    // selection.
                    presenter.trackCategoryFilter(item.name)
                    // Keeping the position in the adapter lets onViewCreated reselect it after the
                    // view is rebuilt; picking the third category stores 2.
                    categoryAdapter?.selectedPosition = position
                    presenter.selectCategory(item)
                }
                is OfferSortOrder -> {
                    presenter.trackSortOrderFilter(item.name)
                    sortOrderAdapter?.selectedPosition = position
                    presenter.setSortOrder(item)
                }
                is OfferDistance -> {
                    presenter.trackDistanceFilter(item.name)
                    distanceAdapter?.selectedPosition = position
                    presenter.selectDistance(item)
                }
            }
        }
    }
    
    /**
     * Clears before adding, so the list replaces the old entries instead of appending; an empty
     * list leaves the spinner with no items. If onCreate had no context, the adapter is null and
     * the call does nothing.
     */
    override fun showDistances(distances: List<OfferDistance>) {
        distanceAdapter?.clear()
        distanceAdapter?.addAll(distances.toMutableList())
    }
    
    override fun showSortList(sortOrders: List<OfferSortOrder>) {
        sortOrderAdapter?.clear()
        sortOrderAdapter?.addAll(sortOrders.toMutableList())
    }
    
    /**
     * Forwards the typed text as the provider filter; clearFilter sends null through the same
     * call.
     */
    override fun onOfferTextChanged(text: String?) {
        presenter.selectProvider(text)
    }
    
    override fun showCategories(categories: List<OfferCategory>) {
        categoryAdapter?.clear()
        categoryAdapter?.addAll(categories.toMutableList())
    }
    
    /**
     * A null name hides the filter row with GONE, so it takes no space, and a non-null name shows
     * it with that text. The clear button's click listener is set again on each call, replacing
     * the previous one.
     */
    override fun showProviderNameFilter(providerName: String?) {
        requireView().findViewById<ConstraintLayout>(ViewIds.filterLayout).also {
            it.visibility = if (providerName != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            
        }
        requireView().findViewById<TextView>(ViewIds.filterText).also { textView ->
            textView.text = providerName
        }
        requireView().findViewById<ImageView>(ViewIds.clearFilterButton).setOnClickListener(::clearFilter)
    }
    
    /**
     * The view parameter is unused; it is there so the function reference matches
     * View.OnClickListener.
     */
    private fun clearFilter(view: View) {
        presenter.selectProvider(null)
    }
    
    /**
     * Despite the name, no dialog is shown: the empty-state panel is filled and shown, and the
     * list becomes invisible, keeping its layout space rather than collapsing.
     */
    override fun showErrorDialog(title: String, description: String, imageRes: Int) {
        requireView().findViewById<TextView>(ViewIds.emptyListTitle)
            .text = title
        requireView().findViewById<TextView>(ViewIds.emptyListDescription)
            .text = description
        requireView().findViewById<ImageView>(ViewIds.emptyListImage)
            .setImageResource(imageRes)
        
        
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyListView)
            .show()
        requireView().findViewById<RecyclerView>(ViewIds.offersList)
            .invisible()
    }
    
    /**
     * Reverses showErrorDialog, hiding the empty panel and showing the list before the new items
     * go to the adapter.
     */
    override fun showOffers(items: List<OffersListItem>) {
        
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyListView)
            .hide()
        requireView().findViewById<RecyclerView>(ViewIds.offersList)
            .show()
        offersAdapter.items = items
    }
    
    override fun onOfferSelected(offer: Offer) {
        presenter.openOffer(offer)
    }
    
    /**
     * Adapters belong to the fragment instance, not the view, so their items and selected
     * positions outlive onDestroyView. With no context they stay null and every adapter call
     * becomes a no-op.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.also { context ->
            val layout = R.layout.rounded_spinner_item
            val textId = R.id.sortingTypeName
            categoryAdapter = SpinnerAdapter(context, layout, textId)
            sortOrderAdapter = SpinnerAdapter(context, layout, textId)
            distanceAdapter = SpinnerAdapter(context, layout, textId)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_local_offers,
            container,
            false
        )
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * Uses the title argument when present, otherwise the default string.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(
            arguments?.getString(ARG_TITLE) ?: getString(R.string.lifestyle_local_offers_title)
        )

        val categorySpinner = requireView().findViewById<Spinner>(ViewIds.categorySpinner)
        val recentSpinner = requireView().findViewById<Spinner>(ViewIds.recentSpinner)
        val distanceSpinner = requireView().findViewById<Spinner>(ViewIds.distanceSpinner)

        categorySpinner.adapter = categoryAdapter
        recentSpinner.adapter = sortOrderAdapter
        distanceSpinner.adapter = distanceAdapter

        // Saved positions are applied without animation before the shared listener is attached
        // below.
        categoryAdapter?.selectedPosition?.also {
            categorySpinner.setSelection(it, false)
        }
        sortOrderAdapter?.selectedPosition?.also {
            recentSpinner.setSelection(it, false)
        }
        distanceAdapter?.selectedPosition?.also {
            distanceSpinner.setSelection(it, false)
        }

        // The same listener serves all three spinners; it tells them apart by the type of the
        // selected item, not by the spinner.
        categorySpinner.setItemSelectedListener(spinnerSelectionListener)
        recentSpinner.setItemSelectedListener(spinnerSelectionListener)
        distanceSpinner.setItemSelectedListener(spinnerSelectionListener)
        requireView().findViewById<RecyclerView>(ViewIds.offersList).also { recyclerView ->
            recyclerView.adapter = offersAdapter
        }
    }

    /**
     * Delegates opening of the offer details to the navigation listener.
     *
     * @param offerId An offer ID to display.
     * @param providerId Represents offer provider.
     */
    override fun openOfferDetails(offerId: String, providerId: String) {
        // Does nothing when no navigation listener is attached.
        listener?.openOfferDetails(offerId, providerId)
    }
}
