/*
 * Lets the user pick one scene and passes it back to another screen. On first attach, the scene
 * stream is wrapped in a MediatorLiveData that forwards only SUCCESS results, and the list is
 * rendered with the current selection. Each selection change renders the list again.
 * confirmSelection sends the chosen scene as a local broadcast and closes the view.
 */
package com.welravia.mainapp.sollarix.presenter

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.FunctionObserver
import com.welravia.mainapp.core.utils.first
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixScene
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.model.Resource
import com.welravia.mainapp.sollarix.view.TriggerPickerView
import com.welravia.mainapp.sollarix.view.adapters.SceneActionListener

class SollarixRoutinesScenesPresenter : BasePresenter<TriggerPickerView>(), SceneActionListener {

    private var scenes = emptyList<SollarixScene>()

    /**
     * Null means no scene is chosen, and confirmSelection then sends no broadcast.
     */
    private var selectedScene: SollarixScene? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        SollarixRepository
            .getScenes()
            .let { repository ->
                // Pass on only the successful results
                MediatorLiveData<Resource<List<SollarixScene>>>().apply {
                    addSource(repository, FunctionObserver {
                        if (it.status == SollarixStatus.SUCCESS) {
                            // LOADING and ERROR emissions are dropped, so nothing is rendered
                            // until a SUCCESS arrives.
                            value = it
                        }
                    })
                }
            }
            .first()
            .observe(this, Observer {
                // A SUCCESS with null data shows an empty list instead of keeping older scenes.
                scenes = it.data.orEmpty()
                updateView()
            })
    }

    override fun onSceneSelected(scene: SollarixScene?) {
        selectedScene = scene
        updateView()
    }

    private fun updateView() {
        // The list and the selection are sent together so the view can mark the chosen scene.
        viewState.showScenes(scenes, selectedScene)
    }

    fun confirmSelection() {
        selectedScene?.let { scene ->
            LocalBroadcastManager
                .getInstance(applicationContext)
                .sendBroadcast(
                    Intent("com.welravia.src.sollarix_scene_picked")
                        .putExtra("key_selected_scene", scene)
                )
        }
        // This runs whether or not a scene was selected, so confirming with no selection just
        // closes the view.
        viewState.goBack()
    }
}
