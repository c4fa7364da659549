/*
 * Shows the routine that SollarixRoutineDetailsPresenter builds and passes that presenter's
 * navigation requests on to the host listener. The presenter is made once from the routine_id_arg
 * argument and also handed to the adapter, so row taps reach it directly. The presenter calls back
 * through the SollarixRoutinesView methods below to fill the adapter, set the title, toggle
 * progress and the save item, and open the trigger, accessory, scene or description screens. The
 * save item only forwards to openRoutineDescription.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineDetailsPresenter
import com.welravia.mainapp.sollarix.view.SollarixRoutinesView
import com.welravia.mainapp.sollarix.view.SollarixTriggersView
import com.welravia.mainapp.sollarix.view.adapters.SollarixRoutineDetailsAdapter
import com.welravia.src.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Shows a routine being created or edited: its trigger, accessories and scene; save moves on to
 * the description screen.
 */
class SollarixRoutineDetailsFragment : BaseMvpFragment<SollarixTriggersView>(), SollarixRoutinesView {

    companion object {
        val tag: String = SollarixRoutineDetailsFragment::class.java.simpleName

        /** @param routineId id of the routine to edit, or `null` for a new one */
        fun newInstance(routineId: Long?) = SollarixRoutineDetailsFragment().apply {
            // A null id is stored as a null value, which getLong in createPresenter reads back as
            // its -1 default.
            arguments = bundleOf("routine_id_arg" to routineId)
        }
    }

    /**
     * Created in onCreate rather than per view, so its data survives when the RecyclerView is
     * inflated again.
     */
    private lateinit var adapter: SollarixRoutineDetailsAdapter

    @InjectPresenter
    lateinit var presenter: SollarixRoutineDetailsPresenter

    override fun getCallbacksClass(): Class<SollarixTriggersView> = SollarixTriggersView::class.java

    @ProvidePresenter
    fun createPresenter() = SollarixRoutineDetailsPresenter(arguments?.getLong("routine_id_arg", -1).takeIf { it != -1L })

    override fun showRoutineDetails(routine: SollarixRoutine) {
        adapter.swapData(routine)
    }

    override fun showTitle(title: String) {
        activity?.title = title
    }

    override fun showProgress(shown: Boolean) {
        // requireView throws when there is no view, so this must only arrive between onCreateView
        // and onDestroyView.
        requireView().findViewById<ProgressBar>(ViewIds.progress).isVisible = shown
    }

    override fun showSaveButton(shown: Boolean) {
        // setMenuVisibility shows or hides this fragment's whole options menu, here the inflated
        // menu_save.
        setMenuVisibility(shown)
    }

    override fun openNewTriggerScreen() {
        // With no host listener the request is dropped.
        listener?.openNewTriggerScreen()
    }

    override fun openNewAccessoriesScreen(excludedDevices: LongArray) {
        listener?.openNewAccessoriesScreen(excludedDevices)
    }

    override fun openRoutineDescriptionScreen(routine: SollarixRoutine) {
        listener?.openRoutineDescriptionScreen(routine)
    }

    override fun openSceneSelectionScreen() {
        listener?.openSceneSelectionScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Runs after super.onCreate so the injected presenter exists before the adapter takes it.
        adapter = SollarixRoutineDetailsAdapter(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_save) {
            presenter.openRoutineDescription()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sollarix_list_empty_plus, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<RecyclerView>(ViewIds.recyclerView)) {
            // Each new view gets its own decoration, since the RecyclerView is a fresh inflation.
            addItemDecoration(SpacingItemDecoration())
            // Inside with, a bare adapter means the RecyclerView's property, so the qualified this
            // is needed to reach the fragment's field.
            adapter = this@SollarixRoutineDetailsFragment.adapter
        }
    }
}
