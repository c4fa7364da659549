/*
 * Shows the list of buildings the signed-in user may pick, with a toolbar search field and a
 * logout item, and forwards every user action to a Moxy-injected BuildingsPresenter. The presenter
 * drives the screen back through the BuildingsView methods: it pushes the list to show, toggles a
 * modal progress dialog, reports errors as toasts and asks for navigation. Navigation goes to the
 * NavigationView callbacks returned by getCallbacks(). Search text is passed to the presenter on
 * every change, and the presenter answers by calling showBuildings with the filtered list.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.buildings.model.AuthorizedBuilding
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.login.presenter.BuildingsPresenter
import com.welravia.mainapp.login.view.adapters.BuildingSelectionListener
import com.welravia.mainapp.login.view.adapters.BuildingsListAdapter
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_list.*
import moxy.presenter.InjectPresenter
import app.auth.view.BuildingsView
import app.auth.view.NavigationView

class BuildingSelectionFragment : BaseMvpFragment<NavigationView>(),
    BuildingsView,
    BuildingSelectionListener {

    /**
     * Created once per fragment instance, so it lives longer than the view; the click listener and
     * the RecyclerView binding are attached again in each onViewCreated.
     */
    private val adapter: BuildingsListAdapter = BuildingsListAdapter()

    override fun onBuildingSelected(selectedBuilding: AuthorizedBuilding) {
        presenter.onBuildingSelected(selectedBuilding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.buildings)

        // Taps on list rows come back through onBuildingSelected and go on to the presenter.
        adapter.clickListener = this

        recyclerView.adapter = adapter
    }

    override fun showError(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressIndicator(visible: Boolean) {
        val tag = "ProgressDialogFragment"
        // The tag lookup keeps at most one progress dialog: a second show request returns early,
        // and a hide request with no dialog does nothing.
        val fragment = childFragmentManager.findFragmentByTag(tag)
        val df = fragment as? DialogFragment

        if (visible) {
            if (df != null) return

            val progressDialog = ProgressDialogFragment.newInstanceFromResources(R.string.login_progress_dialog_message)
            // Not cancelable, so only a later showProgressIndicator(false) removes it.
            progressDialog.isCancelable = false
            progressDialog.show(childFragmentManager, tag)
        } else {
            df?.dismiss()
        }
    }

    override fun showBuildings(buildings: List<AuthorizedBuilding>) {
        adapter.buildings = buildings
    }

    override fun openHomeScreen() {
        getCallbacks()?.openHomeScreen()
    }

    override fun goBack() {
        getCallbacks()?.goBack()
    }

    override fun getCallbacksClass(): Class<NavigationView> {
        return NavigationView::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives onCreateOptionsMenu, and the search and
        // logout items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_building_selection, menu)

        val searchManager = context?.getSystemService(Context.SEARCH_SERVICE) as? SearchManager

        val searchItem = menu.findItem(R.id.building_search)
        // The cast fails if the building_search item's action view is not an appcompat SearchView.
        val searchView = searchItem.actionView as SearchView
        // The searchable configuration is set only when the search service is available; filtering
        // below works either way.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting is consumed with no action, because filtering already happens on each
            // text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke, including an empty string after clearing the field, is sent to
                // the presenter for filtering.
                presenter.filterBuildings(newText)
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.logout) {
            presenter.clearSession()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * The getter builds a new fragment on every access, so two reads give two different
         * instances.
         */
        val instance: BuildingSelectionFragment
            get() = BuildingSelectionFragment()
    }

    @InjectPresenter
    lateinit var presenter: BuildingsPresenter
}
