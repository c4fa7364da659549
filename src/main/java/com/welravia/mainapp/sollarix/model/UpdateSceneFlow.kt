/*
 * Scene version of the routine update. It compares the scene's device actions with the stored
 * ones, deletes leftovers, saves changed or new actions as pending and submits them, and renames
 * the scene if its name changed. The save result and the rename result are paired by
 * combineLatest, for UpdateSceneMapResult to fold.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import com.welravia.mainapp.core.utils.combineLatest
import com.welravia.mainapp.core.utils.sollarixCore
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.core.utils.liveDataOf
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.action.PendingSceneAction
import com.sollarix.core.model.scene.SceneWithActions

internal class UpdateSceneFlow(
    private val scene: SollarixScene
) : Function1<Resource<SceneWithActions>, LiveData<Pair<Boolean, Resource<Long>>>> {

    override fun invoke(it: Resource<SceneWithActions>): LiveData<Pair<Boolean, Resource<Long>>> {
        val dbActions = it.data?.actions?.toMutableList()
        val pendingActions = mutableListOf<PendingSceneAction>()

        // A device missing from SollarixRepository.devicesById is skipped, so its stored actions
        // stay in dbActions and are removed.
        scene.devices.forEach { sollarixDevice ->
            val device = SollarixRepository.devicesById[sollarixDevice.id] ?: return@forEach

            val newActions = SollarixMapper.createSceneActions(sollarixDevice, device, scene.id, dbActions ?: emptyList())

            newActions?.forEach { a ->
                a.actionId?.toLong()?.let { actionId ->
                    val dbAction = dbActions?.firstOrNull {action -> action.id == actionId}
                    if (dbAction?.value != a.value) {
                        pendingActions.add(a)
                    }
                    dbActions?.remove(dbAction)
                } ?: pendingActions.add(a)
            }
        }

        dbActions?.ifNotEmpty(UpdateSceneRemoveActions(scene))

        pendingActions.ifNotEmpty(UpdateScenePendingSave)

        // When there is nothing to save, the flow passes liveDataOf(true) directly, unlike the
        // routine flow's null placeholder.
        val saveActions = if (pendingActions.isEmpty() && dbActions.isNullOrEmpty()) {
            liveDataOf(true)
        } else {
            sollarixCore.actionRepository.submitPendingSceneActionsForScene(scene.id)
        }

        // With no loaded scene data the stored name is null and counts as different, so a rename
        // is sent; the photo argument is null.
        val updateName = if (it.data?.scene?.name != scene.name) {
            sollarixCore.sceneRepository.updateNameAndPhotoForScene(scene.id, scene.name, null)
        } else {
            liveDataOf<Resource<Long>>(Resource(Status.SUCCESS, -1L, null, null))
        }

        return combineLatest(saveActions, updateName)
    }
}
