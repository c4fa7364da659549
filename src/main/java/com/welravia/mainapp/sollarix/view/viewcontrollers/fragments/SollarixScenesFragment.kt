/*
 * Lists scenes and marks which ones are running, with SollarixScenesPresenter deciding what is
 * shown. The presenter calls showScenes with the scenes and a set of running scene ids, and
 * SollarixSceneAdapter renders them. The adapter is also given the presenter. When there are no
 * scenes, the presenter swaps in the empty view, and errors appear as inline text. Adding or
 * opening a scene goes through the presenter and then out to listener as navigation.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.mainapp.sollarix.presenter.SollarixScenesPresenter
import com.welravia.mainapp.sollarix.view.SceneListView
import com.welravia.mainapp.sollarix.view.SceneNavigationView
import com.welravia.mainapp.sollarix.view.adapters.SollarixSceneAdapter
import com.welravia.src.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import moxy.presenter.InjectPresenter

/**
 * Shows the list of scenes
 */
class SollarixScenesFragment : BaseFragment<SceneNavigationView>(), SceneListView {

    companion object {
        private val tag: String = SollarixScenesFragment::class.java.simpleName

        /**
         * Creates a new instance of [SollarixScenesFragment]
         */
        fun newInstance(): SollarixScenesFragment {
            return SollarixScenesFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: SollarixScenesPresenter

    override fun getCallbacksClass(): Class<SceneNavigationView> = SceneNavigationView::class.java

    /**
     * Created once in onCreate and kept while the view is recreated. Each new RecyclerView is
     * attached to it in onViewCreated and detached in onDestroyView.
     */
    private lateinit var scenesAdapter: SollarixSceneAdapter

    override fun getLayoutId(): Int = R.string.sollarix_tab_scenes

    override fun showEmptyListView(visible: Boolean, title: String?, message: String?) {
        // Title and message are set whether the empty view is shown or hidden, and a null value
        // leaves the text empty. When visible is true the empty view shows and the list hides;
        // false does the reverse.
        requireView().findViewById<TextView>(ViewIds.emptyListTitle).text = title
        requireView().findViewById<TextView>(ViewIds.emptyListMessage).text = message
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyListView).isVisible = visible
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).isVisible = !visible
    }

    override fun showProgress(visible: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.progress).apply {
            isVisible = visible
        }
    }

    override fun showError(visible: Boolean, message: String?) {
        requireView().findViewById<TextView>(ViewIds.error).apply {
            isVisible = visible
        }
        // The message is written even when the error is hidden, so a null message clears old text.
        requireView().findViewById<TextView>(ViewIds.error).text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // presenter must already be injected here, because reading the lateinit field earlier
        // throws.
        scenesAdapter = SollarixSceneAdapter(presenter)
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
        return inflater.inflate(R.layout.fragment_sollarix_list_empty_plus, container, false)
    }

    override fun onDestroyView() {
        // scenesAdapter outlives the view, so clearing it detaches the outgoing RecyclerView from
        // the adapter.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add item and the floating add button both call presenter.onAddSceneClicked.
        return if (item.itemId == R.id.menu_item_add) {
            presenter.onAddSceneClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FloatingActionButton>(ViewIds.addButton)
            .setOnClickListener {
                presenter.onAddSceneClicked()
            }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            adapter = scenesAdapter
        }
    }

    override fun openSceneDetailsScreen(sceneId: Long) {
        // Navigation is left to listener; with no listener the call does nothing.
        listener?.openSceneDetailsScreen(sceneId)
    }

    override fun showScenes(scenes: List<SollarixScene>, runningScenes: Set<Long>) {
        // runningScenes holds the ids of running scenes, and the adapter decides how they are
        // marked.
        scenesAdapter.submitScenes(scenes, runningScenes)
    }

    override fun openNewSceneScreen() {
        listener?.openNewSceneScreen()
    }
}
