/*
 * Lists scenes from SollarixRoutinesScenesPresenter with the current choice marked and confirms
 * that choice through the presenter. No provider method is given, so Moxy builds the presenter
 * with its no-argument constructor. The same instance goes to the adapter in onCreate, so row taps
 * and the save item both reach it. The presenter pushes the list through showScenes and asks to
 * leave through goBack, which goes to the host.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesScenesPresenter
import com.welravia.mainapp.sollarix.view.SollarixBasicView
import com.welravia.mainapp.sollarix.view.TriggerPickerView
import com.welravia.mainapp.sollarix.view.adapters.SollarixRoutineScenesAdapter
import com.welravia.src.R
import moxy.presenter.InjectPresenter

/**
 * Lets the user pick the scene a routine plays; save sends the choice back (sollarix_scene_picked).
 */
class SollarixRoutineScenesFragment : BaseMvpFragment<SollarixBasicView>(), TriggerPickerView {

    companion object {
        val tag: String = SollarixRoutineScenesFragment::class.java.simpleName

        fun newInstance() = SollarixRoutineScenesFragment()
    }

    private lateinit var adapter: SollarixRoutineScenesAdapter

    @InjectPresenter
    lateinit var presenter: SollarixRoutinesScenesPresenter

    override fun getCallbacksClass(): Class<SollarixBasicView> = SollarixBasicView::class.java

    override fun showScenes(scenes: List<SollarixScene>, selectedScene: SollarixScene?) {
        // The nullable selection goes to the adapter in the same call as the list.
        adapter.submitScenes(scenes, selectedScene)
    }

    override fun goBack() {
        // Dropped when there is no host listener.
        listener?.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Runs after super.onCreate, when the injected presenter is available; the adapter lives
        // as long as the fragment, not its view.
        adapter = SollarixRoutineScenesAdapter(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_save) {
            presenter.confirmSelection()
            // Returning true marks the save item as handled, so the menu call stops here.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This layout is found by ViewIds.ID_RECYCLER_VIEW, not the recyclerView id the routine
        // details screen uses.
        with(view.findViewById<RecyclerView>(ViewIds.ID_RECYCLER_VIEW)) {
            addItemDecoration(SpacingItemDecoration())
            // The qualified this picks the fragment's adapter field over the RecyclerView's own
            // adapter property.
            adapter = this@SollarixRoutineScenesFragment.adapter
        }
    }
}
