/*
 * Works through the given routine actions and, for each one, removes that action and that device's
 * pending actions from the routine held by this remover, making two repository calls per action.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.core.utils.sollarixCore
import com.sollarix.core.model.action.RoutineAction

internal class RoutineActionRemover(private val routine: SollarixRoutine) : Function1<List<RoutineAction>, Unit> {
    override fun invoke(actions: List<RoutineAction>) {
        actions.forEach {
            // Actions without a device use -1 as the device id for both removals.
            val deviceId = it.device ?: -1L
            sollarixCore.actionRepository
                .removeActionForDeviceInRoutine(actionId = it.id, deviceId = deviceId, routineId = routine.id)
            sollarixCore.actionRepository
                .removePendingActionsForDeviceInRoutine(deviceId = deviceId, routineId = routine.id)
        }
    }
}
