/*
 * Implements the scene repository by joining the scene and unit REST calls with the local scene
 * and scene-action tables, and exposes every result as LiveData. Unit-scoped calls first wait for
 * the current unit ID from the unit repository. Each call then chains its later steps with
 * Transformations.switchMap, so a step runs only after the one before it emits. Network results
 * are written through the DAOs on the disk-IO executor. Outcomes reach callers through a
 * MutableLiveData that is either set on the delivering thread or posted from the worker. The scene
 * being created, the ordered scene list and the ordered favorite list live in three injected
 * holders that all calls share, so a later call replaces what earlier observers see.
 */
package app.repository.scene

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import executor.ExecutorProvider

import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.action.PendingSceneAction
import com.sollarix.core.model.action.PendingSceneActionDeletion
import com.sollarix.core.model.action.SceneAction
import com.sollarix.core.model.scene.PendingScene
import com.sollarix.core.model.scene.Scene
import com.sollarix.core.model.scene.SceneWithActions
import com.sollarix.core.repository.action.ActionRepository
import com.sollarix.core.repository.feature.FeatureRepository
import com.sollarix.core.repository.scene.SceneRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.SceneBody
import com.sollarix.core.service.response.SceneResponse

import app.assortment.AssortmentDao
import app.assortment.AssortmentRepository

import api.SceneService
import api.UnitApi

import dao.SceneActionDao

import network.NetworkBoundResource

/**
 * The three MutableLiveData parameters are fields shared by every call rather than objects created
 * per call, so a value posted for one unit or one creation flow reaches every observer of the same
 * holder.
 */
