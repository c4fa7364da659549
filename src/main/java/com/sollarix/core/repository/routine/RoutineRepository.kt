/*
 * Routines of the current unit: reading saved routines, editing their parts, and building a
 * PendingRoutine step by step before it is created. Each setter for a pending routine takes the
 * current PendingRoutine and emits a PendingRoutine back, so the emitted value is what the next
 * step should use. Setters for a saved routine take its id and emit a Long.
 */
package com.sollarix.core.repository.routine

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.action.PendingRoutineAction
import com.sollarix.core.model.action.PendingRoutineActionDeletion
import com.sollarix.core.model.routine.PendingRoutine
import com.sollarix.core.model.routine.RecentRoutine
import com.sollarix.core.model.routine.Routine
import com.sollarix.core.model.routine.RoutineWithTriggersAndActions
import com.sollarix.core.model.trigger.PendingRoutineTrigger
import com.sollarix.core.model.trigger.RoutineTriggerType

/** Routines of the current unit. */
interface RoutineRepository {
    fun getRoutinesForCurrentUnit(): LiveData<Resource<List<Routine>>>
    fun getRecentRoutinesForCurrentUnit(): LiveData<Resource<List<RecentRoutine>>>
    /**
     * The result bundles the routine with its triggers, feature type triggers and actions;
     * refreshCache is chosen per call.
     */
    fun getRoutine(routineId: Long, refreshCache: Boolean): LiveData<Resource<RoutineWithTriggersAndActions>>
    fun createRoutineForCurrentUnit(pendingRoutine: PendingRoutine): LiveData<Resource<Boolean>>
    fun updateNameAndDescriptionForRoutine(routineId: Long, name: String, description: String?): LiveData<Resource<Long>>
    /**
     * daysOfWeek, allDay and both times are passed together; the times are nullable.
     */
    fun updateTimeOfDayForRoutine(routineId: Long, daysOfWeek: String, allDay: Boolean, startTime: String?, endTime: String?): LiveData<Resource<Long>>
    fun toggleRoutine(routineId: Long, isEnabled: Boolean): LiveData<Resource<Boolean>>
    /**
     * Returns plain Boolean LiveData with no Resource wrapper.
     */
    fun deleteRoutine(routineId: Long): LiveData<Boolean>
    fun setRoutineTriggerTypeForPendingRoutine(routineTriggerType: RoutineTriggerType, pendingRoutine: PendingRoutine): LiveData<Resource<PendingRoutine>>
    fun setRoutineTriggerTypeForRoutine(routineId: Long, routineTriggerType: RoutineTriggerType): LiveData<Resource<Long>>
    fun setTimeAndDayConditionsForPendingRoutine(startTime: String?, endTime: String?, allDay: Boolean, daysOfWeek: String, pendingRoutine: PendingRoutine): LiveData<Resource<PendingRoutine>>
    /**
     * trigger is nullable here, whereas setDeviceTriggerForRoutine requires one.
     */
    fun setDeviceTriggerForPendingRoutine(trigger: PendingRoutineTrigger?, pendingRoutine: PendingRoutine): LiveData<Resource<PendingRoutine>>
    /**
     * Takes only a start time, whereas setTimeAndDayConditionsForPendingRoutine also takes an end
     * time and allDay.
     */
    fun setTimeOfDayTriggersForPendingRoutine(startTime: String?, daysOfWeek: String, pendingRoutine: PendingRoutine): LiveData<Resource<PendingRoutine>>
    fun setDeviceTriggerForRoutine(routineId: Long, pendingRoutineTrigger: PendingRoutineTrigger,): LiveData<Resource<Long>>
    /**
     * sceneActionId is the value held in Routine's sceneActionId column.
     */
    fun setSceneAsRoutineAction(routineId: Long, sceneActionId: Long): LiveData<Resource<Boolean>>
    fun sendNotificationAsRoutineAction(routineId: Long, sendEmailNotification: Boolean, sendPushNotification: Boolean): LiveData<Resource<Boolean>>
    /**
     * The emitted PendingRoutine is nullable.
     */
    fun getRoutineBeingCreated(): LiveData<PendingRoutine?>
    /**
     * Three preview forms exist: a pending routine, a saved routine by id, and a saved routine
     * with pending action changes passed as lists.
     */
    fun previewPendingRoutine(pendingRoutine: PendingRoutine): LiveData<Resource<Boolean>>
    fun previewRoutine(routineId: Long): LiveData<Resource<Boolean>>
    fun previewRoutineWithPendingRoutineActionsAndDeletions(routineId: Long, pendingRoutineActions: List<PendingRoutineAction>, pendingRoutineActionDeletions: List<PendingRoutineActionDeletion>): LiveData<Resource<Boolean>>
    /**
     * Emits the list of trigger types the caller may offer.
     */
    fun getAvailableRoutineTriggerTypes(): LiveData<Resource<List<RoutineTriggerType>>>
    fun saveRoutineBeingCreatedTemporarily(pendingRoutine: PendingRoutine)
    /**
     * Pairs with saveRoutineBeingCreatedTemporarily; neither returns a result.
     */
    fun deleteRoutineBeingCreated()
}
