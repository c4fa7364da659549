package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Routine entity). */
data class RoutineResponse(
    val id: Long,
    val unit: Long?,
    val name: String,
    val description: String?,
    val active: Boolean,
    val anyTrigger: Boolean,
    val daysOfWeek: String,
    val startTime: String?,
    val endTime: String?,
    val email: Boolean,
    val notify: Boolean,
    val allDay: Boolean,
    val sceneActionId: Long?,
    val routineTriggerType: String,
    val featureActions: List<ActionResponse> = emptyList(),
    val featureTriggers: List<TriggerResponse> = emptyList(),
    val featureTypeTriggers: List<FeatureTypeTriggerResponse> = emptyList()
)
