/*
 * Takes a loaded routine with its stored triggers and actions and writes whatever differs from the
 * edited SollarixRoutine. The results of those writes come back as one LiveData. Device actions
 * are compared with the stored ones: leftover stored actions are removed, changed or new ones are
 * saved as pending, and then they are submitted. The trigger type, scene, time window and
 * name/description are each written only when they differ. Every write that is skipped gets an
 * already-successful LiveData in its slot, and UpdateRoutineMapper folds the five results into one
 * Resource<Boolean>.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import com.welravia.mainapp.core.utils.combineLatestArray
import com.welravia.mainapp.core.utils.sollarixCore
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.core.utils.liveDataOf
import com.welravia.mainapp.core.utils.mapLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.action.PendingRoutineAction
import com.sollarix.core.model.routine.RoutineWithTriggersAndActions
import com.sollarix.core.model.trigger.RoutineTriggerType

internal class UpdateRoutineFlow(
    private val sollarixRoutine: SollarixRoutine
) : Function1<Resource<RoutineWithTriggersAndActions>, LiveData<Resource<Boolean>>> {

    override fun invoke(it: Resource<RoutineWithTriggersAndActions>): LiveData<Resource<Boolean>> {
        // With no routine in the resource, nothing is written; the result is an ERROR resource
        // carrying false and the incoming message and error code.
        val routine = it.data?.routine ?: return liveDataOf(
            Resource(Status.ERROR, false, it.message, it.errorCode)
        )
        
        // Mutable copy of the stored actions: each one matched by a new action is removed, so what
        // remains at the end is the stored actions no longer wanted.
        val dbActions = it.data?.actions?.toMutableList()
        val pendingActions = mutableListOf<PendingRoutineAction>()
        
        // Devices missing from SollarixRepository.devicesById are skipped, so their stored actions
        // stay in dbActions and get removed.
        sollarixRoutine.devices.forEach { sollarixDevice ->
            val device = SollarixRepository.devicesById[sollarixDevice.id] ?: return@forEach
            
            // dbActions shrinks as devices are processed, so later devices are matched only
            // against stored actions not yet claimed.
            val newActions = SollarixMapper.createRoutineActions(sollarixDevice, device, sollarixRoutine.id, dbActions ?: emptyList())
            
            // Example: a new action with id 12 whose stored action 12 has the same value is
            // dropped and nothing is written for it; a different value queues it. An action
            // without an id is always queued as new.
            newActions?.forEach { a -> 
                a.actionId?.toLong()?.let { actionId ->
                    val dbAction = dbActions?.firstOrNull {action -> action.id == actionId}
                    if (dbAction?.value != a.value) {
                        pendingActions.add(a)
                    }
                    // Taking the matched stored action out of dbActions keeps it from being
                    // deleted in the next step.
                    dbActions?.remove(dbAction)
                } ?: pendingActions.add(a)
            }
        }
        
        // Leftover stored actions go to UpdateRoutineRemoveActions before the new ones are saved
        // and submitted.
        dbActions?.ifNotEmpty(UpdateRoutineRemoveActions(sollarixRoutine))
        
        // Pending actions are saved before the submit call below, so that call can pick them up.
        pendingActions.ifNotEmpty(UpdateRoutinePendingSave)

        // Submit is skipped only when nothing was queued and nothing was left to remove; the null
        // is later replaced by liveDataOf(true).
        val saveActions = if (pendingActions.isEmpty() && dbActions.isNullOrEmpty()) {
            null
        } else {
            sollarixCore.actionRepository.submitPendingRoutineActionsForRoutine(routine.id)
        }
        
        // Only the four event triggers write a trigger type here; a SollarixTimeTrigger is written
        // through setDaysAndTime, and other triggers write nothing.
        val setRoutineTrigger = when(sollarixRoutine.trigger) {
            is AnyDoorOpenedTrigger,
            is AnyMotionTrigger,
            is ArrivingHomeTrigger,
            is LeavingHomeTrigger -> {
                val type = if (sollarixRoutine.trigger is AnyDoorOpenedTrigger) {
                    RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED
                } else if (sollarixRoutine.trigger is AnyMotionTrigger) {
                    RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED
                } else if (sollarixRoutine.trigger is ArrivingHomeTrigger) {
                    RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ARRIVING_HOME
                } else if (sollarixRoutine.trigger is LeavingHomeTrigger) {
                    RoutineTriggerType.ROUTINE_TRIGGER_TYPE_LEAVING_HOME
                } else {
                    // This will never happen because we check for all triggers above
                    RoutineTriggerType.ROUTINE_TRIGGER_TYPE_TIME_OF_DAY
                }
                
                sollarixCore.routineRepository.setRoutineTriggerTypeForRoutine(routine.id, type)
            }
            is SollarixTimeTrigger -> {
                null
            }
            is SollarixAccessory -> {
                null
            }
            else -> {
                null
            }
        }
        
        // The scene is compared by id. Example: stored sceneActionId 5 with no scene selected
        // sends setSceneAsRoutineAction(routine.id, -1L).
        val setScene = if (routine.sceneActionId != sollarixRoutine.scene?.id) {
            sollarixCore.routineRepository.setSceneAsRoutineAction(routine.id, sollarixRoutine.scene?.id ?: -1L)
        } else {
            null
        }
        
        // Runs only for a time trigger, and only when its days, all-day flag, start time or end
        // time differ from the stored ones. Times are compared as formatTime strings.
        val setDaysAndTime = sollarixRoutine.trigger
            ?.let { it as? SollarixTimeTrigger }
            ?.takeUnless {
                routine.daysOfWeek == it.daysOfWeek?.bits &&
                    routine.allDay == it.isAllDay &&
                    routine.startTime == it.startTime?.let { s -> s.formatTime() } &&
                    routine.endTime == it.endTime?.let { e -> e.formatTime() }
            }
            ?.let {
                // An unset day set is written as the fixed default string and an unset all-day
                // flag as false.
                sollarixCore
                    .routineRepository
                    .updateTimeOfDayForRoutine(
                        routine.id,
                        it.daysOfWeek?.bits ?: "1111111",
                        it.isAllDay ?: false,
                        it.startTime?.let { s -> s.formatTime() },
                        it.endTime?.let { e -> e.formatTime() }
                    )
            }
        
        // Name and description are written together whenever either one differs.
        val updateName = if (routine.name != sollarixRoutine.name || routine.description != sollarixRoutine.description) {
            sollarixCore
                .routineRepository
                .updateNameAndDescriptionForRoutine(routine.id, sollarixRoutine.name, sollarixRoutine.description)
        } else {
            null
        }
        
        // Skipped writes get ready success values (true, or SUCCESS with -1L), so all five slots
        // always have a source.
        return mapLiveData(
            combineLatestArray(
                saveActions ?: liveDataOf(true),
                setRoutineTrigger ?: liveDataOf(Resource<Long>(Status.SUCCESS, -1L, null, null)),
                setScene ?: liveDataOf(Resource(Status.SUCCESS, true, null, null)),
                setDaysAndTime ?: liveDataOf(Resource<Long>(Status.SUCCESS, -1L, null, null)),
                updateName ?: liveDataOf(Resource<Long>(Status.SUCCESS, -1L, null, null))
            ),
            UpdateRoutineMapper
        )
    }
}
