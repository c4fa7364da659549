package com.sollarix.core.service.response

/** JSON body of a routine with its triggers and actions. */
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
    val featureTriggers: List<TriggerResponse> = emptyList(),
    val featureActions: List<ActionResponse> = emptyList(),
    val featureTypeTriggers: List<FeatureTypeTriggerResponse> = emptyList(),
    val allDay: Boolean,
    val scenes: List<SceneResponse>? = null,
    val sceneActionId: Long? = null,
    val routineTriggerType: String? = null
)
