/*
 * Lists the details of one service request in a RecyclerView. newInstance stores the request id,
 * and createPresenter builds the presenter from it. The presenter delivers the loaded request
 * through showDetails, which gives it to the adapter. The adapter was created with this fragment
 * as its ServicesAdapterIdCallback and calls back with a link. The fragment opens that link
 * through a view intent. The adapter is a field, so the same instance is attached again whenever
 * the view is recreated.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.makeViewLinkIntent
import com.welravia.mainapp.core.utils.startIfResolvable
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestInfoPresenter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.RequestInfoRecyclerViewAdapter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.ServicesAdapterIdCallback
import com.welravia.src.R
import contract.AmenityModuleContract
import kotlinx.android.synthetic.main.fragment_list.*
import app.servicerequest.view.ServiceDetailView

class RequestInfoFragment : BaseFragment<AmenityModuleContract>(), ServiceDetailView, ServicesAdapterIdCallback {

    companion object {
        private const val ARG_REQUEST_ID = "args_request_id"

        fun newInstance(requestId: String) =
            RequestInfoFragment().apply {
                arguments = bundleOf(ARG_REQUEST_ID to requestId)
            }
    }

    override fun getLayoutId(): Int = R.string.lifestyle_request_info_section

    lateinit var presenter: RequestInfoPresenter
    /**
     * It is created at construction, before any view exists. It holds this fragment as its
     * callback for link taps.
     */
    private val adapter = RequestInfoRecyclerViewAdapter(this)

    override fun getCallbacksClass() = AmenityModuleContract::class.java

    /**
     * A missing id argument falls back to an empty string, because the presenter's constructor
     * receives a non-null String.
     */
    fun createPresenter() = RequestInfoPresenter(arguments?.getString(ARG_REQUEST_ID) ?: "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on each view creation. The decoration is added to the new RecyclerView, so it
        // is not doubled.
        recyclerView.addItemDecoration(SpacingItemDecoration())
        recyclerView.adapter = adapter
    }

    override fun showDetails(serviceRequest: ServiceRequest) {
        // Assigning the property is the only refresh step here. The adapter receives the whole
        // request at once.
        adapter.serviceRequest = serviceRequest
    }

    override fun onServiceIdChanged(website: String) {
        // The argument is used as a link. The launch goes through startIfResolvable, with
        // startActivity as the action.
        makeViewLinkIntent(website).startIfResolvable { startActivity(it) }
    }
}
