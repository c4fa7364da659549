/*
 * Holds in-memory drafts of routine and scene actions and of action deletions, then sends them to
 * the server and mirrors accepted results into the local action tables. UI code edits the drafts
 * on the main thread through the save and remove methods and observes them through the getters. A
 * submit call then runs on the network executor: it deletes first, then creates or updates, and
 * posts each shrinking draft list back as items succeed. Each network method returns a fresh
 * LiveData that receives one Boolean when its background work ends.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import executor.ExecutorProvider
import com.sollarix.core.model.action.PendingRoutineAction
import com.sollarix.core.model.action.PendingRoutineActionDeletion
import com.sollarix.core.model.action.PendingSceneAction
import com.sollarix.core.model.action.PendingSceneActionDeletion
import com.sollarix.core.model.action.RoutineAction
import com.sollarix.core.model.action.SceneAction
import com.sollarix.core.repository.action.ActionRepository
import com.sollarix.core.service.request.CreateActionBody
import com.sollarix.core.service.request.RoutineBody
import com.sollarix.core.service.request.UpdateActionBody
import il.AppLogger
import api.ActionService
import api.UnitApi
import app.repository.routine.RoutineDao

/**
 * Routine and scene handling are parallel copies; the routine path adds a server-side reset of the
 * routine and matches existing actions by action id, while the scene path matches by feature id.
 */
