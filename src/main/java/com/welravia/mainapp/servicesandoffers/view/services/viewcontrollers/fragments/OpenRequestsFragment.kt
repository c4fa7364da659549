/*
 * Shows the list of open service requests. A presenter pushes data, the open-request count,
 * loading state and errors in through the RequestListView methods. The fragment switches between
 * the recycler view and the empty/error view to match. Item taps go back to the presenter, which
 * answers with openRequestDetails; that call and the count are passed on to the host listener. The
 * presenter is lateinit, so it must be set before onResume or the first tap.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.presenter.services.OpenRequestsPresenter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.OpenRequestRecyclerViewAdapter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.ServicesAdapterClickCallback
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_list.*
import app.servicerequest.view.RequestListView
import app.servicerequest.view.RequestView

class OpenRequestsFragment : BaseFragment<RequestView>(), RequestListView, ServicesAdapterClickCallback {

    lateinit var presenter: OpenRequestsPresenter

    override fun getLayoutId() = R.string.lifestyle_open_requests

    /**
     * Created with the fragment, not the view, with this as the click callback so that taps reach
     * onServiceClicked.
     */
    private val adapter = OpenRequestRecyclerViewAdapter(this)

    override fun getCallbacksClass() = RequestView::class.java

    /**
     * Hides both empty-state views before showing the list, so the list replaces an earlier error
     * state.
     */
    override fun showData(services: MutableList<ServiceRequest>) {
        emptyListTitle.hide()
        emptyListView.hide()
        recyclerView.show()
        adapter.setItems(services)
    }

    override fun showOpenRequestsCount(count: Int) {
        // Does nothing when no listener is attached.
        listener?.showOpenRequestsCount(count)
    }

    /**
     * Shows no dialog: it hides the list and shows the empty view with only the title text, since
     * the description and image are hidden.
     */
    override fun showErrorDialog(title: String, description: String, errorCode: Int) {
        emptyListTitle.text = title
        emptyListDescription.hide()
        emptyListImage.hide()
        emptyListTitle.show()
        emptyListView.show()
        recyclerView.hide()
    }

    /**
     * The loading state is drawn by the adapter, not by a separate view.
     */
    override fun setLoading(show: Boolean) {
        adapter.setLoading(show)
    }

    override fun onServiceClicked(item: ServiceRequest) {
        presenter.onServiceRequestClicked(item)
    }

    override fun openRequestDetails(serviceRequestId: String?, providerId: String?) {
        listener?.openRequestDetails(serviceRequestId, providerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_list, container, false)

    /**
     * Runs on every resume, so returning from the details screen logs the view again.
     */
    override fun onResume() {
        super.onResume()
        presenter.logOpenRequestsViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic recyclerView exists only once the view is inflated, so the adapter is
        // attached here rather than earlier.
        recyclerView.adapter = adapter
    }

    companion object OpenRequestsFragmentFactory {
        fun newInstance() = OpenRequestsFragment()
    }
}
