/*
 * Shows one scene's details in a list and saves them through SollarixSceneDetailsPresenter. The
 * presenter is created with the scene id from the arguments. The same presenter is passed to
 * SollarixSceneDetailsAdapter, which renders the scene handed to showSceneDetails. The presenter
 * drives the title, the inline progress bar, a blocking progress dialog, the save menu and errors
 * through the SceneDetailsView methods here, and navigation is forwarded to listener.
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
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.hideKeyboard
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.mainapp.sollarix.presenter.SollarixSceneDetailsPresenter
import com.welravia.mainapp.sollarix.view.SceneAccessoriesView
import com.welravia.mainapp.sollarix.view.SceneDetailsView
import com.welravia.mainapp.sollarix.view.adapters.SollarixSceneDetailsAdapter
import com.welravia.src.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Displays the details of a scene
 */
class SollarixSceneDetailsFragment : BaseMvpFragment<SceneAccessoriesView>(), SceneDetailsView {

    companion object {

        /**
         * Tag of this fragment, its simple class name
         */
        val tag: String = SollarixSceneDetailsFragment::class.java.simpleName

        /**
         * Creates a new instance of [SollarixSceneDetailsFragment] with specific argument bundle
         *
         * @param sceneId id of the scene to show, or `null`
         */
        fun newInstance(sceneId: Long?): SollarixSceneDetailsFragment {
            return SollarixSceneDetailsFragment().apply {
                // A null id is stored as a null entry under scene_id_arg, which createPresenter
                // reads back as no id.
                arguments = bundleOf("scene_id_arg" to sceneId)
            }
        }
    }

    private lateinit var adapter: SollarixSceneDetailsAdapter

    @InjectPresenter
    lateinit var presenter: SollarixSceneDetailsPresenter

    override fun getCallbacksClass(): Class<SceneAccessoriesView> = SceneAccessoriesView::class.java

    @ProvidePresenter
    fun createPresenter(): SollarixSceneDetailsPresenter {
        // getLong returns the -1 default when the entry is null or missing, and takeIf turns -1
        // into null; with no arguments the result is null. For example, newInstance(42) gives the
        // presenter 42, while newInstance(null) and newInstance(-1) both give it null.
        val settingId = arguments?.getLong("scene_id_arg", -1)
            .takeIf { it != -1L }
        return SollarixSceneDetailsPresenter(settingId)
    }

    override fun openNewAccessoriesScreen(excludedDevices: LongArray) {
        // Passes the ids to skip to listener, which does nothing if it is null, then closes the
        // keyboard if the view still exists.
        listener?.openNewAccessoriesScreen(excludedDevices)
        view?.hideKeyboard()
    }

    override fun showProgressIndicator(progressMessage: String) {
        // Only one dialog is kept, found by its tag. A second call while it is showing returns
        // early, so the new message is not shown.
        val existing =
            childFragmentManager.findFragmentByTag("ProgressDialogFragment")
        if (existing is DialogFragment) {
            return
        }

        ProgressDialogFragment.newInstance(progressMessage).apply {
            // Not cancelable, so back presses and outside taps cannot close it;
            // hideProgressIndicator removes it.
            isCancelable = false
        }.show(childFragmentManager, "ProgressDialogFragment")
    }

    override fun hideProgressIndicator() {
        val existing =
            childFragmentManager.findFragmentByTag("ProgressDialogFragment")
        // Does nothing when no dialog with that tag exists, so repeated calls have no effect.
        if (existing is DialogFragment) {
            existing.dismiss()
        }
    }

    override fun showTitle(title: String) {
        activity?.title = title
    }

    override fun showProgress(visible: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.progress).apply {
            isVisible = visible
        }
    }

    override fun showSceneDetails(scene: SollarixScene) {
        adapter.submitScene(scene)
    }

    override fun showSaveButton(visible: Boolean) {
        // Hides or shows this fragment's whole options menu, which contains the item from
        // menu_save.
        setMenuVisibility(visible)
    }

    override fun backToScenesList() {
        listener?.backToScenesList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setHasOptionsMenu(true) is needed for onCreateOptionsMenu to be called. The adapter is
        // built once per fragment and is attached to each new RecyclerView in onViewCreated. The
        // presenter must already be injected at this point, because reading the lateinit field
        // earlier throws.
        setHasOptionsMenu(true)
        adapter = SollarixSceneDetailsAdapter(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sollarix_list_empty_plus, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the save item so the selection stops here; other items go to the
        // superclass.
        return if (item.itemId == R.id.menu_item_save) {
            presenter.save()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<RecyclerView>(ViewIds.recyclerView)) {
            // The decoration is added each time the view is created, but the RecyclerView is new
            // each time, so decorations do not pile up.
            addItemDecoration(SpacingItemDecoration())
            adapter = this@SollarixSceneDetailsFragment.adapter
        }
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }
}