class ActionRepositoryImpl(
    private val routineActionDao: RoutineActionDao,
    private val routineDao: RoutineDao,
    private val sceneActionDao: SceneActionDao,
    private val actionService: ActionService,
    private val unitService: UnitApi,
    private val executorProvider: ExecutorProvider,
) : ActionRepository {

    /**
     * Drafts live only in these four LiveData holders and are lost with the instance. Until first
     * set, each holds null, which every reader treats as an empty list. Edit methods write with
     * setValue, while submit methods write with postValue from the network thread.
     */
    private val pendingRoutineActions: MutableLiveData<List<PendingRoutineAction>> = MutableLiveData()
    private val pendingRoutineActionDeletions: MutableLiveData<List<PendingRoutineActionDeletion>> = MutableLiveData()
    private val pendingSceneActions: MutableLiveData<List<PendingSceneAction>> = MutableLiveData()
    private val pendingSceneActionDeletions: MutableLiveData<List<PendingSceneActionDeletion>> = MutableLiveData()

    /**
     * setValue requires the main thread, so call this from there; observers then receive empty
     * lists rather than null.
     */
    override fun clearPendingRoutineActionsAndDeletions() {
        pendingRoutineActions.value = listOf()
        pendingRoutineActionDeletions.value = listOf()
    }

    override fun clearPendingSceneActionsAndDeletions() {
        pendingSceneActions.value = listOf()
        pendingSceneActionDeletions.value = listOf()
    }

    /**
     * Creates one server action per list entry with no update or delete logic, and leaves the
     * pending LiveData and local DAOs untouched; the caller supplies the list directly.
     */
    override fun createPendingRoutineActionsForRoutine(routineId: Long, pendingRoutineActionList: List<PendingRoutineAction>): LiveData<Boolean> {
        val returnLiveData = MutableLiveData<Boolean>()

        executorProvider.networkIO().execute {
            // Sticky flag: once any entry fails it stays true, so three entries where only the
            // second gets a 500 still post false.
            var wasActionSubmissionError = false

            // Calls run one after another on the executor thread; a failure does not stop later
            // entries from being sent.
            pendingRoutineActionList.forEach { pendingRoutineAction ->
                try {
                    val response = actionService.createAction(
                        CreateActionBody(
                            featureId = pendingRoutineAction.featureId,
                            value = pendingRoutineAction.value,
                            routineId = routineId
                        )
                    ).execute()
                    if (!wasActionSubmissionError) {
                        wasActionSubmissionError = !response.isSuccessful
                    }
                } catch (e: Exception) {
                    AppLogger.error("Error creating routine action: $pendingRoutineAction")
                    wasActionSubmissionError = true
                }
            }

            // postValue delivers the result on the main thread, so observers see it some time
            // after this line runs.
            returnLiveData.postValue(!wasActionSubmissionError)
        }

        return returnLiveData
    }

    /**
     * Scene twin of the routine create method; it sends sceneId instead of routineId in the body.
     */
    override fun createPendingSceneActionsForScene(sceneId: Long, pendingSceneActionList: List<PendingSceneAction>): LiveData<Boolean> {
        val returnLiveData = MutableLiveData<Boolean>()

        executorProvider.networkIO().execute {
            var wasActionSubmissionError = false

            pendingSceneActionList.forEach { pendingSceneAction ->
                try {
                    val response = actionService.createAction(
                        CreateActionBody(
                            featureId = pendingSceneAction.featureId,
                            value = pendingSceneAction.value,
                            sceneId = sceneId
                        )
                    ).execute()
                    if (!wasActionSubmissionError) {
                        wasActionSubmissionError = !response.isSuccessful
                    }
                } catch (e: Exception) {
                    AppLogger.error("Error creating scene action: $pendingSceneAction")
                    wasActionSubmissionError = true
                }
            }

            returnLiveData.postValue(!wasActionSubmissionError)
        }

        return returnLiveData
    }

    override fun getPendingRoutineActionDeletions(): LiveData<List<PendingRoutineActionDeletion>> {
        return pendingRoutineActionDeletions
    }

    /**
     * Snapshot of the current value for one-off reads; an edit posted from the network thread is
     * not visible here until the main thread applies it.
     */
    override fun getPendingRoutineActionDeletionsOnce(): List<PendingRoutineActionDeletion> {
        return pendingRoutineActionDeletions.value ?: emptyList()
    }

    override fun getPendingRoutineActions(): LiveData<List<PendingRoutineAction>> {
        return pendingRoutineActions
    }

    override fun getPendingRoutineActionsOnce(): List<PendingRoutineAction> {
        return pendingRoutineActions.value ?: emptyList()
    }

    override fun getPendingSceneActionDeletions(): LiveData<List<PendingSceneActionDeletion>> {
        return pendingSceneActionDeletions
    }

    override fun getPendingSceneActionDeletionsOnce(): List<PendingSceneActionDeletion> {
        return pendingSceneActionDeletions.value ?: emptyList()
    }

    override fun getPendingSceneActions(): LiveData<List<PendingSceneAction>> {
        return pendingSceneActions
    }

    override fun getPendingSceneActionsOnce(): List<PendingSceneAction> {
        return pendingSceneActions.value ?: emptyList()
    }

    /**
     * Queues a deletion unless one with the same action id and device id already exists; routineId
     * is stored but is not part of that key. Adding (5, 9, 1) twice leaves a single entry.
     */
    override fun removeActionForDeviceInRoutine(actionId: Long, deviceId: Long, routineId: Long) {
        val currentPendingDeletions = pendingRoutineActionDeletions.value ?: emptyList()
        val newPendingDeletions = mutableListOf<PendingRoutineActionDeletion>()

        if (currentPendingDeletions.any { it.actionId == actionId && it.deviceId == deviceId }.not()) {
            newPendingDeletions.addAll(currentPendingDeletions)
            newPendingDeletions.add(PendingRoutineActionDeletion(actionId, deviceId, routineId))
            // A new list is built and set so observers get a new instance and earlier emitted
            // lists are not mutated.
            pendingRoutineActionDeletions.value = newPendingDeletions
        }
    }

    /**
     * Same duplicate rule as the routine version, keyed on action id and device id only.
     */
    override fun removeActionsForDeviceInScene(actionId: Long, deviceId: Long, sceneId: Long) {
        val currentPendingDeletions = pendingSceneActionDeletions.value ?: emptyList()
        val newPendingDeletions = mutableListOf<PendingSceneActionDeletion>()

        if (currentPendingDeletions.any { it.actionId == actionId && it.deviceId == deviceId }.not()) {
            newPendingDeletions.addAll(currentPendingDeletions)
            newPendingDeletions.add(PendingSceneActionDeletion(actionId, deviceId, sceneId))
            pendingSceneActionDeletions.value = newPendingDeletions
        }
    }

    /**
     * Drops every pending action for the device regardless of routine; routineId is not used in
     * the filter.
     */
    override fun removePendingActionsForDeviceInRoutine(deviceId: Long, routineId: Long) {
        val currentPendingActions = pendingRoutineActions.value ?: emptyList()

        pendingRoutineActions.value = currentPendingActions.filterNot { it.deviceId == deviceId }
    }

    override fun removePendingActionsForDeviceInScene(deviceId: Long, sceneId: Long) {
        val currentPendingActions = pendingSceneActions.value ?: emptyList()

        pendingSceneActions.value = currentPendingActions.filterNot { it.deviceId == deviceId }
    }

    /**
     * Upserts by featureId: existing [f1=10] plus incoming [f1=20, f2=5] gives [f1=20, f2=5]. Only
     * the first match for a feature is replaced, and a feature repeated in the input ends with its
     * last value.
     */
    override fun savePendingRoutineActions(pendingRoutineActionList: List<PendingRoutineAction>) {
        val newPendingRoutineActions = (pendingRoutineActions.value ?: emptyList()).toMutableList()

        pendingRoutineActionList.forEach { pendingRoutineAction ->
            val indexToReplace = newPendingRoutineActions.indexOfFirst { it.featureId == pendingRoutineAction.featureId }

            if (indexToReplace != -1) {
                newPendingRoutineActions[indexToReplace] = pendingRoutineAction
            }
            else {
                newPendingRoutineActions.add(pendingRoutineAction)
            }
        }

        pendingRoutineActions.value = newPendingRoutineActions
    }

    /**
     * Same featureId upsert as savePendingRoutineActions, applied to the scene drafts.
     */
    override fun savePendingSceneActions(pendingSceneActionList: List<PendingSceneAction>) {
        val newPendingSceneActions = (pendingSceneActions.value ?: emptyList()).toMutableList()

        pendingSceneActionList.forEach { pendingSceneAction ->
            val indexToReplace = newPendingSceneActions.indexOfFirst { it.featureId == pendingSceneAction.featureId }

            if (indexToReplace != -1) {
                newPendingSceneActions[indexToReplace] = pendingSceneAction
            }
            else {
                newPendingSceneActions.add(pendingSceneAction)
            }
        }

        pendingSceneActions.value = newPendingSceneActions
    }

    /**
     * Order matters: all pending deletions run first, any deletion error aborts before creates,
     * and only then does the routine reset plus create/update pass run.
     */
    override fun submitPendingRoutineActionsForRoutine(routineId: Long): LiveData<Boolean> {
        val returnLiveData = MutableLiveData<Boolean>()

        executorProvider.networkIO().execute {
            var wasActionSubmissionError = false

            // Handle deletions
            val remainingRoutineDeletions = (pendingRoutineActionDeletions.value ?: emptyList()).toMutableList()
            // Loops over a copy because the entry is removed from remainingRoutineDeletions inside
            // the loop.
            remainingRoutineDeletions.toList().forEach forDeletions@{ pendingRoutineActionDeletion ->
                val deletionsForDevice = routineActionDao.getActionsForDeviceAndRoutine(pendingRoutineActionDeletion.deviceId, routineId)

                // Deletes every local action for the device in this routine, not only the queued
                // actionId. A null DAO result means nothing to delete, and the entry is then
                // dropped from the queue if no error has occurred.
                deletionsForDevice?.forEach { action ->
                    val response = try {
                        // return@forDeletions below leaves only this deletion's lambda, so
                        // remaining actions for this device are skipped but the next queued
                        // deletion is still tried.
                        actionService.deleteAction(action.id).execute()
                    } catch (e: Exception) {
                        AppLogger.error(e, "Error deleting routine action: ")
                        wasActionSubmissionError = true
                        // Cancel update
                        return@forDeletions
                    }

                    if (wasActionSubmissionError.not()) {
                        wasActionSubmissionError = response.isSuccessful.not()
                    }

                    // The local row is removed only after the server confirms, so a failed call
                    // keeps local state in line with the server.
                    if (response.isSuccessful) {
                        routineActionDao.deleteById(action.id)
                    }
                }

                // Because the flag is shared, after any failure no later deletion is removed from
                // the queue, even if its own calls succeed.
                if (wasActionSubmissionError.not()) {
                    remainingRoutineDeletions.remove(pendingRoutineActionDeletion)
                    val newPendingDeletions = remainingRoutineDeletions.toList()

                    // Posting after each entry lets observers watch the deletion queue shrink
                    // while the loop runs.
                    pendingRoutineActionDeletions.postValue(newPendingDeletions)
                }
            }

            // Stop update if there was any error up to this point
            if (wasActionSubmissionError) {
                // Reaching here means at least one deletion failed; successful ones are already
                // gone from the server, the DAO and the queue, so a retry resends only what is
                // left.
                AppLogger.error("Error deleting actions, please try again.")
                returnLiveData.postValue(false)
                return@execute
            }

            // Read from the network thread; the deletion loop above posts only to the deletion
            // holder, so this reads the action drafts as the main thread last set them.
            val currentRoutineActions = pendingRoutineActions.value ?: emptyList()
            val remainingRoutineActions = currentRoutineActions.toMutableList()
            // Looked up locally; a null routine skips the reset and goes straight to creating and
            // updating actions.
            val routine = routineDao.getRoutineWithTriggersAndActions(routineId)?.routine

            // Reset the routine's e-mail, notification and actions on the server before submitting new actions
            if (currentRoutineActions.isNotEmpty() && routine != null && (routine.sceneActionId != null || routine.email || routine.notify)) {
                // Runs only when drafts exist and the routine has a scene action, e-mail or notify
                // set. It clears them on the server with email=false, notify=false and an empty
                // action list before new actions are sent.
                val response = try {
                    unitService.updateRoutineCall(
                        routineId,
                        RoutineBody(
                            email = false,
                            notify = false,
                            actions = listOf()
                        )
                    ).execute()
                } catch (e: Exception) {
                    AppLogger.error("Error deleting previous routine actions, please try again.")
                    returnLiveData.postValue(false)
                    return@execute
                }

                // Stop update if there was an error deleting previous actions
                if (!response.isSuccessful) {
                    // An exception or a non-success status aborts the whole submit with false, and
                    // no draft action is sent.
                    AppLogger.error("Error deleting previous routine actions, please try again.")
                    returnLiveData.postValue(false)
                    return@execute
                } else {
                    // Clear current routine actions since they were successfully deleted via unit api
                    routineDao.setSceneActionIdNull(routineId)
                }
            }

            // Unlike the deletion loop, each action is tried regardless of earlier failures, and
            // only the final flag reports them.
            currentRoutineActions.forEach { pendingRoutineAction ->
                val actionsForDeviceInRoutine = routineActionDao.getActionsForDeviceAndRoutine(pendingRoutineAction.deviceId, routineId)
                // Existence is judged from the local DAO rows for the device and routine, matched
                // by action id; a draft whose id is absent locally is created again.
                val actionIsExistingOnServer = actionsForDeviceInRoutine?.any { it.id == pendingRoutineAction.actionId } ?: false
                // Check if we should create a new action or update an existing one
                val response = try {
                    // Create when the draft has no actionId or the id is unknown locally;
                    // otherwise update its value in place. The null check makes actionId usable as
                    // non-null in the update branch.
                    val call =
                        if (pendingRoutineAction.actionId == null || !actionIsExistingOnServer) {
                            actionService.createAction(
                                CreateActionBody(
                                    featureId = pendingRoutineAction.featureId,
                                    value = pendingRoutineAction.value,
                                    routineId = routineId
                                )
                            )
                        } else {
                            actionService.updateAction(
                                actionId = pendingRoutineAction.actionId,
                                body = UpdateActionBody(value = pendingRoutineAction.value)
                            )
                        }
                    call.execute()
                } catch (e: Exception) {
                    AppLogger.error(e, "Error creating/updating routine action: ")
                    wasActionSubmissionError = true
                    // Leaves only this draft's lambda, so an exception on one action still lets
                    // later actions be sent.
                    return@forEach
                }

                val action = response.body()

                if (wasActionSubmissionError.not()) {
                    wasActionSubmissionError = response.isSuccessful.not()
                }

                // Only a successful response whose body has a feature removes drafts and updates
                // the DAO; success with no body sets no error but keeps the draft pending.
                if (response.isSuccessful && action != null && action.feature !== null) {
                    val featureId = action.feature

                    // Removes every draft sharing the returned feature, so a retry resends only
                    // drafts that were not accepted.
                    remainingRoutineActions.removeAll { it.featureId == featureId }
                    val newList = remainingRoutineActions.toList()
                    pendingRoutineActions.postValue(newList)

                    // Caches the server's version of the action locally so later submits see it as
                    // existing.
                    routineActionDao.insertOrUpdate(RoutineAction(actionResponse = action))
                }
            }

            // True only if no deletion, create or update failed.
            val wasActionSubmissionSuccessful = wasActionSubmissionError.not()

            returnLiveData.postValue(wasActionSubmissionSuccessful)
        }

        return returnLiveData
    }

    /**
     * Mirrors the routine submit but has no routine reset step, and it matches existing scene
     * actions by feature rather than by action id.
     */
    override fun submitPendingSceneActionsForScene(sceneId: Long): LiveData<Boolean> {
        val returnLiveData = MutableLiveData<Boolean>()

        executorProvider.networkIO().execute {
            var wasActionSubmissionError = false

            // Handle deletions
            val remainingSceneDeletions = (pendingSceneActionDeletions.value ?: emptyList()).toMutableList()
            // Loops over a copy because entries are removed from remainingSceneDeletions during
            // the loop.
            remainingSceneDeletions.toList().forEach forDeletions@{ pendingSceneActionDeletion ->
                val deletionsForDevice = sceneActionDao.getActionsForDeviceAndScene(pendingSceneActionDeletion.deviceId, sceneId)

                // Deletes all local actions for the device in this scene; a null DAO result counts
                // as nothing to delete.
                deletionsForDevice?.forEach { action ->
                    val response = try {
                        actionService.deleteAction(action.id).execute()
                    } catch (e: Exception) {
                        AppLogger.error("Error deleting scene action: ")
                        wasActionSubmissionError = true
                        // Cancel update
                        return@forDeletions
                    }

                    // First failure wins and the flag never resets; later deletions then stay
                    // queued even if their calls succeed.
                    if (wasActionSubmissionError.not()) {
                        wasActionSubmissionError = response.isSuccessful.not()
                    }

                    // Local scene action rows are removed only after the server reports success.
                    if (response.isSuccessful) {
                        sceneActionDao.deleteById(action.id)
                    }
                }

                if (wasActionSubmissionError.not()) {
                    remainingSceneDeletions.remove(pendingSceneActionDeletion)
                    val newPendingDeletions = remainingSceneDeletions.toList()

                    // Observers see the deletion queue shrink as each device's deletions finish
                    // cleanly.
                    pendingSceneActionDeletions.postValue(newPendingDeletions)
                }
            }

            // Stop update if there was any error up to this point
            if (wasActionSubmissionError) {
                // Any deletion failure ends the submit here with false, before any create or
                // update is sent.
                AppLogger.error("Error deleting scene actions, please try again.")
                returnLiveData.postValue(false)
                return@execute
            }

            // Drafts are read on the network thread; changes posted by the loop below are not
            // visible in this snapshot.
            val currentSceneActions = pendingSceneActions.value ?: emptyList()
            val remainingSceneActions = currentSceneActions.toMutableList()

            currentSceneActions.forEach { pendingSceneAction ->
                val actionsForDeviceInScene = sceneActionDao.getActionsForDeviceAndScene(pendingSceneAction.deviceId, sceneId)
                // Check if we should create a new action or update an existing one
                val response = try {
                    // The first local action for the device whose feature equals the draft's
                    // featureId is treated as the server copy, so its id is used for the update
                    // and the draft's own actionId is ignored.
                    val existingSceneAction = actionsForDeviceInScene?.firstOrNull { it.feature == pendingSceneAction.featureId }
                    val call =
                        if (existingSceneAction == null) {
                            actionService.createAction(
                                CreateActionBody(
                                    featureId = pendingSceneAction.featureId,
                                    value = pendingSceneAction.value,
                                    sceneId = sceneId
                                )
                            )
                        } else {
                            actionService.updateAction(
                                actionId = existingSceneAction.id,
                                body = UpdateActionBody(value = pendingSceneAction.value)
                            )
                        }
                    // An exception here is caught below and, through return@forEach, skips only
                    // this draft.
                    call.execute()
                } catch (e: Exception) {
                    AppLogger.error(e, "Error creating/updating scene action: ")
                    wasActionSubmissionError = true
                    return@forEach
                }

                val action = response.body()

                // The same sticky rule as the deletions: one non-success status makes the final
                // result false.
                if (wasActionSubmissionError.not()) {
                    wasActionSubmissionError = response.isSuccessful.not()
                }

                // Success with a missing body or feature leaves the draft pending without setting
                // the error flag.
                if (response.isSuccessful && action != null && action.feature !== null) {
                    val featureId = action.feature

                    // Removes all drafts for the returned feature and posts the remainder, so
                    // unsent drafts survive for a retry.
                    remainingSceneActions.removeAll { it.featureId == featureId }
                    val newList = remainingSceneActions.toList()
                    pendingSceneActions.postValue(newList)

                    sceneActionDao.insertOrUpdate(SceneAction(actionResponse = action))
                }
            }

            val wasActionSubmissionSuccessful = wasActionSubmissionError.not()

            // Posted once on the main thread after every draft has been tried.
            returnLiveData.postValue(wasActionSubmissionSuccessful)
        }

        return returnLiveData
    }
}
