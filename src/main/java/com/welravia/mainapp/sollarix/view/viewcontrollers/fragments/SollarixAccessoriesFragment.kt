/*
 * Shows rooms and their accessories in a list so the user can pick devices to add, leaving out the
 * device ids passed in the arguments. The presenter is built from the excluded-ids array, and the
 * adapter is built with that presenter so that taps on items go back to it. The presenter sends
 * data back through showAccessories. The save menu item hands off to presenter.onSaveClicked, and
 * goBack passes control to the host's BackNavigable callbacks. The adapter lives as long as the
 * fragment, while the list view is rebuilt: it is attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.model.RoomWithAccessories
import com.welravia.mainapp.sollarix.presenter.SollarixAccessoriesPresenter
import com.welravia.mainapp.sollarix.view.AccessoriesView
import com.welravia.mainapp.sollarix.view.BackNavigable
import com.welravia.mainapp.sollarix.view.adapters.SollarixAccessoriesAdapter
import com.welravia.src.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SollarixAccessoriesFragment : BaseMvpFragment<BackNavigable>(), AccessoriesView {

    @InjectPresenter
    lateinit var presenter: SollarixAccessoriesPresenter

    private lateinit var adapter: SollarixAccessoriesAdapter

    override fun getCallbacksClass(): Class<BackNavigable> = BackNavigable::class.java

    @ProvidePresenter
    fun createPresenter(): SollarixAccessoriesPresenter {
        // With no arguments, or no array under the key, an empty array is used, so no device is
        // excluded; newInstance is what sets the key.
        return SollarixAccessoriesPresenter(excludedDevices = arguments?.getLongArray(EXCLUDED_DEVICES_ARG) ?: longArrayOf())
    }
    /**
     * Relies on adapter having been assigned in onCreate; the selected ids are passed along with
     * the rooms so the adapter can mark them.
     */
    override fun showAccessories(roomsWithAccessories: List<RoomWithAccessories>, selectedDevices: Set<Long>) {
        adapter.updateRooms(roomsWithAccessories, selectedDevices)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(R.string.sollarix_add_accessories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)

        // Built once per fragment, not once per view, so the same adapter and its data are
        // reattached after the view is recreated.
        adapter = SollarixAccessoriesAdapter(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_list, container, false)

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView be released while the longer-lived
        // adapter stays.
        view?.findViewById<RecyclerView>(ViewIds.ID_RECYCLER_VIEW)?.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the save item as handled; any other item goes to the default
        // handling.
        return if(item.itemId == R.id.menu_item_save) {
            presenter.onSaveClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler: RecyclerView = requireView().findViewById(ViewIds.ID_RECYCLER_VIEW)
        // Each new view gets a new RecyclerView, so one decoration is added per view and none pile
        // up.
        recycler.addItemDecoration(SpacingItemDecoration())
        recycler.adapter = adapter
    }

    override fun goBack() {
        getCallbacks()?.goBack()
    }

    companion object {
        private val TAG = SollarixAccessoriesFragment::class.java.simpleName
        const val EXCLUDED_DEVICES_ARG = "excluded_devices_arg"
        fun getTagName() = TAG
        /**
         * Stores the ids under EXCLUDED_DEVICES_ARG, where createPresenter reads them back.
         */
        fun newInstance(excludedDevices: LongArray): SollarixAccessoriesFragment {
            return SollarixAccessoriesFragment().apply {
                arguments = bundleOf(EXCLUDED_DEVICES_ARG to excludedDevices)
            }
        }
    }
}
