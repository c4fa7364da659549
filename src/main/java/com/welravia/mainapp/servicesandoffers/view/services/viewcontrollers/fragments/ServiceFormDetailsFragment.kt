/*
 * Shows one service request form in a list and passes a submission on to a presenter. The fragment
 * inflates a list layout and attaches a FormAdapter whose submission callbacks come back to this
 * fragment. The presenter fills the adapter through showOccupantData. A chosen ServiceRequest goes
 * from the adapter through onServiceSelected to presenter.submitRequest. Validation failures come
 * back through showValidationError as a dialog, and backToList is forwarded to the listener. The
 * form id travels in the arguments bundle from newInstance to createPresenter, and presenter must
 * be assigned before any submission.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.servicerequest.view.ServiceFormView
import app.servicerequest.view.ServiceListView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.servicesandoffers.model.Provider
import com.welravia.mainapp.servicesandoffers.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.mainapp.servicesandoffers.presenter.services.ServiceFormDetailsPresenter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.FormAdapter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.ServicesAdapterServiceCallback
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.src.R

class ServiceFormDetailsFragment : BaseFragment<ServiceListView>(), ServiceFormView, ServicesAdapterServiceCallback {

    /**
     * Built once per fragment instance. Because of retainInstance, the same adapter and its data
     * outlive view recreation and are reattached in onViewCreated.
     */
    private val formAdapter: FormAdapter =
        FormAdapter(submissionListener = this)
    
    /**
     * getCallbacksClass is what the base class resolves the listener to, and listener calls
     * below go to it.
     */
    override fun getLayoutId(): Int = R.string.lifestyle_service

    override fun getCallbacksClass(): Class<ServiceListView> = ServiceListView::class.java

    override fun backToList() {
        listener?.backToList()
    }

    override fun onServiceSelected(serviceRequest: ServiceRequest) {
        presenter.submitRequest(serviceRequest)
    }

    override fun showOccupantData(
        provider: Provider?,
        form: ServiceRequestForm,
        occupant: Occupant?
    ) {
        formAdapter.setData(provider, form, occupant)
    }

    /**
     * A null message still opens the dialog, with empty text. Using childFragmentManager ties the
     * dialog to this fragment rather than to the activity.
     */
    override fun showValidationError(errorMessage: String?) {
        MessageDialogFragment.newInstance(errorMessage ?: "")
            .show(childFragmentManager, MessageDialogFragment.tag())
    }

    companion object {
        
        /**
         * The id is stored under the same key that createPresenter reads. A null id is kept in the
         * bundle and turns into an empty string there.
         */
        fun newInstance(serviceRequestFormId: String?) = ServiceFormDetailsFragment().apply {
            arguments = bundleOf(
                "service_request_form_id" to serviceRequestFormId
            )
        }
    }

    /**
     * Not assigned in this class. Reading it in onServiceSelected before something sets it throws
     * an uninitialized-property error.
     */
    lateinit var presenter: ServiceFormDetailsPresenter
    
    fun createPresenter(): ServiceFormDetailsPresenter {
        return ServiceFormDetailsPresenter(arguments?.getString("service_request_form_id") ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it formAdapter, across configuration changes instead of
        // recreating it.
        retainInstance = true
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
        // Cached views belong to the destroyed hierarchy. Dropping them makes the next lookup
        // search the new view again.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findCachedView<RecyclerView>(ViewIds.recyclerView).run {
            adapter = formAdapter
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = hashMapOf<Int, View>()

    /**
     * Returns the view for id from viewCache, or finds it in the current root and stores it on the
     * first hit. A miss is not cached, so a later call tries again. With no root and no cached
     * entry, casting null to the non-null V fails.
     */
    private inline fun <reified V> findCachedView(id: Int): V where V : View {
        val view = viewCache[id]
            ?: view?.findViewById<V>(id)?.also { viewCache[id] = it }
        return view as V
    }
}
