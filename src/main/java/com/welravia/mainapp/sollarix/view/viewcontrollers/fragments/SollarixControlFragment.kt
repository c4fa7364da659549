/*
 * Shows rooms from SollarixControlPresenter in a list, and switches to a loading state, an error
 * text or an empty-list panel when the presenter asks for it. The presenter drives the screen
 * through the RoutinesListView methods, and the adapter is built with the presenter so that item
 * actions reach it. The adapter is made once in onCreate, attached to the list in onViewCreated
 * and detached in onDestroyView. openThermostat passes the chosen id to the host's ThermostatView2
 * callbacks. The show methods call requireView, so they work only while the view exists.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.sollarix.model.Room2
import com.welravia.mainapp.sollarix.presenter.SollarixControlPresenter
import com.welravia.mainapp.sollarix.view.RoutinesListView
import com.welravia.mainapp.sollarix.view.ThermostatView2
import com.welravia.mainapp.sollarix.view.adapters.SollarixControlAdapter
import com.welravia.src.R
import moxy.presenter.InjectPresenter

class SollarixControlFragment: BaseFragment<ThermostatView2>(), RoutinesListView {

    @InjectPresenter
    lateinit var presenter: SollarixControlPresenter

    private lateinit var adapter: SollarixControlAdapter

    override fun getCallbacksClass(): Class<ThermostatView2> = ThermostatView2::class.java

    @StringRes
    override fun getLayoutId() = R.string.sollarix_tab_control

    /**
     * The title, subtitle and image are filled in even when isEmpty is false; the two visibility
     * lines then keep the panel and the list apart, e.g. isEmpty true shows the panel and hides
     * the list.
     */
    override fun showEmptyListView(isEmpty: Boolean, title: String?, subtitle: String?, imageRes: Int) {
        requireView().findViewById<TextView>(ViewIds.ID_EMPTY_LIST_VIEW_TITLE).text = title
        requireView().findViewById<TextView>(ViewIds.ID_EMPTY_LIST_VIEW_DESCRIPTION).text = subtitle
        requireView().findViewById<ImageView>(ViewIds.ID_EMPTY_LIST_VIEW_IMAGE).setImageResource(imageRes)

        requireView().findViewById<ConstraintLayout>(ViewIds.ID_EMPTY_LIST_CONTAINER).visibility = if (isEmpty) VISIBLE else GONE
        requireView().findViewById<RecyclerView>(ViewIds.ID_RECYCLER_VIEW).visibility = if (isEmpty) GONE else VISIBLE
    }

    override fun showProgress(show: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.ID_PROGRESS).visibility = if (show) VISIBLE else GONE
    }

    /**
     * The text is set even when hiding, so a null error clears the old message.
     */
    override fun showError(show: Boolean, error: String?) {
        with(requireView().findViewById<TextView>(ViewIds.ID_ERROR)) {
            visibility = if (show) VISIBLE else GONE
            text = error
        }
    }

    override fun showRooms(rooms: List<Room2>) {
        adapter.updateRooms(rooms)
    }

    /**
     * If no callbacks object is available, the request is dropped without error.
     */
    override fun openThermostat(thermostatId: Long) {
        getCallbacks()?.openThermostat(thermostatId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = SollarixControlAdapter(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sollarix_control, container, false)
    }

    override fun onDestroyView() {
        // Detaching lets the old RecyclerView be released while the adapter, made in onCreate,
        // lives on.
        view?.findViewById<RecyclerView>(ViewIds.ID_RECYCLER_VIEW)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<RecyclerView>(ViewIds.ID_RECYCLER_VIEW)) {
            addItemDecoration(SpacingItemDecoration())
            // The qualifier is needed because inside with, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SollarixControlFragment.adapter
        }
    }

    companion object {
        fun newInstance() = SollarixControlFragment()
    }
}
