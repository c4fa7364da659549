/*
 * Shows a list of providers in a RecyclerView, or an empty-list panel with a title, description
 * and image when the presenter reports an error. The presenter pushes data through setUpAdapter
 * and showErrorDialog, and each toggles which of the two views is visible. Row taps go from the
 * adapter to the presenter, which can ask the host, through the callbacks from the base fragment,
 * to open a provider's details. Views are looked up by id through a cache that lives only as long
 * as the fragment's view.
 */
package com.welravia.mainapp.servicesandoffers.view.providers.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.servicesandoffers.model.Provider
import com.welravia.mainapp.servicesandoffers.model.ProviderCategory
import com.welravia.mainapp.servicesandoffers.presenter.providers.ProvidersListPresenter
import com.welravia.mainapp.servicesandoffers.view.providers.adapters.ProviderRecyclerViewAdapter
import com.welravia.mainapp.servicesandoffers.view.providers.adapters.ProvidersAdapterCallback
import com.welravia.src.R

import provider.view.ProviderInfoView
import provider.view.ProviderListView

class ProvidersListFragment : BaseMvpFragment<ProviderInfoView>(),
    ProviderListView,
    ProvidersAdapterCallback {

    /**
     * Must be assigned before any row is tapped, or onProviderSelected throws for an uninitialized
     * property.
     */
    lateinit var presenter: ProvidersListPresenter

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun openProviderInfo(providerId: String?) {
        getCallbacks()?.openProviderInfo(providerId)
    }

    override fun getCallbacksClass(): Class<ProviderInfoView> {
        return ProviderInfoView::class.java
    }

    override fun setUpAdapter(providers: List<Provider>, categories: List<ProviderCategory>) {
        (findCachedViewById(ViewIds.emptyListView) as ConstraintLayout).hide()
        (findCachedViewById(ViewIds.recyclerView) as RecyclerView).show()
        // The adapter gets categories first and then the provider list, both replacing what it
        // held before.
        adapter.categories = categories
        adapter.mProviders = providers
    }

    /**
     * Maps a view id to the view found for it, keeping insertion order.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Looks the view up once and keeps it for later calls until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // A miss is not stored, so a lookup made before the view exists, or for an id not in the
        // layout, returns null and is retried on the next call.
        if (view == null) {
            val v = this.view
            if (v != null) {
                view = v.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
        }
        return view
    }

    override fun onProviderSelected(provider: Provider) {
        presenter.onProviderClicked(provider)
    }


    override fun showErrorDialog(title: String, description: String, imageResId: Int) {
        (findCachedViewById(ViewIds.emptyListTitle) as TextView).text = title
        (findCachedViewById(ViewIds.emptyListDescription) as TextView).text = description
        (findCachedViewById(ViewIds.emptyListImage) as ImageView).setImageResource(imageResId)
        (findCachedViewById(ViewIds.emptyListView) as ConstraintLayout).show()
        (findCachedViewById(ViewIds.recyclerView) as RecyclerView).hide()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache here stops a recreated view from being served views from the
        // destroyed one.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the default title when no arguments were set or the stored title is null,
        // as create allows.
        activity?.title = arguments?.getString("args_providers_title")
            ?: getString(R.string.lifestyle_local_businesses)

        (findCachedViewById(ViewIds.recyclerView) as RecyclerView)
            .addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        (findCachedViewById(ViewIds.recyclerView) as RecyclerView).adapter = adapter
    }

    /**
     * Created once per fragment, so its data outlives view recreation.
     */
    private val adapter = ProviderRecyclerViewAdapter(this)

    companion object {

        fun create(providersTitle: String?): ProvidersListFragment {
            return ProvidersListFragment().apply {
                // The key must match the one read in onViewCreated.
                arguments = bundleOf("args_providers_title" to providersTitle)
            }
        }
    }
}
