/*
 * Three value holders for trigger edits made before a routine is saved: device triggers,
 * feature-type triggers and deletions of existing triggers.
 */
package com.sollarix.core.model.trigger

/* Trigger changes kept until the routine is saved. */
data class PendingRoutineTrigger(val deviceId: Long, val roomId: Long, val routineId: Long?, val featureId: Long, val value: Float,
                                 val condition: Boolean, val operator: String)
/**
 * Unlike PendingRoutineTrigger it names no device, room or feature, only a category, and routineId
 * may be null.
 */
data class PendingFeatureTypeTrigger(val routineId: Long?, val featureTypeCategory: String, val value: Float, val condition: Boolean, val operator: String)
/**
 * Both ids are non-null, so a deletion always carries a trigger id and a routine id.
 */
data class PendingRoutineTriggerDeletion(val triggerId: Long, val routineId: Long)
