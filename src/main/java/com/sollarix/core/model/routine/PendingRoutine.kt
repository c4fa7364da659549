/*
 * Holds a routine's editable fields. The read-only aliases below expose the same values under
 * shorter names. Defaults: push notification on, email off, legacy trigger type, all day, and
 * every weekday set.
 */
package com.sollarix.core.model.routine

import com.sollarix.core.model.action.PendingRoutineAction
import com.sollarix.core.model.trigger.PendingFeatureTypeTrigger
import com.sollarix.core.model.trigger.PendingRoutineTrigger
import com.sollarix.core.model.trigger.RoutineTriggerType

/** A routine being created or edited, before it is sent. Days of week are a 7-digit 0/1 string. */
data class PendingRoutine(
    var name: String,
    var description: String?,
    var enabled: Boolean,
    var pendingActions: List<PendingRoutineAction>,
    var sceneId: Long?,
    var sendEmailNotification: Boolean = false,
    var sendPushNotification: Boolean = true,
    var routineTriggerTypeField: RoutineTriggerType = RoutineTriggerType.ROUTINE_TRIGGER_TYPE_LEGACY,
    var triggerList: List<PendingRoutineTrigger> = emptyList(),
    var featureTypeTriggers: List<PendingFeatureTypeTrigger> = emptyList(),
    var startTimeField: String? = null,
    var endTimeField: String? = null,
    var allDayField: Boolean = true,
    var daysOfWeekField: String = "1111111"
) {
    /**
     * Each alias reads the current var, so later edits show through. sceneActionId returns
     * sceneId, and triggers returns triggerList, not featureTypeTriggers.
     */
    val active get() = enabled
    val actions get() = pendingActions
    val sceneActionId get() = sceneId
    val startTime get() = startTimeField
    val endTime get() = endTimeField
    val allDay get() = allDayField
    /**
     * With the default "1111111", all seven days are set.
     */
    val daysOfWeek get() = daysOfWeekField
    val triggers get() = triggerList
}
