/*
 * Edits a scene's name and its accessory list. It starts a new scene when sceneId is null and
 * loads the existing one otherwise. The scene field is the shared state: name changes, accessory
 * removals and accessories that arrive through the accessories-picked local broadcast all change
 * it. Each change refreshes the form where the list changed and checks again whether saving is
 * allowed. save sends the scene to createScene or updateScene and goes back to the scene list on
 * success.
 */
package com.welravia.mainapp.sollarix.presenter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Observer
import com.welravia.mainapp.core.presenter.BroadcastReceiverPresenter
import com.welravia.mainapp.core.utils.first
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.sollarix.model.SollarixDevice
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.mainapp.sollarix.view.adapters.RoutineNameListener
import com.welravia.mainapp.sollarix.view.SceneDetailsView
import com.welravia.src.R

/**
 * This action is registered through getFilter and also matched in handleBroadcast, so the two must
 * stay the same.
 */
private const val EXTRA_ACTION_ACCESSORIES_PICKED = "com.welravia.src.sollarix_accessories_picked"

class SollarixSceneDetailsPresenter(private val sceneId: Long?) : BroadcastReceiverPresenter<SceneDetailsView>(), RoutineNameListener {

    /**
     * Assigned in onFirstViewAttach, and for an existing scene only once getScene emits. The
     * handlers below assume this has already happened.
     */
    private lateinit var scene: SollarixScene

    private val filter = IntentFilter(EXTRA_ACTION_ACCESSORIES_PICKED)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgress(true)
        viewState.showTitle(getStringResource(if (sceneId == null) R.string.sollarix_new_scene else R.string.sollarix_edit_scene))
        if (sceneId != null) {
            // The save button stays hidden until updateSaveEnabled checks the loaded scene.
            viewState.showSaveButton(false)
            SollarixRepository
                .getScene(sceneId)
                .first()
                .observe(this, Observer {
                    // A null result falls back to a blank SollarixScene without calling
                    // showSceneDetails, so the form is not filled.
                    scene = it?.also { existing -> viewState.showSceneDetails(existing) } ?: SollarixScene()
                    updateSaveEnabled()
                    viewState.showProgress(false)
                })
        } else {
            SollarixScene().let {
                scene = it
                viewState.showSceneDetails(it)
                updateSaveEnabled()
                viewState.showProgress(false)
            }
        }
    }

    override fun onAccessoryRemove(accessory: SollarixDevice) {
        // Matches by id, so every entry that shares the removed accessory's id is taken out.
        scene.accessories.removeAll { it.id == accessory.id }
        viewState.showSceneDetails(scene)
        updateSaveEnabled()
    }

    override fun onSceneNameChanged(sceneName: String) {
        scene.name = sceneName
        updateSaveEnabled()
    }

    override fun getFilter(): IntentFilter = filter

    override fun onAddAccessoriesClicked() {
        // The current accessory ids go to the accessory screen as a LongArray.
        viewState.openNewAccessoriesScreen(scene.accessories.map { it.id }.toLongArray())
    }

    override fun handleBroadcast(context: Context?, intent: Intent?) = when (intent?.action) {
        // A broadcast with this action must carry key_selected_accessories; if it is missing, the
        // handler throws IllegalArgumentException. Otherwise the received devices are appended to
        // the scene.
        EXTRA_ACTION_ACCESSORIES_PICKED -> {
            intent
                .getParcelableArrayListExtra<SollarixDevice>("key_selected_accessories")
                ?.let {
                    scene.accessories.addAll(it)
                    viewState.showSceneDetails(scene)
                    updateSaveEnabled()
                } ?: throw IllegalArgumentException("No selected Accessories")
        }
        else -> Unit
    }

    /**
     * sceneId, not the contents of the scene, decides between createScene and updateScene.
     */
    fun save() {
        viewState.showProgressIndicator(getStringResource(R.string.login_progress_dialog_message))
        (if (sceneId == null) SollarixRepository.createScene(scene) else SollarixRepository.updateScene(scene))
            .observe(this, Observer {
                viewState.hideProgressIndicator()
                // Only data that is exactly true counts as success; false or null shows the
                // message, or error_unknown if there is none.
                if (it.data == true) {
                    viewState.backToScenesList()
                } else {
                    viewState.showError(it.message ?: getStringResource(R.string.error_unknown))
                }
            })
    }

    private fun updateSaveEnabled() {
        // Saving needs a non-blank name and at least one accessory, so a name of two spaces with
        // two accessories keeps save disabled.
        viewState.showSaveButton(!scene.name.isBlank() && scene.accessories.isNotEmpty())
    }
}
