/*
 * Hands the list of pending routine actions, unchanged and unfiltered, to the shared core's action
 * repository to be saved.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.core.utils.sollarixCore
import com.sollarix.core.model.action.PendingRoutineAction

internal object PendingActionsSaver : Function1<List<PendingRoutineAction>, Unit> {
    override fun invoke(pendingActions: List<PendingRoutineAction>) {
        sollarixCore.actionRepository.savePendingRoutineActions(pendingActions)
    }
}