class SceneRepositoryImpl(private val assortmentDao: AssortmentDao,
                          private val sceneActionDao: SceneActionDao,
                          private val sceneDao: BaseSceneDao,
                          private val sceneService: SceneService,
                          private val unitService: UnitApi,
                          private val actionRepository: ActionRepository,
                          private val assortmentRepository: AssortmentRepository,
                          private val featureRepository: FeatureRepository,
                          private val unitRepository: UnitRepository,
                          private val executorProvider: ExecutorProvider,
                          private val sceneRepositoryPendingSceneLiveData: MutableLiveData<PendingScene>,
                          private val sceneRepositoryOrderedScenesLiveData: MutableLiveData<Resource<List<Scene>>>,
                          private val sceneRepositoryOrderedFavoriteScenesLiveData: MutableLiveData<Resource<List<Scene>>>) : SceneRepository {

    /**
     * Creates a scene in the current unit, then its pending actions, and reports through a single
     * holder that every switchMap stage returns. The Boolean payload tells whether the scene
     * exists on the server: an error with data true means the scene was created but some actions
     * were not, and an error with data false means nothing was created.
     */
    override fun createSceneForCurrentUnit(pendingScene: PendingScene): LiveData<Resource<Boolean>> {
        val sceneCreationLiveData = MutableLiveData<Resource<Boolean>>()
        return Transformations.switchMap(unitRepository.getCurrentUnitId()) { unitIdResource ->
            val unitId = unitIdResource.data
            when {
                // Only a successful load with a non-null ID starts the request; a loading status
                // or a null ID falls through to the else branch, which returns the holder without
                // a value, so the caller waits for the next unit emission.
                unitIdResource.status == Status.SUCCESS && unitId != null -> {
                    // unit.id has been loaded
                    if (pendingScene.backgroundPhoto == null) {
                        // A pending scene without a photo gets this default before the request
                        // body is built, and the assignment also changes the caller's PendingScene
                        // object.
                        pendingScene.backgroundPhoto = "scene_photo_02"
                    }
                    // The request carries only the name, unit and photo; the pending actions are
                    // sent in a separate step against the newly created scene.
                    return@switchMap Transformations.switchMap(sceneService.createScene(SceneBody(name = pendingScene.name, unit = unitId, backgroundPhoto = pendingScene.backgroundPhoto))) { response ->
                        when (response) {
                            is ApiSuccessResponse -> {
                                val sceneResponse = response.body
                                // The scene is built from the server response, and its id is the
                                // one the action requests below are attached to.
                                val scene = Scene(sceneResponse)

                                // create the actions for this scene
                                return@switchMap Transformations.switchMap(actionRepository.createPendingSceneActionsForScene(scene.id, pendingScene.actions)) { actionCreationSuccess ->
                                    executorProvider.diskIO().execute {
                                        // The writes run on the disk-IO executor, and the result
                                        // is posted only after both of them, so an observer that
                                        // reacts to success can already read the scene locally.
                                        sceneDao.insertOrUpdate(scene)
                                        // Stores the actions that came back in the scene response,
                                        // not the result of the action-creation call.
                                        sceneActionDao.insertOrUpdate(sceneResponse.featureActions.map { SceneAction(it) })
                                        if (actionCreationSuccess) {
                                            sceneCreationLiveData.postValue(Resource.success(true))
                                        } else {
                                            // The data value true tells the caller that the scene
                                            // itself exists even though the resource is an error.
                                            sceneCreationLiveData.postValue(Resource.error("Scene created, but some actions were unable to be created.", true, SollarixErrorCode.UNKNOWN_ERROR_CODE))
                                        }
                                    }
                                    return@switchMap sceneCreationLiveData
                                }
                            }
                            else -> {
                                // Any non-success response, an empty one included, ends the flow
                                // with data false; the message and code come from an
                                // ApiErrorResponse when there is one, otherwise the message is
                                // null and the code is UNKNOWN_ERROR_CODE.
                                sceneCreationLiveData.value = Resource.error((response as? ApiErrorResponse)?.errorMessage, false, (response as? ApiErrorResponse)?.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                                return@switchMap sceneCreationLiveData
                            }
                        }
                    }
                }
                unitIdResource.status == Status.ERROR -> {
                    // A failure to load the unit ID is passed on with its own message and code,
                    // and no create request is sent.
                    sceneCreationLiveData.value = Resource.error(unitIdResource.message, false, unitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                    return@switchMap sceneCreationLiveData
                }
                else -> return@switchMap sceneCreationLiveData
            }
        }
    }

    /**
     * [LiveData] to delete the scene having the specified ID.
     */
    override fun deleteScene(sceneId: Long): LiveData<Boolean> {
        val sceneWasDeletedLiveData = MutableLiveData<Boolean>()
        // Only an ApiEmptyResponse counts as a deletion; any other response, a success with a body
        // included, gives false and leaves the local row untouched.
        return Transformations.switchMap(sceneService.deleteScene(sceneId)) { response ->
            when (response) {
                is ApiEmptyResponse -> {
                    executorProvider.diskIO().execute {
                        // The local delete is queued on the disk-IO executor while true is set at
                        // once, so an observer may see true before the row is gone from the
                        // database.
                        deleteSceneFromDb(sceneId)
                    }
                    sceneWasDeletedLiveData.value = true
                }
                else -> sceneWasDeletedLiveData.value = false
            }
            return@switchMap sceneWasDeletedLiveData
        }
    }

    override fun deleteSceneBeingCreated() {
        // Setting value notifies every observer of getSceneBeingCreated with null, and, as with
        // any LiveData setValue call, it has to run on the main thread.
        sceneRepositoryPendingSceneLiveData.value = null
    }

    override fun getFavoriteScenesForCurrentUnit(): LiveData<Resource<List<Scene>>> {
        val scenesLiveData = MutableLiveData<Resource<List<Scene>>>()
        // Uses the same unit-ID gate as getScenesForCurrentUnit, but on success returns the shared
        // favorite holder from getOrderedFavoriteScenes rather than the local scenesLiveData.
        return Transformations.switchMap(unitRepository.getCurrentUnitId()) { unitIdResource ->
            val unitId = unitIdResource.data
            when {
                unitIdResource.status == Status.SUCCESS && unitId != null -> {
                    // unit.id has been loaded
                    return@switchMap getOrderedFavoriteScenes(unitId)
                }
                unitIdResource.status == Status.ERROR -> {
                    scenesLiveData.value = Resource.error(unitIdResource.message, null, unitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                    return@switchMap scenesLiveData
                }
                else -> return@switchMap scenesLiveData
            }
        }
    }

    /**
     * [LiveData] to get the scene having the specified ID.
     */
    override fun getScene(sceneId: Long, forceRefresh: Boolean): LiveData<Resource<SceneWithActions>> {
        // The anonymous NetworkBoundResource supplies the database source, the fetch decision, the
        // request and the save step for one scene with its actions.
        return object : NetworkBoundResource<SceneWithActions, SceneResponse>(executorProvider) {
            override fun loadFromDb(): LiveData<SceneWithActions> {
                return sceneDao.getSceneWithActions(sceneId)
            }

            override fun shouldFetch(actions: SceneWithActions?): Boolean {
                // Fetches when no row is stored for this ID or the caller forces it; for example,
                // a first open with nothing stored fetches even when forceRefresh is false.
                return actions == null || forceRefresh
            }

            override fun createCall(): LiveData<ApiResponse<SceneResponse>> {
                return sceneService.fetchScene(sceneId)
            }

            override fun saveCallResult(item: SceneResponse) {
                // The stored scene goes first, and its actions with it (ON DELETE CASCADE), so
                // actions the cloud no longer returns are dropped.
                sceneDao.deleteScene(item.id)
                // The scene row is inserted before its actions so that the actions have a parent
                // row once the old one has been deleted.
                sceneDao.insertOrUpdate(Scene(item))
                sceneActionDao.insertOrUpdate(item.featureActions.map { SceneAction(it) })
            }
        }.asLiveData()
    }

    /**
     * [LiveData] to get the scene that is being created.
     */
    override fun getSceneBeingCreated(): LiveData<PendingScene> {
        // Returns the shared holder itself, so observers see each value set by
        // saveSceneBeingCreatedTemporarily and the null set by deleteSceneBeingCreated.
        return sceneRepositoryPendingSceneLiveData
    }

    /**
     * [LiveData] to get the list of scenes for the user's current unit.
     */
    override fun getScenesForCurrentUnit(): LiveData<Resource<List<Scene>>> {
        // Used only for the error and waiting branches; on success the shared ordered-scenes
        // holder from getOrderedScenes is returned instead.
        val scenesLiveData = MutableLiveData<Resource<List<Scene>>>()
        return Transformations.switchMap(unitRepository.getCurrentUnitId()) { unitIdResource ->
            val unitId = unitIdResource.data
            when {
                // A loading status or a null ID returns this holder with no value, so callers get
                // nothing until the unit ID has loaded.
                unitIdResource.status == Status.SUCCESS && unitId != null -> {
                    // unit.id has been loaded
                    return@switchMap getOrderedScenes(unitId)
                }
                unitIdResource.status == Status.ERROR -> {
                    scenesLiveData.value = Resource.error(unitIdResource.message, null, unitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                    return@switchMap scenesLiveData
                }
                else -> return@switchMap scenesLiveData
            }
        }
    }

    /**
     * Applies each action of the unsaved scene to its feature at once so the effect can be seen
     * before saving; each action becomes one feature ID and value pair in a single batch update.
     */
    override fun previewPendingScene(pendingScene: PendingScene): LiveData<Resource<Boolean>> {
        val pendingScenePreviewSubscription = MutableLiveData<Resource<Boolean>>()
        val featuresToToggle = mutableListOf<Pair<Long, Float>>()
        featuresToToggle.addAll(pendingScene.actions.map { pendingSceneAction ->
            Pair(pendingSceneAction.featureId, pendingSceneAction.value)
        })
        return Transformations.switchMap(featureRepository.updateFeatureValues(featuresToToggle)) {
            // The batch result is wrapped as a success even when it is false; this method never
            // produces an error resource.
            pendingScenePreviewSubscription.value = Resource.success(it)
            return@switchMap pendingScenePreviewSubscription
        }
    }

    /**
     * Previews a stored scene as it would look after edits: a stored action is kept unless a
     * deletion names its device or a pending action names its feature, then every pending action
     * is added and the combined list goes out as one batch feature update.
     */
    override fun previewSceneWithPendingSceneActionsAndDeletions(sceneId: Long,
                                                                 pendingSceneActions: List<PendingSceneAction>,
                                                                 pendingSceneActionDeletions: List<PendingSceneActionDeletion>): LiveData<Resource<Boolean>> {
        val scenePreviewSubscription = MutableLiveData<Resource<Boolean>>()
        return Transformations.switchMap(this.getScene(sceneId, false)) { sceneWithActionsResource ->
            val sceneWithActions = sceneWithActionsResource.data
            if (sceneWithActionsResource.status == Status.ERROR || sceneWithActions == null) {
                // A missing scene without an error emits nothing here and waits for the next
                // getScene emission, for instance while the scene is still loading.
                if (sceneWithActionsResource.status == Status.ERROR) {
                    scenePreviewSubscription.value = Resource.error(sceneWithActionsResource.message, null, sceneWithActionsResource.errorCode
                            ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                }
            } else {
                val existingSceneActions = sceneWithActions.actions.toMutableList()
                // Example: stored action A on feature 5 and stored action B on feature 6 of device
                // 9, with a pending action on feature 5 and a deletion for device 9, keep neither
                // A nor B, so only the pending action is sent.
                existingSceneActions.retainAll { currentExistingAction ->
                    pendingSceneActionDeletions.none {
                        it.deviceId == currentExistingAction.device
                    } && pendingSceneActions.none {
                        it.featureId == currentExistingAction.feature
                    }
                }
                val featuresToToggle = mutableListOf<Pair<Long, Float>>()
                // A stored action that has no feature is sent with feature ID -1.
                featuresToToggle.addAll(existingSceneActions.map { sceneAction ->
                    Pair(sceneAction.feature ?: -1L, sceneAction.value)
                })
                featuresToToggle.addAll(pendingSceneActions.map { pendingSceneAction ->
                    Pair(pendingSceneAction.featureId, pendingSceneAction.value)
                })
                return@switchMap Transformations.switchMap(featureRepository.updateFeatureValues(featuresToToggle)) {
                    // Posted rather than set; the outer holder returned below covers the error and
                    // waiting branches.
                    scenePreviewSubscription.postValue(Resource.success(it))
                    return@switchMap scenePreviewSubscription
                }
            }
            return@switchMap scenePreviewSubscription
        }
    }

    /**
     * Saves the [PendingScene] that is in the process of being created
     * temporarily.
     */
    override fun saveSceneBeingCreatedTemporarily(pendingScene: PendingScene) {
        // Setting value requires the main thread; the object stored here is what every
        // getSceneBeingCreated observer receives.
        sceneRepositoryPendingSceneLiveData.value = pendingScene
    }

    /**
     * [LiveData] to set the specified scene.
     */
    override fun setScene(sceneId: Long): LiveData<Boolean> {
        val sceneWasSetLiveData = MutableLiveData<Boolean>()
        // As with deleteScene, only an ApiEmptyResponse counts as success, and nothing is written
        // locally.
        return Transformations.switchMap(sceneService.setScene(sceneId)) { response ->
            when (response) {
                is ApiEmptyResponse -> {
                    sceneWasSetLiveData.value = true
                }
                else -> sceneWasSetLiveData.value = false
            }
            return@switchMap sceneWasSetLiveData
        }
    }

    /**
     * [LiveData] to toggle the specified scene's favorite status.
     */
    override fun toggleFavoriteScene(sceneId: Long): LiveData<Boolean> {
        // Favorite state is kept by the assortment repository, so this method only delegates to
        // it.
        return assortmentRepository.toggleFavoriteScene(sceneId)
    }

    /**
     * [LiveData] to update the name and photo for the specified scene.
     */
    override fun updateNameAndPhotoForScene(sceneId: Long, name: String, scenePhoto: String?): LiveData<Resource<Long>> {
        val updatedSceneLiveData = MutableLiveData<Resource<Long>>()
        // With a null photo the photo argument is left out and SceneBody's default is used, so
        // only the name is given.
        val sceneBody = if (scenePhoto != null) {
            SceneBody(name = name, backgroundPhoto = scenePhoto)
        } else {
            SceneBody(name = name)
        }
        // On success the returned scene and its actions are stored on the disk-IO executor and the
        // scene ID is posted afterwards; any other response, an empty one included, sets an error
        // at once with null data.
        return Transformations.switchMap(sceneService.putSceneAsync(sceneId, sceneBody)) { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    val sceneResponse = response.body
                    executorProvider.diskIO().execute {
                        storeUpdatedScene(sceneResponse, updatedSceneLiveData)
                    }
                }
                else -> updatedSceneLiveData.value = Resource.error((response as? ApiErrorResponse)?.errorMessage, null, (response as? ApiErrorResponse)?.errorCode
                        ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
            }
            return@switchMap updatedSceneLiveData
        }
    }

    /**
     * Stores the updated scene and its actions to the database and posts the scene's ID
     * to [updatedSceneLiveData].
     */
    @WorkerThread
    private fun storeUpdatedScene(sceneResponse: SceneResponse, updatedSceneLiveData: MutableLiveData<Resource<Long>>) {
        val scene = Scene(sceneResponse)
        sceneDao.insertOrUpdate(scene)
        sceneActionDao.insertOrUpdate(sceneResponse.featureActions.map { SceneAction(it) })
        // The ID is posted last, so the caller sees it only after both writes have finished.
        updatedSceneLiveData.postValue(Resource.success(scene.id))
    }

    @WorkerThread
    private fun deleteSceneFromDb(sceneId: Long) {
        // Only the scene row is deleted here; its actions depend on the cascade noted in
        // getScene's save step.
        sceneDao.deleteScene(sceneId)
    }

    /**
     * Sorts the list of scenes by their index in the unit's scenes Assortment,
     * and posts a new value to [sceneRepositoryOrderedScenesLiveData] with the ordered list.
     */
    @WorkerThread
    private fun sortAndPostOrderedScenes(unitId: Long, scenes: List<Scene>) {
        // The assortment is read synchronously, which is why this method is only called from the
        // disk-IO executor.
        val sceneIdsAssortment = assortmentDao.getScene(unitId)
        if (sceneIdsAssortment != null) {
            // create a Map with sceneIdString as key, and index of the Scene in the Assortment as value
            val sceneIdStringToIndexMap = sceneIdsAssortment.sortedIds.withIndex().associate { it.value to it.index }
            // order scenes according to sortedIds from the Assortment
            val sortedScenes = scenes.sortedWith(compareBy(nullsLast<Int>()) { sceneIdStringToIndexMap[it.id.toString()] })
            sceneRepositoryOrderedScenesLiveData.postValue(Resource.success(sortedScenes))
        } else {
            // Without an assortment, the scenes keep the order in which the database returned
            // them.
            sceneRepositoryOrderedScenesLiveData.postValue(Resource.success(scenes))
        }
    }

    /**
     * [LiveData] to get the list of scenes for the unit having the specified [unitId],
     * ordered by the unit's scenes Assortment.
     */
    private fun getOrderedScenes(unitId: Long): LiveData<Resource<List<Scene>>> {
        // Every scene-list emission, cached ones included, is sorted again and posted to the
        // shared holder, which every branch returns so that observers keep one source.
        return Transformations.switchMap(getScenesForUnitAsync(unitId)) { scenesResource ->
            val scenes = scenesResource.data
            if (scenesResource.status == Status.SUCCESS && scenes != null) {
                // order the scenes
                executorProvider.diskIO().execute {
                    sortAndPostOrderedScenes(unitId, scenes)
                }
                return@switchMap sceneRepositoryOrderedScenesLiveData
            } else if (scenesResource.status == Status.ERROR) {
                // Loading emissions change nothing, so the holder keeps its last ordered list
                // while a refresh is in progress.
                sceneRepositoryOrderedScenesLiveData.value = Resource.error(scenesResource.message, null, scenesResource.errorCode
                        ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
            }
            return@switchMap sceneRepositoryOrderedScenesLiveData
        }
    }

    /**
     * [LiveData] to get the list of scenes for the unit having the specified [unitId].
     */
    private fun getScenesForUnitAsync(unitId: Long): LiveData<Resource<List<Scene>>> {
        return object : NetworkBoundResource<List<Scene>, List<SceneResponse>>(executorProvider) {
            override fun loadFromDb(): LiveData<List<Scene>> {
                // Loads all stored scenes without a unit filter; saveCallResult below replaces the
                // table with each fetched response.
                return sceneDao.getAllScenes()
            }

            override fun shouldFetch(data: List<Scene>?): Boolean {
                // Always fetches, so every subscription asks the server for the unit's scenes even
                // when some are stored.
                return true
            }

            override fun createCall(): LiveData<ApiResponse<List<SceneResponse>>> {
                return unitService.observeScenes(unitId)
            }

            override fun saveCallResult(item: List<SceneResponse>) {
                // deleteAll runs before the inserts, so scenes that a response no longer lists are
                // not kept beside the new ones.
                sceneDao.deleteAll()
                item.forEach { sceneResponse ->
                    sceneDao.insertOrUpdate(Scene(sceneResponse))
                    sceneActionDao.insertOrUpdate(sceneResponse.featureActions.map { SceneAction(it) })
                }
            }
        }.asLiveData()
    }

    /**
     * [LiveData] to get the list of favorite scenes for the unit having the specified [unitId],
     * ordered by the unit's favorite scenes Assortment.
     */
    private fun getOrderedFavoriteScenes(unitId: Long): LiveData<Resource<List<Scene>>> {
        // The favorite list needs two sources, first the unit's scenes and then the favorite
        // assortment; a scene is kept only if its ID string appears in the assortment's sortedIds,
        // and it is ordered by that position.
        return Transformations.switchMap(getScenesForUnitAsync(unitId)) { scenesResource ->
            val scenes = scenesResource.data
            if (scenesResource.status == Status.SUCCESS && scenes != null) {
                val assortmentWithFavoriteScenesLiveData = assortmentRepository.getFavoriteScenes(unitId)
                return@switchMap Transformations.switchMap(assortmentWithFavoriteScenesLiveData) {
                    val data = it.data
                    if (it.status == Status.SUCCESS) {
                        executorProvider.diskIO().execute {
                            if (data != null) {
                                // create a Map with sceneIdString as key, and index of the Scene in the Assortment as value
                                val sceneIdStringToIndexMap = data.sortedIds.withIndex().associate { sortedIdWithIndex -> sortedIdWithIndex.value to sortedIdWithIndex.index }
                                // Example: sortedIds "4", "2" with scenes 1, 2, 4 give 4, 2, and
                                // scene 1 is dropped because it is not a favorite.
                                val favoriteScenes = scenes.filter { scene -> sceneIdStringToIndexMap.containsKey(scene.id.toString()) }
                                // order scenes according to sortedIds from the Assortment
                                val orderedFavoriteScenes = favoriteScenes.sortedWith(compareBy(nullsLast<Int>()) { scene -> sceneIdStringToIndexMap[scene.id.toString()] })
                                sceneRepositoryOrderedFavoriteScenesLiveData.postValue(Resource.success(orderedFavoriteScenes))
                            } else {
                                // A successful load with no assortment means there are no
                                // favorites, so an empty list is posted rather than the raw
                                // scenes.
                                sceneRepositoryOrderedFavoriteScenesLiveData.postValue(Resource.success(emptyList()))
                            }
                        }
                    } else if (it.status == Status.ERROR) {
                        // An assortment error replaces the favorite list even though the scenes
                        // themselves loaded.
                        sceneRepositoryOrderedFavoriteScenesLiveData.value = Resource.error(it.message, null, it.errorCode
                                ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                    }
                    return@switchMap sceneRepositoryOrderedFavoriteScenesLiveData
                }
            } else if (scenesResource.status == Status.ERROR) {
                // A scene-list error is passed on in place of the favorite list, and the
                // assortment is never requested.
                sceneRepositoryOrderedFavoriteScenesLiveData.value = Resource.error(scenesResource.message, null, scenesResource.errorCode
                        ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
            }
            return@switchMap sceneRepositoryOrderedFavoriteScenesLiveData
        }
    }
}
