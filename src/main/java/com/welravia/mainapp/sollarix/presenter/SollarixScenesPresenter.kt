/*
 * Shows the scene list and forwards edit, add, run and delete taps. Every repository emission
 * redraws the list from the last non-null scenes, and its status then sets the progress, empty and
 * error views. Scenes being run are tracked by id, so the view can mark them until their run
 * result arrives.
 */
package com.welravia.mainapp.sollarix.presenter

import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.view.SceneListView
import com.welravia.mainapp.sollarix.view.adapters.SceneItemListener
import com.welravia.src.R

class SollarixScenesPresenter : BasePresenter<SceneListView>(), SceneItemListener {

    /**
     * Holds the last non-null data, so a LOADING or ERROR emission without data still shows the
     * previous list.
     */
    private var scenes: List<SollarixScene> = emptyList()
    /**
     * A set: running the same scene twice keeps one id, and the first result removes it even while
     * the second run is pending.
     */
    private val pendingSceneIds = mutableSetOf<Long>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showError(false)
        viewState.showProgress(true)
        SollarixRepository.getScenes().observe(this, Observer { resource ->
            resource.data?.let { scenes = it }
            // Redrawn before the status switch on every emission, whatever its status.
            viewState.showScenes(scenes, pendingSceneIds)
            when (resource.status) {
                SollarixStatus.SUCCESS -> {
                    viewState.showProgress(false)
                    viewState.showEmptyListView(
                        scenes.isEmpty(),
                        getStringResource(R.string.empty_list_sollarix_scene_title),
                        getStringResource(R.string.empty_list_sollarix_scene_description)
                    )
                    viewState.showError(false)
                }
                SollarixStatus.LOADING -> {
                    // The spinner appears only when no cached scenes exist; a refresh over a shown
                    // list stays silent.
                    viewState.showProgress(scenes.isEmpty())
                    viewState.showEmptyListView(false)
                    viewState.showError(false)
                }
                SollarixStatus.ERROR -> {
                    viewState.showProgress(false)
                    viewState.showEmptyListView(false)
                    // The error is shown only when there is no list to show, with the
                    // unknown-error string as the fallback message.
                    viewState.showError(scenes.isEmpty(), resource.message.ifNotBlank { it } ?: getStringResource(R.string.error_unknown))
                }
            }
        })
    }

    override fun onSceneEdit(scene: SollarixScene) {
        viewState.openSceneDetailsScreen(scene.id)
    }

    fun onAddSceneClicked() {
        viewState.openNewSceneScreen()
    }

    override fun onSceneRun(scene: SollarixScene) {
        // Added before the request starts, so the redraw can mark the scene as running.
        pendingSceneIds.add(scene.id)
        SollarixRepository.setScene(scene.id).observe(this, Observer<Boolean> {
            // Any Boolean result, true or false, clears the pending mark.
            pendingSceneIds.remove(scene.id)
            viewState.showScenes(scenes, pendingSceneIds)
        })
    }

    override fun onSceneRemove(scene: SollarixScene) {
        // Observing starts the request; the result itself is not used here
        SollarixRepository.deleteScene(scene.id).observe(this, Observer {})
    }
}
