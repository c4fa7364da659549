/*
 * Keeps pending deletions of routine triggers until they are applied.
 */
package com.sollarix.core.repository.trigger

import androidx.lifecycle.LiveData
import com.sollarix.core.model.trigger.PendingRoutineTriggerDeletion

/** Routine triggers. */
interface TriggerRepository {
    fun clearPendingRoutineTriggerDeletions()
    fun getPendingRoutineTriggerDeletions(): LiveData<List<PendingRoutineTriggerDeletion>>
    /**
     * Answers synchronously, whereas getPendingRoutineTriggerDeletions is observed.
     */
    fun hasPendingRoutineTriggerDeletions(): Boolean
    fun savePendingRoutineTriggerDeletions(pendingRoutineTriggerDeletions: List<PendingRoutineTriggerDeletion>)
}
