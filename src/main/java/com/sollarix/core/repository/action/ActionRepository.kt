/*
 * Keeps pending scene and routine actions and action deletions, and sends them for a given scene
 * or routine id. The scene and routine families have the same shape: save a pending list, read it
 * either as LiveData or once, create or submit it for an id, and clear it.
 */
package com.sollarix.core.repository.action

import androidx.lifecycle.LiveData
import com.sollarix.core.model.action.PendingRoutineAction
import com.sollarix.core.model.action.PendingRoutineActionDeletion
import com.sollarix.core.model.action.PendingSceneAction
import com.sollarix.core.model.action.PendingSceneActionDeletion

/** Scene and routine actions. */
interface ActionRepository {
    /**
     * Clears both the pending routine actions and the pending routine deletions in one call; the
     * scene ones are cleared separately.
     */
    fun clearPendingRoutineActionsAndDeletions()
    fun clearPendingSceneActionsAndDeletions()
    /**
     * Takes the action list as an argument, whereas submitPendingRoutineActionsForRoutine receives
     * only the routine id.
     */
    fun createPendingRoutineActionsForRoutine(routineId: Long, pendingRoutineActionList: List<PendingRoutineAction>): LiveData<Boolean>
    fun createPendingSceneActionsForScene(sceneId: Long, pendingSceneActionList: List<PendingSceneAction>): LiveData<Boolean>
    fun getPendingRoutineActionDeletions(): LiveData<List<PendingRoutineActionDeletion>>
    /**
     * Each Once variant returns the list directly to the caller instead of through LiveData that
     * must be observed.
     */
    fun getPendingRoutineActionDeletionsOnce(): List<PendingRoutineActionDeletion>
    fun getPendingRoutineActions(): LiveData<List<PendingRoutineAction>>
    fun getPendingRoutineActionsOnce(): List<PendingRoutineAction>
    fun getPendingSceneActionDeletions(): LiveData<List<PendingSceneActionDeletion>>
    fun getPendingSceneActionDeletionsOnce(): List<PendingSceneActionDeletion>
    fun getPendingSceneActions(): LiveData<List<PendingSceneAction>>
    fun getPendingSceneActionsOnce(): List<PendingSceneAction>
    /**
     * Needs the action id as well as the device and routine, unlike
     * removePendingActionsForDeviceInRoutine, which takes only device and routine.
     */
    fun removeActionForDeviceInRoutine(actionId: Long, deviceId: Long, routineId: Long)
    fun removeActionsForDeviceInScene(actionId: Long, deviceId: Long, sceneId: Long)
    fun removePendingActionsForDeviceInRoutine(deviceId: Long, routineId: Long)
    fun removePendingActionsForDeviceInScene(deviceId: Long, sceneId: Long)
    fun savePendingRoutineActions(pendingRoutineActionList: List<PendingRoutineAction>)
    fun savePendingSceneActions(pendingSceneActionList: List<PendingSceneAction>)
    /**
     * Returns plain Boolean LiveData with no Resource wrapper, as do the other create and submit
     * calls here.
     */
    fun submitPendingRoutineActionsForRoutine(routineId: Long): LiveData<Boolean>
    fun submitPendingSceneActionsForScene(sceneId: Long): LiveData<Boolean>
}
