/*
 * Shows the guest list in a RecyclerView and passes navigation and error display between the
 * injected presenter and the host. The adapter is built once in onCreate from the presenter, so
 * item events reach the presenter. It is attached to the list in onViewCreated and detached in
 * onDestroyView, which lets one adapter outlive several view instances. The presenter calls back
 * through the view interface: navigation requests go to the host listener, and errors appear
 * either as a dialog or as inline text.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.sollarix.presenter.SollarixGuestsPresenter
import com.welravia.mainapp.sollarix.view.GuestAccessNavigationView
import com.welravia.mainapp.sollarix.view.GuestAccessView2
import com.welravia.mainapp.sollarix.view.adapters.SollarixGuestsAdapter
import com.welravia.src.R
import javax.inject.Inject

class SollarixGuestsFragment : BaseFragment<GuestAccessNavigationView>(), GuestAccessView2 {
    @Inject
    lateinit var presenter: SollarixGuestsPresenter

    /**
     * Created once per fragment instance in onCreate and reused when the view is recreated; only
     * its attachment to the RecyclerView follows the view lifecycle.
     */
    private lateinit var adapter: SollarixGuestsAdapter

    override fun getLayoutId() = R.string.sollarix_tab_guests

    override fun getCallbacksClass(): Class<GuestAccessNavigationView> = GuestAccessNavigationView::class.java

    companion object {
        private val tag = SollarixGuestsFragment::class.java.simpleName

        fun newInstance(): SollarixGuestsFragment {
            return SollarixGuestsFragment()
        }
    }

    override fun openNewGuestScreen() {
        // The safe call means the request is silently dropped when no host listener is attached.
        listener?.openNewGuestScreen()
    }

    override fun showErrorDialog(errorMessage: String) {
        // Uses childFragmentManager, so the dialog belongs to this fragment rather than to the
        // activity.
        MessageDialogFragment.newInstance(errorMessage).
        show (childFragmentManager,
            MessageDialogFragment.tag())
    }

    override fun openReshareGuestAccessScreen(id: Long) {
        listener?.openReshareGuestAccessScreen(id)
    }

    override fun showError(show: Boolean, message: String?) {
        // view!! throws if this runs before onCreateView or after onDestroyView; hiding with a
        // null message also clears the old text.
        view!!.findViewById<TextView>(ViewIds.error).visibility = if (show) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(ViewIds.error).text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

       setHasOptionsMenu(false)

        // The presenter must already be injected here, because reading an uninitialised lateinit
        // property throws.
        adapter = SollarixGuestsAdapter (presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sollarix_list_empty_image, container, false)
    }

    override fun onDestroyView() {
        // Runs before super so the view can still be found; clearing the adapter lets the
        // surviving adapter drop its link to the destroyed RecyclerView.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add item is consumed (returning true); every other item goes to the default
        // handling.
        return if (item.itemId == R.id.menu_item_add) {
            presenter.onAddGuestClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = view.findViewById<RecyclerView>(ViewIds.recyclerView)

        // Each onViewCreated inflates a fresh RecyclerView, so the decoration is added once per
        // list rather than stacking.
        list.addItemDecoration(SpacingItemDecoration())
        list.adapter = adapter
    }

}
