/*
 * Deletes each leftover stored scene action that UpdateSceneFlow passes in. For each one it
 * removes the saved action and then the pending actions for the same device in that scene.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.core.utils.sollarixCore
import com.sollarix.core.model.action.SceneAction

internal class UpdateSceneRemoveActions(private val scene: SollarixScene) : (List<SceneAction>) -> Unit {

    override fun invoke(actions: List<SceneAction>) {
        actions.forEach {
            // An action with no device uses -1L as the device id in both removal calls.
            val deviceId = it.device ?: -1L
            sollarixCore.actionRepository.removeActionsForDeviceInScene(it.id, deviceId, scene.id)
            sollarixCore.actionRepository.removePendingActionsForDeviceInScene(deviceId, scene.id)
        }
    }

}
