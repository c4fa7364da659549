/*
 * Value holders for action edits that have not been saved yet, with routine and scene variants.
 */
package com.sollarix.core.model.action

/* Action changes kept until the routine or scene is saved. */
data class PendingRoutineAction(val deviceId: Long, val routineId: Long?, val actionId: Long?, val featureId: Long, val value: Float)
/**
 * As in the routine variant, a null sceneId or actionId is allowed. The deletions below require
 * all three ids to be non-null.
 */
data class PendingSceneAction(val deviceId: Long, val sceneId: Long?, val actionId: Long?, val featureId: Long, val value: Float)
data class PendingRoutineActionDeletion(val actionId: Long, val deviceId: Long, val routineId: Long)
data class PendingSceneActionDeletion(val actionId: Long, val deviceId: Long, val sceneId: Long)
