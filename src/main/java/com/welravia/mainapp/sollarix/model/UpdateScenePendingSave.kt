/*
 * Hands a list of pending scene actions to savePendingSceneActions in the action repository;
 * UpdateSceneFlow uses it for the changed or new actions it queues.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.core.utils.sollarixCore
import com.sollarix.core.model.action.PendingSceneAction

internal object UpdateScenePendingSave : (List<PendingSceneAction>) -> Unit {

    override fun invoke(actions: List<PendingSceneAction>) {
        sollarixCore.actionRepository.savePendingSceneActions(actions)
    }

}
