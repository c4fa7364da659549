/*
 * Hosts the services list and the open requests list as tabs and relays their navigation events to
 * the listener. Because it implements FormClickView and RequestView, child taps on a form or a
 * request arrive here. They are forwarded to the FormOpenView listener with both ids unchanged.
 * showOpenRequestsCount writes a count into the second tab's label. onViewCreated sets the
 * activity title from the arguments or from a default string.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.servicerequest.view.FormClickView
import app.servicerequest.view.FormOpenView
import app.servicerequest.view.RequestView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseModelFragment
import com.welravia.src.R
import com.google.android.material.tabs.TabLayout
import contract.AmenityModuleContract

class ServicesTabsFragment : BaseModelFragment<FormOpenView>(), FormClickView, RequestView {

    override fun getCallbacksClass(): Class<FormOpenView> = FormOpenView::class.java

    override fun handleFormClick(formId: String?, providerId: String?) {
        getListener()?.handleFormClick(formId, providerId)
    }
    override fun openRequestDetails(requestId: String?, providerId: String?) {
        // Opening a request is forwarded as openRequestDetails with the request id in the first
        // position.
        getListener()?.openRequestDetails(requestId, providerId)
    }
    /**
     * Order matters here, because showOpenRequestsCount assumes the open requests tab sits at
     * index 1.
     */
    override fun tabFragments(): List<BaseFragment<out AmenityModuleContract>> = listOf(
        ServicesListFragment.newInstance(),
        OpenRequestsFragment.newInstance()
    )

    override fun showOpenRequestsCount(openRequestsCount: Int) {
        // A count of 3 formats lifestyle_open_requests_count with 3. If fewer than two tabs exist,
        // getTabAt returns null and the label is left unchanged.
        findCachedView<TabLayout>(ViewIds.tabLayout).getTabAt(1)?.apply {
            text = getString(R.string.lifestyle_open_requests_count, openRequestsCount)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance(null) still stores the key, but its null value makes getString return null,
        // so the default services title is used.
        activity?.title = arguments?.getString(KEY_SERVICES_TITLE) ?: getString(
            R.string.lifestyle_services
        )
        // Asks the activity to rebuild its options menu for this screen.
        activity?.invalidateOptionsMenu()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = hashMapOf<Int, View>()

    private inline fun <reified V> findCachedView(id: Int): V where V : View {
        val view = viewCache[id]
            ?: view?.findViewById<V>(id)?.also { viewCache[id] = it }
        return view as V
    }

    companion object {
        val TAG = ServicesTabsFragment::class.java.simpleName

        private const val KEY_SERVICES_TITLE = "args_services_title"

        fun newInstance(title: String?) = ServicesTabsFragment().apply {
            arguments = bundleOf(KEY_SERVICES_TITLE to title)
        }
    }
}
