/*
 * Keeps pending routine trigger deletions in a MutableLiveData passed in by the caller, so
 * observers of getPendingRoutineTriggerDeletions see each save or clear. The held list is always
 * replaced whole and never merged.
 */
package app.db.trigger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollarix.core.model.trigger.PendingRoutineTriggerDeletion
import com.sollarix.core.repository.trigger.TriggerRepository

class PendingRoutineTriggerDeletionRepository(
    triggerRepositoryPendingRoutineTriggerDeletionsLiveData: MutableLiveData<List<PendingRoutineTriggerDeletion>>
) : TriggerRepository {

    private val pendingDeletions = triggerRepositoryPendingRoutineTriggerDeletionsLiveData

    override fun clearPendingRoutineTriggerDeletions() {
        // Assigning value goes through LiveData's setValue, which must run on the main thread.
        pendingDeletions.value = emptyList()
    }

    override fun getPendingRoutineTriggerDeletions(): LiveData<List<PendingRoutineTriggerDeletion>> = pendingDeletions

    /**
     * A LiveData that has never been set holds null, and this counts as having no pending
     * deletions.
     */
    override fun hasPendingRoutineTriggerDeletions(): Boolean = pendingDeletions.value?.isNotEmpty() == true

    override fun savePendingRoutineTriggerDeletions(pendingRoutineTriggerDeletions: List<PendingRoutineTriggerDeletion>) {
        pendingDeletions.value = pendingRoutineTriggerDeletions
    }
}
