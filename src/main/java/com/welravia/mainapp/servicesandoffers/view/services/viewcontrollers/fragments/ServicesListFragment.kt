/*
 * Lists service request forms and switches between that list and an empty or error panel. The
 * presenter pushes results through showData, which shows the RecyclerView, hides the panel and
 * hands the forms to the adapter. showErrorDialog fills the panel's title, description and image
 * and shows the panel in place of the list. A tapped row goes to presenter.openServiceDetails, and
 * handleFormClick passes the form and provider ids on to the listener. Views are found through an
 * id cache that onDestroyView clears.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.servicerequest.view.FormClickView
import app.servicerequest.view.FormListView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestForm
import com.welravia.mainapp.servicesandoffers.presenter.services.ServicesListPresenter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.ServicesRecyclerViewAdapter
import com.welravia.src.R

class ServicesListFragment : BaseFragment<FormClickView>(), FormListView,ServicesRecyclerViewAdapter.OnFormClickListener {
    override fun getLayoutId(): Int =titleRes

    private val titleRes = R.string.lifestyle_services
    override fun getCallbacksClass(): Class<FormClickView> = FormClickView::class.java

    override fun handleFormClick(formId: String?, providerId: String?) {
        listener?.handleFormClick(formId, providerId)
    }

    override fun onFormClick(item: ServiceRequestForm) {
       // presenter is lateinit and not set in this class, so it must be assigned before the first
       // row tap.
       presenter.openServiceDetails(item)
    }

    override fun showData(services: List<ServiceRequestForm>) {
        findCachedView<ConstraintLayout>(ViewIds.emptyListView).run {
            this.hide()
        }
        findCachedView<RecyclerView>(ViewIds.recyclerView).run {
            this.show()
        }
        // The adapter field outlives the view, so forms set here stay on it and show again when
        // onViewCreated reattaches it.
        adapter.forms = services
    }

    /**
     * No dialog is opened here. The empty-list panel inside the layout shows the error, and
     * errorImage is used as a drawable resource id.
     */
    override fun showErrorDialog(title: String, description: String, errorImage: Int) {
        findCachedView<TextView>(ViewIds.emptyListTitle).apply { text = title }
        findCachedView<TextView>(ViewIds.emptyListDescription).apply { text = description }
        findCachedView<ImageView>(ViewIds.emptyListImage).apply { setImageResource(errorImage) }
        findCachedView<ConstraintLayout>(ViewIds.emptyListView).run {
            this.show()
        }
        findCachedView<RecyclerView>(ViewIds.recyclerView).run {
            this.hide()
        }
    }

    lateinit var presenter: ServicesListPresenter

    /**
     * Created with the fragment rather than with the view, so the same adapter instance serves
     * every view the fragment inflates.
     */
    private val adapter = ServicesRecyclerViewAdapter(this@ServicesListFragment)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is new after each view recreation, so the divider is added once per
        // view and does not stack.
        findCachedView<RecyclerView>(ViewIds.recyclerView).run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }
        findCachedView<RecyclerView>(ViewIds.recyclerView).run {
            adapter = this@ServicesListFragment.adapter
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = hashMapOf<Int, View>()

    /**
     * Checks viewCache first, then falls back to the current root view and caches any hit. With no
     * root and no cached entry, the cast of null to the non-null V fails.
     */
    private inline fun <reified V> findCachedView(id: Int): V where V : View {
        val view = viewCache[id]
            ?: view?.findViewById<V>(id)?.also { viewCache[id] = it }
        return view as V
    }

    companion object {

        fun newInstance() = ServicesListFragment()
    }
}
