/*
 * Keeps routines, their triggers, actions and recent-routine entries in step between a remote
 * service and local DAOs, and hands every result back as LiveData wrapping a Resource. Reads go
 * through NetworkBoundResource objects whose saveCallResult hooks write responses into the cache
 * through saveRoutineToDatabase. Writes call service endpoints first and then mirror the returned
 * routine locally. Multi-step flows are chained with switchMap, and each stage turns a failed
 * previous stage into an error Resource. For example, creating a routine sends the routine, then
 * replaces device triggers, then replaces feature-type triggers, then creates actions. Blocking
 * Retrofit and DAO work runs on the executorProvider's diskIO or networkIO executors and reports
 * back with postValue, while switchMap callbacks run on the main thread and use setValue;
 * BooleanRef flags stop a stage from starting again when its upstream LiveData re-emits.
 */
package app.repository.routine

import dao.RoutineActionDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.assortment.AssortmentDao
import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode.UNKNOWN_ERROR_CODE
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.action.PendingRoutineAction
import com.sollarix.core.model.action.PendingRoutineActionDeletion
import com.sollarix.core.model.action.RoutineAction
import com.sollarix.core.model.device.DEVICE_ALLOWED_ROUTINE_TRIGGER_CATEGORIES
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.room.RoomWithDevices
import com.sollarix.core.model.routine.PendingRoutine
import com.sollarix.core.model.routine.RecentRoutine
import com.sollarix.core.model.routine.Routine
import com.sollarix.core.model.routine.RoutineWithTriggersAndActions
import com.sollarix.core.model.trigger.FeatureTypeTrigger
import com.sollarix.core.model.trigger.PendingFeatureTypeTrigger
import com.sollarix.core.model.trigger.PendingRoutineTrigger
import com.sollarix.core.model.trigger.PendingRoutineTriggerDeletion
import com.sollarix.core.model.trigger.RoutineTrigger
import com.sollarix.core.model.trigger.RoutineTriggerType
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_MOTION_OR_ANY_DOOR
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ARRIVING_HOME
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_DEVICE_CONTROLLED
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_LEAVING_HOME
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_LEGACY
import com.sollarix.core.model.trigger.RoutineTriggerType.ROUTINE_TRIGGER_TYPE_TIME_OF_DAY
import com.sollarix.core.repository.action.ActionRepository
import com.sollarix.core.repository.device.DeviceRepository
import com.sollarix.core.repository.feature.FeatureRepository
import com.sollarix.core.repository.room.RoomRepository
import com.sollarix.core.repository.routine.RoutineRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.CreateRoutineBody
import com.sollarix.core.service.request.CreateTriggerBody
import com.sollarix.core.service.request.FeatureTypeTriggerBody
import com.sollarix.core.service.request.RoutineBody
import com.sollarix.core.service.request.SceneBody
import com.sollarix.core.service.response.FeatureTypeTriggerResponse
import com.sollarix.core.service.response.RecentRoutineResponse
import com.sollarix.core.service.response.RoutineResponse
import com.sollarix.core.service.response.TriggerResponse
import executor.ExecutorProvider
import kotlin.jvm.internal.Ref.BooleanRef
import network.NetworkBoundResource
import retrofit2.Response
import api.ActionService
import api.TriggerService
import api.UnitService
import timber.log.Timber
import app.db.trigger.FeatureTypeTriggerDao
import app.db.trigger.RoutineTriggerDao

/**
 * The three injected MutableLiveData carry state shared with whoever else holds them.
 * routineRepositoryPendingRoutineLiveData holds the routine being built.
 * routineRepositoryOrderedRoutinesLiveData receives every sorted list or error produced by
 * getOrderedRoutines. triggerRepositoryPendingRoutineTriggerDeletionsLiveData is reset to an empty
 * list whenever a trigger-replacement pass deletes all old triggers without error.
 */
class RoutineRepositoryImpl(
    private val assortmentDao: AssortmentDao,
    private val featureTypeTriggerDao: FeatureTypeTriggerDao,
    private val recentRoutineDao: RecentRoutineDao,
    private val routineActionDao: RoutineActionDao,
    private val routineDao: RoutineDao,
    private val routineTriggerDao: RoutineTriggerDao,
    private val actionRepository: ActionRepository,
    private val deviceRepository: DeviceRepository,
    private val featureRepository: FeatureRepository,
    private val roomRepository: RoomRepository,
    private val unitRepository: UnitRepository,
    private val actionService: ActionService,
    private val triggerService: TriggerService,
    private val unitService: UnitService,
    private val executorProvider: ExecutorProvider,
    private val routineRepositoryPendingRoutineLiveData: MutableLiveData<PendingRoutine?>,
    private val routineRepositoryOrderedRoutinesLiveData: MutableLiveData<Resource<List<Routine>>>,
    private val triggerRepositoryPendingRoutineTriggerDeletionsLiveData: MutableLiveData<List<PendingRoutineTriggerDeletion>>
): RoutineRepository {

    /**
     * Follows the current unit id. A SUCCESS emission with an id switches to the ordered routine
     * list for that unit. An ERROR emission becomes an error Resource with null data on the local
     * holder. LOADING, or SUCCESS without an id, returns the holder unchanged, so observers see
     * nothing new until a usable id arrives.
     */
    override fun getRoutinesForCurrentUnit(): LiveData<Resource<List<Routine>>> {
        val routinesLiveData = MutableLiveData<Resource<List<Routine>>>()
        return unitRepository.getCurrentUnitId().switchMap { currentUnitResource ->
            val currentUnitId = currentUnitResource.data

            // Each new SUCCESS emission builds a fresh getOrderedRoutines chain, and switchMap
            // stops observing the one it replaces.
            if (currentUnitResource.status == Status.SUCCESS && currentUnitId != null) {
                return@switchMap getOrderedRoutines(currentUnitId)
            }
            if (currentUnitResource.status == Status.ERROR) {
                routinesLiveData.value = Resource.error(
                    currentUnitResource.message,
                    null,
                    currentUnitResource.errorCode ?: UNKNOWN_ERROR_CODE
                )
            }
            routinesLiveData
        }
    }

    /**
     * Observers get the shared routineRepositoryOrderedRoutinesLiveData, not the
     * NetworkBoundResource output. So they only ever see a sorted success or an error, never a
     * LOADING state. Because the holder is shared, all callers of getRoutinesForCurrentUnit watch
     * the same value. A LOADING emission, or a SUCCESS with null data, matches neither branch and
     * leaves the last posted value in place.
     */
    private fun getOrderedRoutines(currentUnitId: Long): LiveData<Resource<List<Routine>>> {
        val fetchedRoutinesLiveData = getRoutinesForUnit(currentUnitId)
        return fetchedRoutinesLiveData.switchMap { fetchedRoutinesResource ->
            val fetchedRoutines = fetchedRoutinesResource.data
            if (fetchedRoutinesResource.status == Status.SUCCESS && fetchedRoutines != null) {
                // Sorting runs on diskIO because assortmentDao.getRoutine is a blocking read; the
                // sorted list arrives later through postValue.
                executorProvider.diskIO().execute {
                    sortRoutinesByAssortment(currentUnitId, fetchedRoutines)
                }
            } else if (fetchedRoutinesResource.status == Status.ERROR) {
                // setValue is allowed here because switchMap invokes this lambda on the main
                // thread; the error keeps the fetch's code or falls back to UNKNOWN_ERROR_CODE.
                routineRepositoryOrderedRoutinesLiveData.value = Resource.error(
                    fetchedRoutinesResource.message,
                    null,
                    fetchedRoutinesResource.errorCode ?: UNKNOWN_ERROR_CODE
                )
            }
            routineRepositoryOrderedRoutinesLiveData
        }
    }

    /**
     * loadFromDb reads every cached routine through routineDao.getAllRoutines, and unitId is used
     * only to build the network call.
     */
    private fun getRoutinesForUnit(unitId: Long): LiveData<Resource<List<Routine>>> {
        return object: NetworkBoundResource<List<Routine>, List<RoutineResponse>>(executorProvider) {
            override fun loadFromDb(): LiveData<List<Routine>> = routineDao.getAllRoutines()
            override fun createCall(): LiveData<ApiResponse<List<RoutineResponse>>> =
                unitService.observeRoutines(unitId)
            /**
             * Answers true for any cached value, so a network request is asked for on every load,
             * not just when the cache is empty.
             */
            override fun shouldFetch(data: List<Routine>?) = true
            override fun saveCallResult(item: List<RoutineResponse>) {
                // The table is emptied first so routines missing from the response vanish from the
                // cache. Each returned routine is then written with its actions and triggers,
                // which means the deleteById inside saveRoutineToDatabase finds nothing to remove
                // here.
                routineDao.deleteAll()
                item.forEach { saveRoutineToDatabase(it) }
            }
        }.asLiveData()
    }

    /**
     * Same unit-id gating as getRoutinesForCurrentUnit. SUCCESS with an id switches to the
     * recent-routine resource for that unit, ERROR becomes an error Resource with null data, and
     * any other emission leaves the local holder as it was.
     */
    override fun getRecentRoutinesForCurrentUnit(): LiveData<Resource<List<RecentRoutine>>> {
        val recentRoutinesLiveData = MutableLiveData<Resource<List<RecentRoutine>>>()
        val currentUnitResourceLiveData = unitRepository.getCurrentUnitId()
        return currentUnitResourceLiveData.switchMap { currentUnitResource ->
            val unitId = currentUnitResource.data
            if (currentUnitResource.status == Status.SUCCESS && unitId != null) {
                return@switchMap getRecentRoutinesForUnit(unitId)
            }
            if (currentUnitResource.status == Status.ERROR) {
                recentRoutinesLiveData.value = Resource.error(
                    currentUnitResource.message,
                    null,
                    currentUnitResource.errorCode ?: UNKNOWN_ERROR_CODE
                )
            }
            recentRoutinesLiveData
        }
    }

    /**
     * Unlike getOrderedRoutines, this hands the NetworkBoundResource output straight to the
     * caller, so LOADING states pass through unchanged.
     */
    private fun getRecentRoutinesForUnit(unitId: Long): LiveData<Resource<List<RecentRoutine>>> {
        return object: NetworkBoundResource<List<RecentRoutine>, List<RecentRoutineResponse>>(executorProvider) {
            override fun loadFromDb(): LiveData<List<RecentRoutine>> = recentRoutineDao.getAll()
            override fun createCall(): LiveData<ApiResponse<List<RecentRoutineResponse>>> =
                unitService.observeRecentRoutines(unitId, 30)
            override fun shouldFetch(data: List<RecentRoutine>?) = true
            override fun saveCallResult(item: List<RecentRoutineResponse>) {
                // The cached recent list is replaced wholesale: all rows go, then one
                // RecentRoutine built from each response item is inserted.
                recentRoutineDao.deleteAll()
                recentRoutineDao.insertAll(item.map { RecentRoutine(it) })
            }
        }.asLiveData()
    }

    /**
     * Runs off the main thread because assortmentDao.getRoutine blocks. Each id in sortedIds maps
     * to its position, and routines are ordered by that position. Worked example: sortedIds
     * ["7","3"] with fetched routines 3, 5 and 7 gives keys 3→1, 5→null, 7→0, so the order is 7,
     * 3, 5. Routines with no entry go last through nullsLast and keep their fetched order, because
     * sortedWith is stable. If an id appears twice in sortedIds, toMap keeps the later index.
     */
    private fun sortRoutinesByAssortment(
        unitId: Long,
        fetchedRoutines: List<Routine>
    ) {
        val assortment = assortmentDao.getRoutine(unitId)

        // With no stored assortment for the unit, the fetched order is posted as is.
        if (assortment != null) {
            val assortmentMap = assortment.sortedIds.mapIndexed { index, id ->
                Pair(
                    id,
                    index
                )
            }.toMap()
            // The lookup key is it.id.toString() because the map's keys are the sortedIds entries
            // as stored, not the numeric ids.
            val sortedRoutines =
                fetchedRoutines.sortedWith(compareBy(nullsLast()) { assortmentMap[it.id.toString()] })
            // postValue, because this runs on the diskIO thread; the value reaches observers on
            // the main thread afterwards.
            routineRepositoryOrderedRoutinesLiveData.postValue(Resource.success(sortedRoutines))
        } else {
            routineRepositoryOrderedRoutinesLiveData.postValue(Resource.success(fetchedRoutines))
        }
    }

    /**
     * Observes one routine together with its triggers and actions from the DAO. saveCallResult
     * writes any fetched response through saveRoutineToDatabase, and the cached row then reflects
     * the server's copy.
     */
    override fun getRoutine(
        routineId: Long,
        refreshCache: Boolean): LiveData<Resource<RoutineWithTriggersAndActions>> {

        return object: NetworkBoundResource<RoutineWithTriggersAndActions, RoutineResponse>(executorProvider) {
            override fun loadFromDb(): LiveData<RoutineWithTriggersAndActions> = routineDao.observeRoutineWithTriggersAndActions(routineId)

            override fun createCall(): LiveData<ApiResponse<RoutineResponse>> = unitService.observeRoutine(routineId)

            /**
             * Fetches when nothing is cached or the caller asks for a refresh. For example, a
             * cached routine with refreshCache false is served from the DAO alone.
             */
            override fun shouldFetch(data: RoutineWithTriggersAndActions?): Boolean = data == null || refreshCache

            override fun saveCallResult(item: RoutineResponse) {
                saveRoutineToDatabase(item)
            }

        }.asLiveData()

    }

    /**
     * Waits for a SUCCESS unit id and then creates the routine under that unit. Every such
     * emission calls createPendingRoutine, which issues its own create request. An ERROR emission
     * yields an error Resource whose data is false, carrying the unit's error code or
     * UNKNOWN_ERROR_CODE.
     */
    override fun createRoutineForCurrentUnit(pendingRoutine: PendingRoutine): LiveData<Resource<Boolean>> {
        val createdRoutineLiveData = MutableLiveData<Resource<Boolean>>()
        val currentUnitIdLiveData = unitRepository.getCurrentUnitId()

        return currentUnitIdLiveData.switchMap { currentUnitIdResource ->
            val currentUnitId = currentUnitIdResource.data
            if (currentUnitIdResource.status == Status.SUCCESS && currentUnitId != null) {
                return@switchMap createPendingRoutine(currentUnitId, pendingRoutine)
            }
            if (currentUnitIdResource.status == Status.ERROR) {
                createdRoutineLiveData.value = Resource.error(
                    currentUnitIdResource.message,
                    false,
                    currentUnitIdResource.errorCode ?: UNKNOWN_ERROR_CODE
                )
            }
            createdRoutineLiveData
        }
    }

    /**
     * Only name and description are set in the body, so the update leaves the routine's other
     * fields to the body's defaults.
     */
    override fun updateNameAndDescriptionForRoutine(
        routineId: Long,
        name: String,
        description: String?
    ): LiveData<Resource<Long>> =
        putRoutineBody(routineId, RoutineBody(name = name, description = description))

    /**
     * Sends the schedule fields only; startTime and endTime may be null, for instance when allDay
     * is true.
     */
    override fun updateTimeOfDayForRoutine(
        routineId: Long,
        daysOfWeek: String,
        allDay: Boolean,
        startTime: String?,
        endTime: String?
    ): LiveData<Resource<Long>> = putRoutineBody(
        routineId, RoutineBody(daysOfWeek = daysOfWeek, allDay = allDay, startTime = startTime, endTime = endTime)
    )

    /**
     * Shared by the name and schedule updates. On success it writes the returned routine to the
     * cache on diskIO and then posts the routine id. Any other response becomes an error on the
     * same holder.
     */
    private fun putRoutineBody(
        routineId: Long,
        routineBody: RoutineBody
    ): LiveData<Resource<Long>> {
        val updatedRoutineLiveData = MutableLiveData<Resource<Long>>()

        return unitService.updateRoutineLive(routineId, routineBody).switchMap { putRoutineResponse ->
            if (putRoutineResponse is ApiSuccessResponse) {
                val routineResponse = putRoutineResponse.body
                // The cache write comes before the post, so an observer reacting to the id already
                // finds the updated row.
                executorProvider.diskIO().execute {
                    saveRoutineToDatabase(routineResponse)
                    updatedRoutineLiveData.postValue(Resource.success(routineResponse.id))
                }
            } else {
                // A response that is neither success nor ApiErrorResponse has no message, so the
                // error carries a null message and UNKNOWN_ERROR_CODE.
                updatedRoutineLiveData.value = Resource.error(
                    (putRoutineResponse as? ApiErrorResponse)?.errorMessage,
                    null,
                    (putRoutineResponse as? ApiErrorResponse)?.errorCode ?: UNKNOWN_ERROR_CODE
                )
            }
            updatedRoutineLiveData
        }
    }

    /**
     * The body carries only active, so just the enabled flag is sent; the outcome is handled on
     * diskIO by runToggleRoutineUpdate.
     */
    override fun toggleRoutine(
        routineId: Long,
        isEnabled: Boolean
    ): LiveData<Resource<Boolean>> {
        val updatedLiveData = MutableLiveData<Resource<Boolean>>()

        val routineToggleResponseLiveData = unitService.updateRoutineLive(
            routineId,
            RoutineBody(active = isEnabled)
        )

        return routineToggleResponseLiveData.switchMap { routineToggleResponse ->
            runToggleRoutineUpdate(updatedLiveData, routineToggleResponse)
        }
    }

    /**
     * Returns the holder at once; the diskIO task fills it in later with postValue.
     */
    private fun runToggleRoutineUpdate(
        updatedLiveData: MutableLiveData<Resource<Boolean>>,
        routineToggleResponse: ApiResponse<RoutineResponse>
    ): MutableLiveData<Resource<Boolean>> {
        executorProvider.diskIO().execute {
            applyToggleRoutineResult(routineToggleResponse, updatedLiveData)
        }
        return updatedLiveData
    }

    /**
     * Runs on diskIO. On success it rewrites the cached routine and also copies the returned
     * active flag into recentRoutineDao, so the recent list shows the same state. On error it
     * posts false with the service's message and code.
     */
    private fun applyToggleRoutineResult(
        routineToggleResponse: ApiResponse<RoutineResponse>,
        updatedLiveData: MutableLiveData<Resource<Boolean>>
    ) {
        when (routineToggleResponse) {
            is ApiSuccessResponse -> {
                val routineResponse = routineToggleResponse.body
                saveRoutineToDatabase(routineResponse)
                recentRoutineDao.updateActiveState(
                    routineResponse.id, routineResponse.active
                )
                updatedLiveData.postValue(Resource.success(true))
            }
            is ApiErrorResponse -> updatedLiveData.postValue(
                Resource.error(
                    routineToggleResponse.errorMessage,
                    false,
                    routineToggleResponse.errorCode
                )
            )
        }
    }

    /**
     * Builds the create request. A scene is attached only when email notification is off and a
     * sceneActionId is set; for example, sendEmailNotification true with sceneActionId 4 sends an
     * empty scenes list. The pending routine's trigger and action lists are not in this body; they
     * are sent afterwards, once the new routine id is known.
     */
    private fun createPendingRoutine(
        currentUnitId: Long,
        pendingRoutine: PendingRoutine,
    ): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        val sceneActions: List<SceneBody> = if (
            !pendingRoutine.sendEmailNotification
            && pendingRoutine.sceneActionId != null
        ) {
            listOf(SceneBody(pendingRoutine.sceneActionId))
        } else {
            emptyList()
        }

        val createRoutineLiveData = unitService.createRoutine(
            CreateRoutineBody(
                unit = currentUnitId,
                name = pendingRoutine.name,
                description = pendingRoutine.description,
                daysOfWeek = pendingRoutine.daysOfWeek,
                startTime = pendingRoutine.startTime,
                endTime = pendingRoutine.endTime,
                email = pendingRoutine.sendEmailNotification,
                notify = pendingRoutine.sendPushNotification,
                active = pendingRoutine.active,
                scenes = sceneActions
            )
        )
        // The create response drives the rest of the chain in handleCreateRoutineResponse.
        return createRoutineLiveData.switchMap { createRoutineResponse ->
            handleCreateRoutineResponse(pendingRoutine, liveData, createRoutineResponse)
        }
    }

    /**
     * A successful create moves on to the trigger stages using the new routine from the response
     * body. Any other response ends the chain with an error whose data is false; an
     * ApiEmptyResponse gets a null message and UNKNOWN_ERROR_CODE.
     */
    private fun handleCreateRoutineResponse(
        pendingRoutine: PendingRoutine,
        routineCreationLiveData: MutableLiveData<Resource<Boolean>>,
        createRoutineApiResponse: ApiResponse<RoutineResponse>
    ): LiveData<Resource<Boolean>> =
        when (createRoutineApiResponse) {
            is ApiSuccessResponse -> {
                createPendingRoutineTriggers(createRoutineApiResponse.body, pendingRoutine)
            }
            else -> {
                routineCreationLiveData.setValue(
                    Resource.error(
                        (createRoutineApiResponse as? ApiErrorResponse)?.errorMessage,
                        false,
                        (createRoutineApiResponse as? ApiErrorResponse)?.errorCode ?: UNKNOWN_ERROR_CODE
                    )
                )
                routineCreationLiveData
            }
        }

    /**
     * Copies the pending triggers with the new routineId, since pending ones were built before the
     * routine existed. The stages then run strictly in order: device triggers, feature-type
     * triggers, actions. Each stage waits on the Boolean LiveData of the one before, and a false
     * result stops the chain with a fixed error message.
     */
    private fun createPendingRoutineTriggers(
        response: RoutineResponse,
        routine: PendingRoutine
    ): LiveData<Resource<Boolean>> {
        val routineTriggerCreationLiveData = MutableLiveData<Resource<Boolean>>()
        val routineId = response.id
        val pendingRoutineTriggers = routine.triggers.map {
            PendingRoutineTrigger(it.deviceId, it.roomId, routineId, it.featureId,
                it.value, it.condition, it.operator)
        }
        val pendingFeatureTypeTriggers = routine.featureTypeTriggers.map {
            PendingFeatureTypeTrigger(routineId, it.featureTypeCategory, it.value, it.condition, it.operator)
        }

        // setRoutineTriggers also saves this response to the cache before touching triggers.
        val setTriggersSuccess = setRoutineTriggers(response, pendingRoutineTriggers)
        return setTriggersSuccess.switchMap { triggerCreationResult ->
            if (triggerCreationResult) {
                val createFeatureTypeTriggersSuccess = setRoutineFeatureTypeTriggers(
                    routineId,
                    pendingFeatureTypeTriggers
                )
                // Reached only after the device-trigger stage reported true.
                createFeatureTypeTriggersSuccess.switchMap { featureTypeTriggerCreationResult ->
                    if (featureTypeTriggerCreationResult) {
                        createPendingRoutineActions(routineId, routine)
                    } else {
                        routineTriggerCreationLiveData.value = Resource.error(
                            "Error creating feature type triggers for new routine",
                            false,
                            UNKNOWN_ERROR_CODE
                        )
                        routineTriggerCreationLiveData
                    }
                }
            } else {
                routineTriggerCreationLiveData.value = Resource.error(
                    "Error creating triggers for new routine",
                    false,
                    UNKNOWN_ERROR_CODE
                )
                routineTriggerCreationLiveData
            }
        }
    }

    /**
     * Starts the device-trigger replacement on the diskIO executor and returns the LiveData that
     * will receive a single Boolean. The BooleanRef is fresh per call and collects failures from
     * inside the background task.
     */
    private fun setRoutineTriggers(
        response: RoutineResponse,
        list: List<PendingRoutineTrigger>
    ): MutableLiveData<Boolean> {
        val triggerSubmissionError = BooleanRef()
        val triggerSubmissionFinished = MutableLiveData<Boolean>()

        executorProvider.diskIO().execute {
            applyRoutineTriggers(
                response,
                triggerSubmissionError,
                triggerSubmissionFinished,
                list
            )
        }

        return triggerSubmissionFinished
    }

    /**
     * Same contract as setRoutineTriggers, but for feature-type triggers, run on networkIO; true
     * is posted only when every delete and create succeeded.
     */
    private fun setRoutineFeatureTypeTriggers(
        routineId: Long,
        newFeatureTypeTriggers: List<PendingFeatureTypeTrigger>
    ): MutableLiveData<Boolean> {
        val triggerSubmissionError = BooleanRef()
        val triggerSubmissionFinished = MutableLiveData<Boolean>()
        executorProvider.networkIO().execute {
            setFeatureTypeTriggersForRoutine(
                routineId,
                triggerSubmissionError,
                triggerSubmissionFinished,
                newFeatureTypeTriggers
            )
        }
        return triggerSubmissionFinished
    }

    /**
     * Runs in the background with blocking calls. Every cached feature-type trigger of the routine
     * is deleted on the server, and the local row is dropped only when that delete succeeds. If
     * any delete fails, no new trigger is created. Otherwise each new trigger is created in turn;
     * a failed create marks the error but does not stop the later ones. Each successful body is
     * inserted locally.
     */
    private fun setFeatureTypeTriggersForRoutine(
        routineId: Long,
        wasTriggerSubmissionError: BooleanRef,
        triggerSubmissionFinished: MutableLiveData<Boolean>,
        newFeatureTypeTriggers: List<PendingFeatureTypeTrigger>
    ) {
        val currentFeatureTypeTriggers = featureTypeTriggerDao.getByRoutine(
            routineId)
        // A null result from getByRoutine means there is nothing to delete, and the flow goes
        // straight to creation.
        currentFeatureTypeTriggers?.forEach { featureTypeTrigger ->
            var deleteTriggerCallResponse: Response<Unit>? = null
            try {
                deleteTriggerCallResponse = triggerService.deleteFeatureTypeTrigger(
                    featureTypeTrigger.id).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error deleting routine trigger: ")
                wasTriggerSubmissionError.element = true
            }
            // Also covers a thrown exception, where the response stays null and null?.isSuccessful
            // != true evaluates to true.
            if (deleteTriggerCallResponse?.isSuccessful != true) {
                wasTriggerSubmissionError.element = true
            } else {
                featureTypeTriggerDao.deleteById(featureTypeTrigger.id)
            }
        }

        if (!wasTriggerSubmissionError.element) {
            // The shared pending-deletions list is cleared only once all old triggers are gone
            // remotely.
            triggerRepositoryPendingRoutineTriggerDeletionsLiveData.postValue(emptyList())
            for (trigger in newFeatureTypeTriggers) {
                var createTriggerCallResponse: Response<FeatureTypeTriggerResponse>? = null
                try {
                    createTriggerCallResponse = triggerService.createFeatureTypeTrigger(
                        FeatureTypeTriggerBody(
                            routineId,
                            trigger.featureTypeCategory,
                            trigger.value,
                            trigger.condition,
                            trigger.operator
                        )
                    ).execute()
                } catch (e: Exception) {
                    Timber.e(e, "Error creating feature type trigger: ")
                    wasTriggerSubmissionError.element = true
                }

                val body = createTriggerCallResponse?.body()
                if (createTriggerCallResponse?.isSuccessful != true) {
                    wasTriggerSubmissionError.element = true
                }

                // Only a 2xx response with a body is cached; a failed create leaves nothing in
                // featureTypeTriggerDao for that trigger.
                if (createTriggerCallResponse?.isSuccessful == true && body != null) {
                    featureTypeTriggerDao.insert(FeatureTypeTrigger(body))
                }
            }
        } else {
            Timber.e("Error deleting feature type triggers, please try again.")
        }

        // Posts true when no delete or create failed, false otherwise; the BooleanRef is never
        // reset inside the call.
        triggerSubmissionFinished.postValue(!wasTriggerSubmissionError.element)
    }

    /**
     * Same delete-then-create pass as setFeatureTypeTriggersForRoutine, for device triggers. For a
     * newly created routine whose response carries no triggers, nothing is deleted and every
     * pending trigger is created.
     */
    private fun applyRoutineTriggers(
        routineResponse: RoutineResponse,
        wasTriggerSubmissionError: BooleanRef,
        triggerSubmissionFinished: MutableLiveData<Boolean>,
        newRoutineTriggers: List<PendingRoutineTrigger>
    ) {
        // Saving first matters: getByRoutine below reads the triggers this save just wrote, so the
        // server's current triggers for the routine are the ones deleted.
        saveRoutineToDatabase(routineResponse)
        val routineId = routineResponse.id
        val currentRoutineTriggers = routineTriggerDao.getByRoutine(
            routineId)

        currentRoutineTriggers?.forEach { routineTrigger ->
            var deleteTriggerCallResponse: Response<Unit>? = null
            try {
                deleteTriggerCallResponse = triggerService.deleteFeatureTrigger(
                    routineTrigger.id).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error deleting routine trigger: ")
                wasTriggerSubmissionError.element = true
            }
            if (deleteTriggerCallResponse?.isSuccessful != true) {
                wasTriggerSubmissionError.element = true
            } else {
                routineTriggerDao.deleteById(
                    routineTrigger.id
                )
            }
        }

        if (!wasTriggerSubmissionError.element) {
            triggerRepositoryPendingRoutineTriggerDeletionsLiveData.postValue(emptyList())
            for (trigger in newRoutineTriggers) {
                var createTriggerCallResponse: Response<TriggerResponse>? = null
                try {
                    // deviceId, routineId, featureId, value, condition and operator go to the
                    // service in that order; roomId from the pending trigger is not sent.
                    createTriggerCallResponse = triggerService.createFeatureTrigger(
                        CreateTriggerBody(
                            trigger.deviceId,
                            routineId,
                            trigger.featureId,
                            trigger.value,
                            trigger.condition,
                            trigger.operator
                        )
                    ).execute()
                } catch (e: Exception) {
                    Timber.e(e, "Error creating routine trigger: ")
                    wasTriggerSubmissionError.element = true
                }

                val body = createTriggerCallResponse?.body()
                if (createTriggerCallResponse?.isSuccessful != true) {
                    wasTriggerSubmissionError.element = true
                }

                // The cached RoutineTrigger is built from the server's response, so it carries the
                // server-assigned id.
                if (createTriggerCallResponse?.isSuccessful == true && body != null) {
                    val routineTrigger = RoutineTrigger(body)
                    routineTriggerDao.insert(routineTrigger)
                }
            }
        } else {
            Timber.e("Error deleting routine triggers, please try again.")
        }

        triggerSubmissionFinished.postValue(!wasTriggerSubmissionError.element)
    }

    /**
     * Final stage of creation. The pending actions are bound to the new routineId, and the result
     * becomes success(true) or an error whose data is false.
     */
    private fun createPendingRoutineActions(
        routineId: Long,
        pendingRoutine: PendingRoutine
    ): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        val pendingRoutineActions = pendingRoutine.actions.map {
            PendingRoutineAction(it.deviceId, routineId, it.actionId, it.featureId, it.value)
        }
        //Don't create actions if we're sending routine notifications or have a scene applied
        //to the newly created routine.
        return if (pendingRoutine.sendEmailNotification == true || pendingRoutine.sceneActionId != null) {
            liveData.setValue(Resource.success(true))
            liveData
        } else {
            // actionRepository reports a plain Boolean, which is wrapped here into a Resource.
            actionRepository.createPendingRoutineActionsForRoutine(
                routineId, pendingRoutineActions).switchMap { actionCreationSuccess ->
                if (!actionCreationSuccess) {
                    liveData.value = Resource.error(
                        "Error creating actions for new routine",
                        false,
                        UNKNOWN_ERROR_CODE
                    )
                } else {
                    liveData.value = Resource.success(actionCreationSuccess)
                }
                liveData
            }
        }
    }

    /**
     * Deletes on the server first; the local row is removed only when the server answers with an
     * empty response.
     */
    override fun deleteRoutine(routineId: Long): LiveData<Boolean> {
        val deleteRoutineSuccess = MutableLiveData<Boolean>()
        val deleteRoutineResponse = unitService.deleteRoutine(routineId)

        return deleteRoutineResponse.switchMap { routineDeletionResponse ->
            handleDeleteRoutineResponse(
                deleteRoutineSuccess, routineId, routineDeletionResponse)
        }
    }

    /**
     * Only ApiEmptyResponse counts as success, so an ApiSuccessResponse or ApiErrorResponse yields
     * false. The true value is set before the diskIO delete has run.
     */
    private fun handleDeleteRoutineResponse(
        routineDeletionLiveData: MutableLiveData<Boolean>,
        routineId: Long,
        deleteRoutineCallResponse: ApiResponse<Unit>
    ): MutableLiveData<Boolean> {
        val routineDeletionSuccess = when (deleteRoutineCallResponse) {
            is ApiEmptyResponse -> {
                executorProvider.diskIO().execute {
                    deleteRoutineFromDao(routineId)
                }
                true
            }
            else -> false
        }
        // setValue is used because switchMap calls this on the main thread.
        routineDeletionLiveData.setValue(routineDeletionSuccess)
        return routineDeletionLiveData
    }

    private fun deleteRoutineFromDao(routineId: Long) {
        routineDao.deleteById(routineId)
    }

    /**
     * Routes a trigger type to the builder that fills a pending routine. Any motion, any door, any
     * motion or any door, arriving home and leaving home each return their own LiveData. Time of
     * day, device controlled and legacy fall through to an error that names the method to use
     * instead. The error carries the unchanged pending routine as data.
     */
    override fun setRoutineTriggerTypeForPendingRoutine(
        routineTriggerType: RoutineTriggerType,
        pendingRoutine: PendingRoutine
    ): LiveData<Resource<PendingRoutine>> {
        val liveData = MutableLiveData<Resource<PendingRoutine>>()
        // Every branch that does not return assigns message, so it is set before the post below
        // reads it.
        lateinit var message: String
        val errorCode = UNKNOWN_ERROR_CODE

        when (routineTriggerType) {
            ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED -> {
                return createAnyMotionDetectedPending(pendingRoutine)
            }
            ROUTINE_TRIGGER_TYPE_TIME_OF_DAY -> {
                message = "Please use the RoutineRepository.setTimeOfDayTriggersForPendingRoutine " +
                        "method to set time of day triggered routines."
            }
            ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED -> {
                return createAnyDoorOpenedPending(pendingRoutine)
            }
            ROUTINE_TRIGGER_TYPE_ANY_MOTION_OR_ANY_DOOR ->  {
                return createRoutinePending(pendingRoutine)
            }
            ROUTINE_TRIGGER_TYPE_ARRIVING_HOME -> {
                return createArrivingHomePending(pendingRoutine)
            }
            ROUTINE_TRIGGER_TYPE_LEAVING_HOME -> {
                return createLeavingHomePending(pendingRoutine)
            }
            ROUTINE_TRIGGER_TYPE_DEVICE_CONTROLLED -> {
                message = "Please use the RoutineRepository.setDeviceTriggerForPendingRoutine " +
                        "method to set device triggered routines."
            }
            ROUTINE_TRIGGER_TYPE_LEGACY -> {
                message = "You cannot set a routine to a legacy trigger type."
            }
        }

        // postValue, although this runs on the caller's thread, so observers see the error only
        // after this method returns.
        liveData.postValue(
            Resource.error(
                message,
                pendingRoutine,
                errorCode
            )
        )
        return liveData
    }

    /**
     * Runs on diskIO only to deliver the result asynchronously; no I/O happens in
     * setAnyMotionAndAnyDoorPending.
     */
    private fun createRoutinePending(pendingRoutine: PendingRoutine)
    : MutableLiveData<Resource<PendingRoutine>> {
        val liveData = MutableLiveData<Resource<PendingRoutine>>()
        executorProvider.diskIO().execute {
            setAnyMotionAndAnyDoorPending(pendingRoutine, liveData)
        }
        return liveData
    }

    /**
     * Mutates the passed PendingRoutine in place and posts that same object. Its feature-type
     * triggers are replaced by two entries, "motion" and "door_state", both with value 1.0f,
     * condition false and operator "EQ". triggerList is left as it was.
     */
    private fun setAnyMotionAndAnyDoorPending(
        pendingRoutine: PendingRoutine,
        liveData: MutableLiveData<Resource<PendingRoutine>>
    ) {
        pendingRoutine.routineTriggerTypeField =
            ROUTINE_TRIGGER_TYPE_ANY_MOTION_OR_ANY_DOOR
        // The routineId is null because the routine does not exist yet;
        // createPendingRoutineTriggers later copies these with the real id.
        pendingRoutine.featureTypeTriggers = listOf(
            PendingFeatureTypeTrigger(
                null, "motion", 1.0f,
                false, "EQ"
            ),
            PendingFeatureTypeTrigger(
                null, "door_state", 1.0f,
                false, "EQ"
            )
        )

        liveData.postValue(Resource.success(pendingRoutine))
    }

    /**
     * Counterpart of setRoutineTriggerTypeForPendingRoutine for a saved routine. Any motion, any
     * door and any motion or any door replace the routine's triggers on the server. Arriving home
     * and leaving home are refused. Time of day, device controlled and legacy point to other
     * methods. Errors carry the routine id as data.
     */
    override fun setRoutineTriggerTypeForRoutine(
        routineId: Long,
        routineTriggerType: RoutineTriggerType
    ): LiveData<Resource<Long>> {
        val liveData = MutableLiveData<Resource<Long>>()
        lateinit var message: String
        val errorCode = UNKNOWN_ERROR_CODE

        when (routineTriggerType) {
            ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED -> {
                return createAnyMotionDetectedTriggersForRoutine(routineId)
            }
            ROUTINE_TRIGGER_TYPE_TIME_OF_DAY -> {
                message = "Please use the RoutineRepository.updateTimeOfDayForRoutine " +
                        "method to set time of day triggered routines."
            }
            ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED -> {
                return createAnyDoorOpenedTriggersForRoutine(routineId)
            }
            ROUTINE_TRIGGER_TYPE_ANY_MOTION_OR_ANY_DOOR -> {
                return createAnyMotionOrAnyDoorTriggersForRoutine(routineId)
            }
            ROUTINE_TRIGGER_TYPE_ARRIVING_HOME -> {
                message = "You cannot edit the trigger type for an arriving home routine."
            }
            ROUTINE_TRIGGER_TYPE_LEAVING_HOME -> {
                message = "You cannot edit the trigger type for a leaving home routine."
            }
            ROUTINE_TRIGGER_TYPE_DEVICE_CONTROLLED -> {
                message = "Please use the RoutineRepository.setDeviceTriggerForRoutine " +
                        "method to set device triggered routines."
            }
            ROUTINE_TRIGGER_TYPE_LEGACY -> {
                message = "You cannot set a routine to a legacy trigger type."
            }
        }

        liveData.postValue(
            Resource.error(
                message,
                routineId,
                errorCode
            )
        )
        return liveData
    }

    /**
     * Runs the delete-then-create sequence on networkIO and returns the holder at once.
     */
    private fun createAnyMotionOrAnyDoorTriggersForRoutine(routineId: Long)
    : MutableLiveData<Resource<Long>> {
        val liveData = MutableLiveData<Resource<Long>>()
        executorProvider.networkIO().execute {
            handleAnyMotionAndAnyDoor(routineId, liveData)
        }
        return liveData
    }

    /**
     * All existing triggers are removed before anything is created; the first deletion failure is
     * posted and creation is skipped.
     */
    private fun handleAnyMotionAndAnyDoor(
        routineId: Long,
        liveData: MutableLiveData<Resource<Long>>
    ) {
        val deletionErrorResource = deleteExistingTriggersForRoutine(routineId)
        if (deletionErrorResource != null) {
            liveData.postValue(deletionErrorResource)
        } else {
            runAnyMotionAndAnyDoorTriggerCreation(routineId, liveData)
        }
    }

    /**
     * Creates the "door_state" trigger and then the "motion" trigger, one blocking call each. A
     * thrown exception in either posts an error with the exception message and returns. Success
     * needs both responses to be 2xx. The created triggers are not written to the local DAOs here.
     */
    private fun runAnyMotionAndAnyDoorTriggerCreation(
        routineId: Long,
        liveData: MutableLiveData<Resource<Long>>
    ) {
        // Declared without a value and assigned inside try. The catch always returns, so the
        // compiler treats it as assigned after the block.
        val createAnyDoorTriggerResponse: Response<FeatureTypeTriggerResponse>

        try {
            createAnyDoorTriggerResponse = triggerService.createFeatureTypeTrigger(
                FeatureTypeTriggerBody(
                    routineId,
                    "door_state",
                    1.0f,
                    false,
                    "EQ"
                )).execute()
        } catch (e: Exception) {
            Timber.e(e, "Error creating feature type trigger for any door/motion: ")
            liveData.postValue(
                Resource.error(
                    e.message,
                    routineId,
                    UNKNOWN_ERROR_CODE
                )
            )
            return
        }

        val createAnyMotionTriggerResponse: Response<FeatureTypeTriggerResponse>

        try {
            createAnyMotionTriggerResponse = triggerService.createFeatureTypeTrigger(
                FeatureTypeTriggerBody(
                    routineId,
                    "motion",
                    1.0f,
                    false,
                    "EQ"
                )).execute()
        } catch (e: Exception) {
            Timber.e(e, "Error creating feature type trigger for any door/motion: ")
            liveData.postValue(
                Resource.error(
                    e.message,
                    routineId,
                    UNKNOWN_ERROR_CODE
                )
            )
            return
        }

        val response = if (
            createAnyDoorTriggerResponse.isSuccessful && createAnyMotionTriggerResponse.isSuccessful
        ) {
            Resource.success(routineId)
        } else {
            Resource.error<Long>(
                "Unknown error while creating triggers for any door/motion routine.",
                routineId,
                UNKNOWN_ERROR_CODE
            )
        }

        liveData.postValue(response)
    }

    // Returns an error resource if an existing trigger could not be deleted, otherwise null.
    private fun deleteExistingTriggersForRoutine(routineId: Long): Resource<Long>? {
        // Works from the cached copy: only triggers present in the local DAO are deleted on the
        // server. A missing routine makes both loops no-ops, and null is returned.
        val routineWithTriggersAndActions = routineDao.getRoutineWithTriggersAndActions(routineId)
        // Device triggers go first, then feature-type triggers. Each local row is removed only
        // after its server delete succeeds, so triggers deleted before a failure stay deleted on
        // both sides.
        routineWithTriggersAndActions?.triggers?.forEach { routineTrigger ->
            val deleteOldTriggerResponse: Response<Unit>
            try {
                deleteOldTriggerResponse = triggerService.deleteFeatureTrigger(
                    routineTrigger.id
                ).execute()
            } catch (e: Exception) {
                Timber.e(e, "Unable to delete existing feature trigger for routine: ")
                // forEach is inline, so this return leaves deleteExistingTriggersForRoutine
                // itself, not just the lambda.
                return Resource.error(
                    e.message,
                    routineId,
                    UNKNOWN_ERROR_CODE
                )
            }

            if (!deleteOldTriggerResponse.isSuccessful) {
                return Resource.error(
                    "Unknown error deleting existing feature trigger for routine.",
                    routineId,
                    UNKNOWN_ERROR_CODE
                )
            } else {
                routineTriggerDao.deleteById(routineTrigger.id)
            }
        }

        routineWithTriggersAndActions?.featureTypeTriggers?.forEach { featureTypeTrigger ->
            val deleteOldTriggerResponse: Response<Unit>
            try {
                deleteOldTriggerResponse = triggerService.deleteFeatureTypeTrigger(
                    featureTypeTrigger.id
                ).execute()
            } catch (e: Exception) {
                Timber.e(e, "Unable to delete existing feature type trigger for routine: ")
                return Resource.error(
                    e.message,
                    routineId,
                    UNKNOWN_ERROR_CODE
                )
            }

            if (!deleteOldTriggerResponse.isSuccessful) {
                return Resource.error(
                    "Unknown error deleting existing feature type trigger for routine.",
                    routineId,
                    UNKNOWN_ERROR_CODE
                )
            } else {
                featureTypeTriggerDao.deleteById(featureTypeTrigger.id)
            }
        }

        return null
    }

    /**
     * Resolves the unit, then its rooms, then builds the triggers on diskIO. The BooleanRef flags
     * make the first usable unit id and the first usable room list the only ones acted on; later
     * emissions just return the same holder.
     */
    private fun createArrivingHomePending(pendingRoutine: PendingRoutine)
    : LiveData<Resource<PendingRoutine>> {
        val arrivingHomeLiveData = MutableLiveData<Resource<PendingRoutine>>()
        val unitIdFetched = BooleanRef()

        return unitRepository.getCurrentUnitId().switchMap { unitIdResource ->
            handleArrivingHomeUnit(arrivingHomeLiveData, pendingRoutine, unitIdFetched, unitIdResource)
        }
    }

    private fun handleArrivingHomeUnit(
        arrivingHomeLiveData: MutableLiveData<Resource<PendingRoutine>>,
        pendingRoutine: PendingRoutine,
        unitIdLoaded: BooleanRef,
        unitIdResource: Resource<Long>
    ): LiveData<Resource<PendingRoutine>> {
        val unitId = unitIdResource.data
        return if (unitIdResource.status == Status.SUCCESS && unitId != null) {
            // Returning the same holder again lets switchMap keep its current source instead of
            // starting another rooms query.
            if (unitIdLoaded.element) {
                arrivingHomeLiveData
            } else {
                unitIdLoaded.element = true
                val roomsFetched = BooleanRef()
                // The true argument is passed to getUnorderedRoomsForUnit as given; the rooms
                // resource drives handleArrivingHomeRooms.
                this.roomRepository.getUnorderedRoomsForUnit(unitId, true).switchMap { roomsResource ->
                    handleArrivingHomeRooms(roomsFetched, arrivingHomeLiveData, pendingRoutine, roomsResource)
                }
            }
        } else {
            if (unitIdResource.status == Status.ERROR) {
                arrivingHomeLiveData.setValue(Resource.error(
                    unitIdResource.message, pendingRoutine, unitIdResource.errorCode
                    ?: UNKNOWN_ERROR_CODE
                ))
            }
            arrivingHomeLiveData
        }
    }

    private fun handleArrivingHomeRooms(
        roomsLoaded: BooleanRef,
        arrivingHomeLiveData: MutableLiveData<Resource<PendingRoutine>>,
        pendingRoutine: PendingRoutine,
        roomsWrappedInResource: Resource<List<RoomWithDevices>>
    ): LiveData<Resource<PendingRoutine>> {
        // Once rooms have been handled, further emissions, such as a refresh after a cached value,
        // are ignored.
        if (roomsLoaded.element) {
            return arrivingHomeLiveData
        }
        val rooms = roomsWrappedInResource.data

        return if (roomsWrappedInResource.status == Status.SUCCESS && rooms != null) {
            roomsLoaded.element = true
            executorProvider.diskIO().execute {
                setArrivingHomeTriggers(rooms, arrivingHomeLiveData, pendingRoutine)
            }
            arrivingHomeLiveData
        } else {
            if (roomsWrappedInResource.status == Status.ERROR) {
                arrivingHomeLiveData.setValue(
                    Resource.error(
                        roomsWrappedInResource.message,
                        pendingRoutine,
                        roomsWrappedInResource.errorCode ?: UNKNOWN_ERROR_CODE
                    )
                )
            }
            arrivingHomeLiveData
        }
    }

    /**
     * Needs a device tagged "Entryway Door" and at least one device with a motion-sensor feature.
     * The door trigger uses the door-sensor feature with value 1.0f, condition false and operator
     * "EQ". Each motion trigger uses value 0.0f with condition true. A device without a room gets
     * -1 as its room id. On success the type and triggerList are set on the passed routine, and
     * its feature-type triggers are left untouched.
     */
    private fun setArrivingHomeTriggers(
        rooms: List<RoomWithDevices>,
        arrivingHomeLiveData: MutableLiveData<Resource<PendingRoutine>>,
        pendingRoutine: PendingRoutine
    ) {
        val (doorSensorDevice, motionSensorDevices) = findArrivingHomeDevices(rooms)
        if (doorSensorDevice != null && motionSensorDevices.isNotEmpty()) {
            val triggers = mutableListOf<PendingRoutineTrigger>()
            // postValue returns Unit, so the elvis both posts the error and returns from the
            // function when the door device has no door-sensor feature.
            val doorSensorFeature = doorSensorDevice.findDoorSensorFeature() ?: return arrivingHomeLiveData.postValue(
                Resource.error("Unit does not support arriving home routine.", pendingRoutine, UNKNOWN_ERROR_CODE)
            )
            triggers.add(PendingRoutineTrigger(
                doorSensorDevice.device.id,
                doorSensorDevice.device.room ?: -1,
                null,
                doorSensorFeature.id,
                1.0f,
                false,
                "EQ"
            ))

            motionSensorDevices.forEach { motionSensorDevice ->
                val motionSensorFeature = motionSensorDevice.findMotionSensorFeature() ?: return@forEach
                triggers.add(PendingRoutineTrigger(
                    motionSensorDevice.device.id,
                    motionSensorDevice.device.room ?: -1,
                    null,
                    motionSensorFeature.id,
                    0.0f,
                    true,
                    "EQ"
                ))
            }
            pendingRoutine.routineTriggerTypeField = ROUTINE_TRIGGER_TYPE_ARRIVING_HOME
            pendingRoutine.triggerList = triggers

            arrivingHomeLiveData.postValue(
                Resource.success(pendingRoutine)
            )
        } else {
            arrivingHomeLiveData.postValue(
                Resource.error(
                    "Unit does not support arriving home routine.",
                    pendingRoutine,
                    UNKNOWN_ERROR_CODE
                )
            )
        }
    }

    /**
     * Flattens all rooms' devices. The door is the first device whose triggerTags contain
     * "Entryway Door", whatever its features. The motion list is every device with a motion-sensor
     * feature. For example, devices A (tagged), B (motion) and C (neither) give (A, [B]); a tagged
     * device that also senses motion appears in both.
     */
    private fun findArrivingHomeDevices(rooms: List<RoomWithDevices>): Pair<DeviceWithFeatures?, List<DeviceWithFeatures>> {
        val allDevices = ArrayList<DeviceWithFeatures>()
        rooms.forEach { room -> allDevices.addAll(room.devices) }
        val trueMotionSensors = allDevices.filter { device ->
            device.findMotionSensorFeature() != null
        }

        return Pair(allDevices.firstOrNull { device ->
            device.device.triggerTags.contains("Entryway Door")
        }, trueMotionSensors)
    }

    /**
     * Same unit-then-rooms staging as createArrivingHomePending, guarded by its own BooleanRef
     * flags.
     */
    private fun createLeavingHomePending(pendingRoutine: PendingRoutine)
    : LiveData<Resource<PendingRoutine>> {
        val leavingHomeLiveData = MutableLiveData<Resource<PendingRoutine>>()
        val unitRetrieved = BooleanRef()

        return unitRepository.getCurrentUnitId().switchMap { unitIdResource ->
            handleLeavingHomeUnit(leavingHomeLiveData, pendingRoutine, unitRetrieved, unitIdResource)
        }
    }

    private fun handleLeavingHomeUnit(
        leavingHomeLiveData: MutableLiveData<Resource<PendingRoutine>>,
        pendingRoutine: PendingRoutine,
        unitRetrieved: BooleanRef,
        unitIdResource: Resource<Long>
    ): LiveData<Resource<PendingRoutine>> {
        val unitId = unitIdResource.data
        return if (unitIdResource.status == Status.SUCCESS && unitId != null) {
            if (unitRetrieved.element) {
                leavingHomeLiveData
            } else {
                unitRetrieved.element = true
                val roomsRetrieved = BooleanRef()
                roomRepository.getUnorderedRoomsForUnit(unitId, true).switchMap { roomsResource ->
                    handleLeavingHomeRooms(roomsRetrieved, leavingHomeLiveData, pendingRoutine, roomsResource)
                }
            }
        } else {
            if (unitIdResource.status == Status.ERROR) {
                leavingHomeLiveData.setValue(Resource.error(
                    unitIdResource.message, pendingRoutine, unitIdResource.errorCode
                    ?: UNKNOWN_ERROR_CODE
                ))
            }
            leavingHomeLiveData
        }
    }

    private fun handleLeavingHomeRooms(
        roomsRetrieved: BooleanRef,
        leavingHomeLiveData: MutableLiveData<Resource<PendingRoutine>>,
        pendingRoutine: PendingRoutine,
        roomsResource: Resource<List<RoomWithDevices>>
    ): LiveData<Resource<PendingRoutine>> {
        if (roomsRetrieved.element) {
            return leavingHomeLiveData
        }
        val rooms = roomsResource.data
        return if (roomsResource.status == Status.SUCCESS && rooms != null) {
            roomsRetrieved.element = true
            executorProvider.diskIO().execute {
                setLeavingHomePendingTriggers(rooms, leavingHomeLiveData, pendingRoutine)
            }
            leavingHomeLiveData
        } else {
            // This branch always uses UNKNOWN_ERROR_CODE rather than the rooms resource's code.
            if (roomsResource.status == Status.ERROR) {
                leavingHomeLiveData.setValue(
                    Resource.error(
                        roomsResource.message,
                        pendingRoutine,
                        UNKNOWN_ERROR_CODE
                    )
                )
            }
            leavingHomeLiveData
        }
    }

    /**
     * Needs both a device tagged "Entryway Switch" and one tagged "Entryway Door". The switch
     * trigger goes first, with value 0.0f and condition false. The door trigger follows, with
     * value 1.0f and condition true, both with operator "EQ". A missing feature on either device
     * posts the same "does not support" error as a missing device.
     */
    private fun setLeavingHomePendingTriggers(
        rooms: List<RoomWithDevices>,
        leavingHomeLiveData: MutableLiveData<Resource<PendingRoutine>>,
        pendingRoutine: PendingRoutine
    ) {
        val (entrywaySwitchDevice, doorSensorDevice) = findEntrywayPairs(rooms)
        if (entrywaySwitchDevice != null && doorSensorDevice != null) {
            val routineTriggers = mutableListOf<PendingRoutineTrigger>()
            // The on/off light outlet feature is preferred, and the level feature is the fallback.
            // If neither exists, the inner elvis posts the error and returns from the whole
            // function.
            val entrywayOnOffLightFeature = entrywaySwitchDevice.findOnOffLightOutletFeature() ?: let {
                entrywaySwitchDevice.findLevelFeature() ?: return leavingHomeLiveData.postValue(
                    Resource.error("Unit does not support leaving home routine.", pendingRoutine, UNKNOWN_ERROR_CODE)
                )
            }
            routineTriggers.add(PendingRoutineTrigger(
                entrywaySwitchDevice.device.id,
                entrywaySwitchDevice.device.room ?: -1,
                null,
                entrywayOnOffLightFeature.id,
                0.0f,
                false,
                "EQ"
            ))
            val doorSensorSensorFeature = doorSensorDevice.findDoorSensorFeature() ?: return leavingHomeLiveData.postValue(
                Resource.error("Unit does not support leaving home routine.", pendingRoutine, UNKNOWN_ERROR_CODE)
            )
            routineTriggers.add(PendingRoutineTrigger(
                doorSensorDevice.device.id,
                doorSensorDevice.device.room ?: -1,
                null,
                doorSensorSensorFeature.id,
                1.0f,
                true,
                "EQ"
            ))
            pendingRoutine.routineTriggerTypeField = ROUTINE_TRIGGER_TYPE_LEAVING_HOME
            pendingRoutine.triggerList = routineTriggers
            leavingHomeLiveData.postValue(
                Resource.success(pendingRoutine)
            )
        } else {
            leavingHomeLiveData.postValue(
                Resource.error(
                    "Unit does not support leaving home routine.",
                    pendingRoutine,
                    UNKNOWN_ERROR_CODE
                )
            )
        }
    }

    /**
     * Returns the first "Entryway Switch" device and the first "Entryway Door" device, searched
     * independently over the flattened list. A device carrying both tags can fill both slots.
     */
    private fun findEntrywayPairs(rooms: List<RoomWithDevices>): Pair<DeviceWithFeatures?, DeviceWithFeatures?> {
        val allDevices = ArrayList<DeviceWithFeatures>()
        rooms.forEach { room -> allDevices.addAll(room.devices) }
        return Pair(
            allDevices.firstOrNull { device ->
                device.device.triggerTags.contains("Entryway Switch")
            },
            allDevices.firstOrNull { device ->
                device.device.triggerTags.contains("Entryway Door")
            })
    }

    /**
     * Delivered asynchronously through diskIO, like the other pending builders; the work itself
     * does no I/O.
     */
    private fun createAnyDoorOpenedPending(pendingRoutine: PendingRoutine): MutableLiveData<Resource<PendingRoutine>> {
        val liveData = MutableLiveData<Resource<PendingRoutine>>()
        executorProvider.diskIO().execute { setAnyDoorOpenedPending(pendingRoutine, liveData) }
        return liveData
    }

    /**
     * Replaces featureTypeTriggers with a single "door_state" entry and sets the type; triggerList
     * is left as it was.
     */
    private fun setAnyDoorOpenedPending(pendingRoutine: PendingRoutine, liveData: MutableLiveData<Resource<PendingRoutine>>) {
        pendingRoutine.routineTriggerTypeField = ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED
        pendingRoutine.featureTypeTriggers = listOf(
            PendingFeatureTypeTrigger(
                null, "door_state", 1.0f,
                false, "EQ"
            )
        )

        liveData.postValue(Resource.success(pendingRoutine))
    }

    /**
     * Same asynchronous delivery as createAnyDoorOpenedPending.
     */
    private fun createAnyMotionDetectedPending(routine: PendingRoutine)
    : MutableLiveData<Resource<PendingRoutine>> {
        val liveData = MutableLiveData<Resource<PendingRoutine>>()
        executorProvider.diskIO().execute { setAnyMotionDetectedPending(routine, liveData) }
        return liveData
    }

    /**
     * Replaces featureTypeTriggers with a single "motion" entry, value 1.0f, condition false,
     * operator "EQ"; triggerList is left as it was.
     */
    private fun setAnyMotionDetectedPending(
        pendingRoutine: PendingRoutine,
        liveData: MutableLiveData<Resource<PendingRoutine>>
    ) {
        pendingRoutine.routineTriggerTypeField = ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED
        pendingRoutine.featureTypeTriggers = listOf(
            PendingFeatureTypeTrigger(
                null, "motion", 1.0f,
                false, "EQ"
            )
        )

        liveData.postValue(Resource.success(pendingRoutine))
    }

    /**
     * Sets the schedule on the pending routine without touching its trigger type or triggers; the
     * result is delivered on diskIO through postValue.
     */
    override fun setTimeAndDayConditionsForPendingRoutine(
        startTime: String?,
        endTime: String?,
        allDay: Boolean,
        daysOfWeek: String,
        pendingRoutine: PendingRoutine
    ): LiveData<Resource<PendingRoutine>> {
        val timeConditionsLiveData = MutableLiveData<Resource<PendingRoutine>>()
        executorProvider.diskIO().execute {
            setTimeConditionsPending(
                allDay, pendingRoutine, startTime, endTime, timeConditionsLiveData, daysOfWeek
            )
        }
        return timeConditionsLiveData
    }

    private fun setTimeConditionsPending(
        allDay: Boolean,
        pendingRoutine: PendingRoutine,
        startTime: String?,
        endTime: String?,
        timeConditionsLiveData: MutableLiveData<Resource<PendingRoutine>>,
        daysOfWeek: String
    ) {
        // With allDay true, any times passed are discarded and stored as null. With allDay false,
        // both times are required: for example, a start time with a null endTime posts an error,
        // and the routine is left unchanged.
        val pendingRoutineResource: Resource<PendingRoutine> = if (allDay) {
            pendingRoutine.startTimeField = null
            pendingRoutine.endTimeField = null
            pendingRoutine.allDayField = allDay
            pendingRoutine.daysOfWeekField = daysOfWeek

            Resource.success(pendingRoutine)
        } else {
            if (startTime != null && endTime != null) {
                pendingRoutine.startTimeField = startTime
                pendingRoutine.endTimeField = endTime
                pendingRoutine.allDayField = allDay
                pendingRoutine.daysOfWeekField = daysOfWeek

                Resource.success(pendingRoutine)
            } else {
                Resource.error(
                    "A startTime and endTime must be passed in, or allDay must be set to true.",
                    pendingRoutine,
                    UNKNOWN_ERROR_CODE
                )
            }
        }

        timeConditionsLiveData.postValue(pendingRoutineResource)
    }

    /**
     * A null trigger is allowed and clears the device trigger list; the routine is still switched
     * to the device-controlled type.
     */
    override fun setDeviceTriggerForPendingRoutine(
        trigger: PendingRoutineTrigger?,
        pendingRoutine: PendingRoutine
    ): LiveData<Resource<PendingRoutine>> {
        val deviceTriggerLiveData = MutableLiveData<Resource<PendingRoutine>>()
        executorProvider.diskIO().execute {
            setDeviceTriggerPending(pendingRoutine, trigger, deviceTriggerLiveData)
        }
        return deviceTriggerLiveData
    }

    private fun setDeviceTriggerPending(
        pendingRoutine: PendingRoutine,
        trigger: PendingRoutineTrigger?,
        deviceTriggerLiveData: MutableLiveData<Resource<PendingRoutine>>
    ) {
        pendingRoutine.routineTriggerTypeField = ROUTINE_TRIGGER_TYPE_DEVICE_CONTROLLED
        pendingRoutine.triggerList = if (trigger != null) listOf(trigger) else emptyList()
        // Feature-type triggers are cleared, so a device-controlled routine carries only
        // triggerList entries.
        pendingRoutine.featureTypeTriggers = emptyList()

        deviceTriggerLiveData.postValue(
            Resource.success(pendingRoutine)
        )
    }

    /**
     * Sets only the start time and days; endTime is forced to null, and allDay and any triggers
     * are left as they were.
     */
    override fun setTimeOfDayTriggersForPendingRoutine(
        startTime: String?,
        daysOfWeek: String,
        pendingRoutine: PendingRoutine
    ): LiveData<Resource<PendingRoutine>> {
        val timeOfDayLiveData = MutableLiveData<Resource<PendingRoutine>>()
        executorProvider.diskIO().execute {
            setTimeOfDayPending(pendingRoutine, startTime, daysOfWeek, timeOfDayLiveData)
        }
        return timeOfDayLiveData
    }

    private fun setTimeOfDayPending(
        pendingRoutine: PendingRoutine,
        startTime: String?,
        daysOfWeek: String,
        timeOfDayLiveData: MutableLiveData<Resource<PendingRoutine>>
    ) {
        pendingRoutine.routineTriggerTypeField = ROUTINE_TRIGGER_TYPE_TIME_OF_DAY
        pendingRoutine.startTimeField = startTime
        pendingRoutine.endTimeField = null
        pendingRoutine.daysOfWeekField = daysOfWeek

        timeOfDayLiveData.postValue(Resource.success(pendingRoutine))
    }

    /**
     * Runs the delete-then-create sequence on networkIO and returns the holder before any call is
     * made.
     */
    private fun createAnyDoorOpenedTriggersForRoutine(routineId: Long): MutableLiveData<Resource<Long>> {
        val anyDoorOpenedTriggersLiveData = MutableLiveData<Resource<Long>>()

        executorProvider.networkIO().execute {
            runAnyDoorTriggerCreation(routineId, anyDoorOpenedTriggersLiveData)
        }

        return anyDoorOpenedTriggersLiveData
    }

    private fun runAnyDoorTriggerCreation(
        routineId: Long,
        anyDoorOpenedTriggersLiveData: MutableLiveData<Resource<Long>>
    ) {
        // Deletion errors stop the flow before creation, and the error already carries the routine
        // id.
        val deletionErrorResource = deleteExistingTriggersForRoutine(routineId)
        if (deletionErrorResource != null) {
            anyDoorOpenedTriggersLiveData.postValue(deletionErrorResource)
        } else {
            val createAnyDoorTriggerResponse: Response<FeatureTypeTriggerResponse>
            try {
                createAnyDoorTriggerResponse = triggerService.createFeatureTypeTrigger(
                    FeatureTypeTriggerBody(
                        routineId,
                        "door_state",
                        1.0f,
                        false,
                        "EQ"
                    )
                ).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error creating feature type trigger for any door: ")
                anyDoorOpenedTriggersLiveData.postValue(
                    Resource.error(
                        e.message,
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                )
                return
            }
            // A non-2xx create response becomes a fixed message. The created trigger is not cached
            // locally here.
            anyDoorOpenedTriggersLiveData.postValue(
                if (createAnyDoorTriggerResponse.isSuccessful) {
                    Resource.success(routineId)
                } else {
                    Resource.error(
                        "Unknown error while creating triggers for any door routine.",
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                }
            )
        }
    }

    /**
     * Same structure as createAnyDoorOpenedTriggersForRoutine, for the "motion" category.
     */
    private fun createAnyMotionDetectedTriggersForRoutine(routineId: Long):  MutableLiveData<Resource<Long>> {
        val anyMotionDetectedTriggersLiveData = MutableLiveData<Resource<Long>>()
        executorProvider.networkIO().execute {
            runAnyMotionDetectedTriggerCreation(routineId, anyMotionDetectedTriggersLiveData)
        }
        return anyMotionDetectedTriggersLiveData
    }

    private fun runAnyMotionDetectedTriggerCreation(
        routineId: Long,
        anyMotionDetectedTriggersLiveData: MutableLiveData<Resource<Long>>
    ) {
        val deletionErrorResource = deleteExistingTriggersForRoutine(routineId)
        if (deletionErrorResource != null) {
            anyMotionDetectedTriggersLiveData.postValue(deletionErrorResource)
        } else {
            val createAnyMotionTriggerResponse: Response<FeatureTypeTriggerResponse>
            try {
                createAnyMotionTriggerResponse = triggerService.createFeatureTypeTrigger(
                    FeatureTypeTriggerBody(
                        routineId,
                        "motion",
                        1.0f,
                        false,
                        "EQ"
                    )).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error creating feature type trigger for motion: ")
                anyMotionDetectedTriggersLiveData.postValue(
                    Resource.error(
                        e.message,
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                )
                return
            }
            anyMotionDetectedTriggersLiveData.postValue(
                if (createAnyMotionTriggerResponse.isSuccessful) {
                    Resource.success(routineId)
                } else {
                    Resource.error(
                        "Unknown error while creating triggers for motion routine.",
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                }
            )
        }
    }

    /**
     * Loads the trigger's device first because its features decide the routine's anyTrigger flag.
     * The device BooleanRef lets only the first SUCCESS emission start the submission. The error
     * BooleanRef is shared with the background task.
     */
    override fun setDeviceTriggerForRoutine(
        routineId: Long,
        pendingRoutineTrigger: PendingRoutineTrigger,
    ): LiveData<Resource<Long>> {
        val wasTriggerSubmissionError = BooleanRef()
        val triggerSubmissionFinished = MutableLiveData<Resource<Long>>()
        val deviceRetrieved = BooleanRef()

        return deviceRepository.getDevice(pendingRoutineTrigger.deviceId).switchMap { deviceResource ->
            handleDeviceTriggerDevice(
                triggerSubmissionFinished, routineId, deviceRetrieved, pendingRoutineTrigger, wasTriggerSubmissionError, deviceResource)
        }
    }

    private fun handleDeviceTriggerDevice(
        triggerSubmissionFinished: MutableLiveData<Resource<Long>>,
        routineId: Long,
        deviceLoaded: BooleanRef,
        pendingRoutineTrigger: PendingRoutineTrigger,
        wasTriggerSubmissionError: BooleanRef,
        deviceWrappedInResource: Resource<DeviceWithFeatures>
    ): MutableLiveData<Resource<Long>> {
        val device = deviceWrappedInResource.data
        // LOADING, or SUCCESS without data, returns the holder unchanged, and the flow waits for
        // the next emission.
        return if (deviceWrappedInResource.status == Status.SUCCESS && device != null) {
            if (deviceLoaded.element) {
                triggerSubmissionFinished
            } else {
                deviceLoaded.element = true
                executorProvider.networkIO().execute {
                    performDeviceTriggerSubmission(
                        routineId,
                        wasTriggerSubmissionError,
                        triggerSubmissionFinished,
                        device,
                        pendingRoutineTrigger
                    )
                }
                triggerSubmissionFinished
            }
        } else {
            if (deviceWrappedInResource.status == Status.ERROR) {
                triggerSubmissionFinished.setValue(
                    Resource.error(
                        "Could not retrieve device information for pending trigger device.",
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                )
            }
            triggerSubmissionFinished
        }
    }

    /**
     * Runs with blocking calls in the background. It deletes the routine's cached device triggers,
     * noting failures but continuing. If all deletes succeeded, it updates anyTrigger on the
     * routine, creates the new trigger, and caches the routine with that single trigger. Any
     * failed delete skips everything after it and posts one deletion error. Feature-type triggers
     * are not deleted in this pass.
     */
    private fun performDeviceTriggerSubmission(
        routineId: Long,
        wasTriggerSubmissionError: BooleanRef,
        triggerSubmissionFinished: MutableLiveData<Resource<Long>>,
        deviceWithFeatures: DeviceWithFeatures,
        pendingRoutineTrigger: PendingRoutineTrigger
    ) {
        val currentRoutineTriggers = routineTriggerDao.getByRoutine(
            routineId)
        currentRoutineTriggers?.forEach { routineTrigger ->
            var deleteTriggerCallResponse: Response<Unit>? = null
            try {
                deleteTriggerCallResponse = triggerService.deleteFeatureTrigger(
                    routineTrigger.id).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error deleting routine trigger: ")
                wasTriggerSubmissionError.element = true
            }
            // A local row is removed only when its server delete returned 2xx; an exception leaves
            // the response null and lands in the else branch.
            if (deleteTriggerCallResponse?.isSuccessful == true) {
                routineTriggerDao.deleteById(routineTrigger.id)
            } else {
                wasTriggerSubmissionError.element = true
            }
        }

        if (!wasTriggerSubmissionError.element) {
            //Deletions were successful, so the pending trigger deletions can be cleared.
            triggerRepositoryPendingRoutineTriggerDeletionsLiveData.postValue(emptyList())

            // anyTrigger is true exactly when the chosen device has a motion-sensor feature. For
            // example, a motion sensor sends true and a plain switch sends false.
            val motionSensorFeature = deviceWithFeatures.findMotionSensorFeature()
            val anyBoolean = motionSensorFeature != null

            val setRoutineAnyBooleanCallResponse: Response<RoutineResponse>
            try {
                setRoutineAnyBooleanCallResponse = unitService.updateRoutineCall(
                    routineId,
                    RoutineBody(anyTrigger = anyBoolean)
                ).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error setting any trigger for boolean: ")
                triggerSubmissionFinished.postValue(
                    Resource.error(
                        e.message,
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                )
                return
            }

            // A 2xx response with no body is treated as a failure too, because its fields are
            // needed below to rebuild the cached routine.
            if (!setRoutineAnyBooleanCallResponse.isSuccessful
                || setRoutineAnyBooleanCallResponse.body() == null) {

                // errorBody().string() reads the body stream, so it is read once here and reused
                // for the log and the Resource.
                val errorBody: String = setRoutineAnyBooleanCallResponse.errorBody()?.string() ?: "Unknown error."
                Timber.e("Error setting any trigger for boolean: $errorBody")

                triggerSubmissionFinished.postValue(Resource.error(errorBody, routineId, UNKNOWN_ERROR_CODE))
                return
            }

            val triggerResponse: TriggerResponse?

            val createTriggerCallResponse: Response<TriggerResponse>

            try {
                createTriggerCallResponse = triggerService.createFeatureTrigger(
                    CreateTriggerBody(
                        pendingRoutineTrigger.deviceId,
                        routineId,
                        pendingRoutineTrigger.featureId,
                        pendingRoutineTrigger.value,
                        pendingRoutineTrigger.condition,
                        pendingRoutineTrigger.operator)
                ).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error creating routine trigger: ")
                wasTriggerSubmissionError.element = true
                triggerSubmissionFinished.postValue(
                    Resource.error(
                        e.message,
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                )
                return
            }

            triggerResponse = createTriggerCallResponse.body()

            // At this point the flag can only be set by the create call, so it ends up true
            // exactly when that call returned non-2xx.
            if (!wasTriggerSubmissionError.element) {
                wasTriggerSubmissionError.element = !createTriggerCallResponse.isSuccessful
            }

            if (createTriggerCallResponse.isSuccessful && triggerResponse != null) {
                // Rebuilds the routine from the update response, but with featureTriggers set to
                // the one new trigger. saveRoutineToDatabase then replaces the cached routine and
                // children with this, keeping the update's actions, feature-type triggers and
                // scenes.
                saveRoutineToDatabase(
                    RoutineResponse(
                        setRoutineAnyBooleanCallResponse.body()!!.id,
                        setRoutineAnyBooleanCallResponse.body()!!.unit,
                        setRoutineAnyBooleanCallResponse.body()!!.name,
                        setRoutineAnyBooleanCallResponse.body()!!.description,
                        setRoutineAnyBooleanCallResponse.body()!!.active,
                        setRoutineAnyBooleanCallResponse.body()!!.anyTrigger,
                        setRoutineAnyBooleanCallResponse.body()!!.daysOfWeek,
                        setRoutineAnyBooleanCallResponse.body()!!.startTime,
                        setRoutineAnyBooleanCallResponse.body()!!.endTime,
                        setRoutineAnyBooleanCallResponse.body()!!.email,
                        setRoutineAnyBooleanCallResponse.body()!!.notify,
                        listOf(triggerResponse),
                        setRoutineAnyBooleanCallResponse.body()!!.featureActions,
                        setRoutineAnyBooleanCallResponse.body()!!.featureTypeTriggers,
                        setRoutineAnyBooleanCallResponse.body()!!.allDay,
                        setRoutineAnyBooleanCallResponse.body()!!.scenes
                    )
                )
            }

            if (!wasTriggerSubmissionError.element) {
                triggerSubmissionFinished.postValue(Resource.success(routineId))
            } else {
                triggerSubmissionFinished.postValue(
                    Resource.error(
                        "Error creating new trigger.",
                        routineId,
                        UNKNOWN_ERROR_CODE
                    )
                )
            }

        } else {
            triggerSubmissionFinished.postValue(
                Resource.error(
                    "Error deleting routine triggers, please try again.",
                    routineId,
                    UNKNOWN_ERROR_CODE
                )
            )
        }
    }

    /**
     * Forces a fresh copy of the routine, deletes every existing action on the server, then sets
     * the scene. The BooleanRef stops the sequence from restarting when getRoutine re-emits, for
     * instance after the routine is saved again.
     */
    override fun setSceneAsRoutineAction(routineId: Long, sceneActionId: Long): LiveData<Resource<Boolean>> {
        val routineLoaded = BooleanRef()
        val routineActionSubmissionSuccess = MutableLiveData<Resource<Boolean>>()
        val routineLiveData = getRoutine(routineId, true)

        return routineLiveData.switchMap { routineResource ->
            handleSetSceneRoutine(
                routineLoaded, routineActionSubmissionSuccess, sceneActionId, routineResource)
        }
    }

    private fun handleSetSceneRoutine(
        routineLoaded: BooleanRef,
        routineActionSubmissionSuccess: MutableLiveData<Resource<Boolean>>,
        sceneActionId: Long,
        routineResource: Resource<RoutineWithTriggersAndActions>
    ): LiveData<Resource<Boolean>> {
        if (routineLoaded.element) {
            return routineActionSubmissionSuccess
        }
        val routineWithTriggersAndActions = routineResource.data
        return if (routineResource.status == Status.SUCCESS && routineWithTriggersAndActions != null) {
            routineLoaded.element = true
            // With no actions there is nothing to delete, so the scene update is sent straight
            // away.
            if (routineWithTriggersAndActions.actions.isNotEmpty()) {
                deleteRoutineActions(routineWithTriggersAndActions.actions).switchMap { routineActionsDeletionResource ->
                    handleSceneActionDeletion(routineActionSubmissionSuccess, routineWithTriggersAndActions, sceneActionId, routineActionsDeletionResource)
                }
            } else {
                setSceneAsRoutineActionInt(routineWithTriggersAndActions.routine.id, sceneActionId)
            }
        } else {
            if (routineResource.status == Status.ERROR) {
                routineActionSubmissionSuccess.setValue(
                    Resource.error(
                        routineResource.message,
                        false,
                        UNKNOWN_ERROR_CODE
                    )
                )
            }
            routineActionSubmissionSuccess
        }
    }

    /**
     * Runs the deletions on networkIO and returns the holder, which receives one success or error
     * Resource.
     */
    private fun deleteRoutineActions(routineActions: List<RoutineAction>): MutableLiveData<Resource<Boolean>> {
        val routineActionsDeletionSuccess = MutableLiveData<Resource<Boolean>>()
        executorProvider.networkIO().execute {
            deleteRoutineActionsAsync(
                routineActions,
                routineActionsDeletionSuccess
            )
        }

        return routineActionsDeletionSuccess
    }

    /**
     * Deletes actions one by one and stops at the first exception or non-2xx answer, so actions
     * deleted before it stay deleted. Only the server is changed here. The cached rows are
     * replaced later, when the scene or notification update's response goes through
     * saveRoutineToDatabase.
     */
    private fun deleteRoutineActionsAsync(
        routineActions: List<RoutineAction>,
        deleteRoutineActionsSuccess: MutableLiveData<Resource<Boolean>>
    ) {
        for (action: RoutineAction in routineActions) {
            val actionDeletionResponse: Response<Unit>
            try {
                actionDeletionResponse = actionService.deleteAction(action.id).execute()
            } catch (e: Exception) {
                deleteRoutineActionsSuccess.postValue(
                    Resource.error(
                        e.message,
                        false,
                        UNKNOWN_ERROR_CODE
                    )
                )
                return
            }

            if (!actionDeletionResponse.isSuccessful) {
                deleteRoutineActionsSuccess.postValue(
                    Resource.error(
                        actionDeletionResponse.errorBody()?.string(),
                        false,
                        UNKNOWN_ERROR_CODE
                    )
                )
                return
            }
        }
        deleteRoutineActionsSuccess.postValue(Resource.success(true))
    }

    /**
     * Moves on to the scene update only after a successful deletion. An ERROR is copied onto the
     * outer holder with data false, and a LOADING emission leaves the holder as it is.
     */
    private fun handleSceneActionDeletion(
        routineActionSubmissionSuccess: MutableLiveData<Resource<Boolean>>,
        routineWithTriggersAndActions: RoutineWithTriggersAndActions,
        sceneActionId: Long,
        routineActionsDeletionResource: Resource<Boolean>
    ): LiveData<Resource<Boolean>> {
        val routineActionsDeletionSuccess = routineActionsDeletionResource.data
        return if (routineActionsDeletionResource.status == Status.SUCCESS &&
            routineActionsDeletionSuccess != null) {
            setSceneAsRoutineActionInt(routineWithTriggersAndActions.routine.id, sceneActionId)
        } else {
            if (routineActionsDeletionResource.status == Status.ERROR) {
                routineActionSubmissionSuccess.setValue(
                    Resource.error(
                        routineActionsDeletionResource.message,
                        false,
                        UNKNOWN_ERROR_CODE
                    )
                )
            }
            routineActionSubmissionSuccess
        }
    }

    private fun setSceneAsRoutineActionInt(
        routineId: Long,
        sceneActionId: Long): LiveData<Resource<Boolean>> {
        val sceneAsRoutineActionSet = MutableLiveData<Resource<Boolean>>()
        // Email and push are switched off whenever a scene is set, the same split
        // createPendingRoutine keeps between scenes and notifications.
        val sceneActionSetResponseLiveData = unitService.updateRoutineLive(
            routineId,
            RoutineBody(
                email = false,
                notify = false,
                scenes = listOf(SceneBody(sceneActionId))
            )
        )

        // The holder is new for each call, so its value comes only from this update's response.
        return sceneActionSetResponseLiveData.switchMap { sceneActionSetResponse ->
            handleSceneRoutineResponse(sceneAsRoutineActionSet, sceneActionSetResponse)
        }
    }

    /**
     * Hands the response to diskIO because saving the returned routine uses blocking DAO calls.
     */
    private fun handleSceneRoutineResponse(
        sceneAsRoutineActionSet: MutableLiveData<Resource<Boolean>>,
        sceneActionSetResponse: ApiResponse<RoutineResponse>
    ): MutableLiveData<Resource<Boolean>> {
        executorProvider.diskIO().execute {
            postSceneActionResult(sceneActionSetResponse, sceneAsRoutineActionSet)
        }

        return sceneAsRoutineActionSet
    }

    /**
     * On success the returned routine is cached before true is posted; an ApiErrorResponse posts
     * false with the service's message and code.
     */
    private fun postSceneActionResult(
        sceneActionSetResponse: ApiResponse<RoutineResponse>,
        sceneAsRoutineActionSet: MutableLiveData<Resource<Boolean>>
    ) {
        when (sceneActionSetResponse) {
            is ApiSuccessResponse -> {
                saveRoutineToDatabase(sceneActionSetResponse.body)
                sceneAsRoutineActionSet.postValue(Resource.success(true))
            }
            is ApiErrorResponse -> {
                sceneAsRoutineActionSet.postValue(
                    Resource.error(
                        sceneActionSetResponse.errorMessage,
                        false,
                        sceneActionSetResponse.errorCode
                    )
                )
            }
        }
    }

    /**
     * Mirror of setSceneAsRoutineAction for notifications: refresh the routine, delete all its
     * actions, then send the email and push flags. The BooleanRef keeps later emissions from
     * repeating the steps.
     */
    override fun sendNotificationAsRoutineAction(
        routineId: Long,
        sendEmailNotification: Boolean,
        sendPushNotification: Boolean
    ): LiveData<Resource<Boolean>> {
        val routineLoaded = BooleanRef()
        val routineActionSubmissionSuccess = MutableLiveData<Resource<Boolean>>()
        val routineLiveData = getRoutine(routineId, true)

        return routineLiveData.switchMap { routineResource ->
            handleSendNotificationRoutine(
                routineLoaded, routineActionSubmissionSuccess, sendEmailNotification, sendPushNotification, routineResource)
        }
    }

    private fun handleSendNotificationRoutine(
        routineLoaded: BooleanRef,
        routineActionSubmissionSuccess: MutableLiveData<Resource<Boolean>>,
        sendEmailNotification: Boolean,
        sendPushNotification: Boolean,
        routineResource: Resource<RoutineWithTriggersAndActions>
    ): LiveData<Resource<Boolean>> {
        if (routineLoaded.element) {
            return routineActionSubmissionSuccess
        }
        val routineWithTriggersAndActions = routineResource.data
        return if (routineResource.status == Status.SUCCESS && routineWithTriggersAndActions != null) {
            routineLoaded.element = true
            if (routineWithTriggersAndActions.actions.isNotEmpty()) {
                deleteRoutineActions(routineWithTriggersAndActions.actions).switchMap { routineActionsDeletionResource ->
                    handleNotificationActionDeletion(
                        routineActionSubmissionSuccess,
                        routineWithTriggersAndActions,
                        sendEmailNotification,
                        sendPushNotification,
                        routineActionsDeletionResource
                    )
                }
            } else {
                sendNotificationAsRoutineActionInt(
                    routineWithTriggersAndActions.routine.id,
                    sendEmailNotification,
                    sendPushNotification
                )
            }
        } else {
            if (routineResource.status == Status.ERROR) {
                routineActionSubmissionSuccess.setValue(
                    Resource.error(
                        routineResource.message,
                        false,
                        UNKNOWN_ERROR_CODE
                    )
                )
            }
            routineActionSubmissionSuccess
        }
    }

    /**
     * Same gating as handleSceneActionDeletion: only a SUCCESS with data proceeds to the
     * notification update.
     */
    private fun handleNotificationActionDeletion(
        routineActionSubmissionSuccess: MutableLiveData<Resource<Boolean>>,
        routineWithTriggersAndActions: RoutineWithTriggersAndActions,
        sendEmailNotification: Boolean,
        sendPushNotification: Boolean,
        routineActionsDeletionResource: Resource<Boolean>
    ): LiveData<Resource<Boolean>> {
        val routineActionsDeletionSuccess = routineActionsDeletionResource.data
        return if (routineActionsDeletionResource.status == Status.SUCCESS &&
            routineActionsDeletionSuccess != null) {
            sendNotificationAsRoutineActionInt(
                routineWithTriggersAndActions.routine.id,
                sendEmailNotification,
                sendPushNotification
            )
        } else {
            if (routineActionsDeletionResource.status == Status.ERROR) {
                routineActionSubmissionSuccess.setValue(
                    Resource.error(
                        routineActionsDeletionResource.message,
                        false,
                        UNKNOWN_ERROR_CODE
                    )
                )
            }
            routineActionSubmissionSuccess
        }
    }

    /**
     * The body sends an empty scenes list with the flags, so setting notifications also removes
     * any scene. This is the reverse of the scene update, which turns both flags off.
     */
    private fun sendNotificationAsRoutineActionInt(
        routineId: Long,
        sendEmailNotification: Boolean,
        sendPushNotification: Boolean): LiveData<Resource<Boolean>> {
        val emailNotificationBooleanSet = MutableLiveData<Resource<Boolean>>()
        val emailNotificationBooleanSetResponse = unitService.updateRoutineLive(
            routineId,
            RoutineBody(
                email = sendEmailNotification,
                notify = sendPushNotification,
                scenes = emptyList()
            )
        )

        return emailNotificationBooleanSetResponse.switchMap { emailNotificationUpdateResponse ->
            handleEmailNotificationUpdate(
                emailNotificationBooleanSet, emailNotificationUpdateResponse)
        }
    }

    /**
     * Processes the update's response on diskIO so the routine can be cached with blocking calls.
     */
    private fun handleEmailNotificationUpdate(
        emailNotificationBooleanSet: MutableLiveData<Resource<Boolean>>,
        emailNotificationUpdateResponse: ApiResponse<RoutineResponse>
    ): MutableLiveData<Resource<Boolean>> {
        executorProvider.diskIO().execute {
            applyEmailNotificationResult(
                emailNotificationUpdateResponse,
                emailNotificationBooleanSet
            )
        }

        return emailNotificationBooleanSet
    }

    /**
     * Same outcome handling as postSceneActionResult: on success, cache then post true; on an
     * ApiErrorResponse, post false with the service's message and code.
     */
    private fun applyEmailNotificationResult(
        emailNotificationUpdateResponse: ApiResponse<RoutineResponse>,
        emailNotificationBooleanSet: MutableLiveData<Resource<Boolean>>
    ) {
        when (emailNotificationUpdateResponse) {
            is ApiSuccessResponse -> {
                saveRoutineToDatabase(emailNotificationUpdateResponse.body)
                emailNotificationBooleanSet.postValue(Resource.success(true))
            }
            is ApiErrorResponse -> {
                emailNotificationBooleanSet.postValue(
                    Resource.error(
                        emailNotificationUpdateResponse.errorMessage,
                        false,
                        emailNotificationUpdateResponse.errorCode
                    )
                )
            }
        }
    }

    /**
     * The stored routine goes first, and its actions and triggers with it (ON DELETE CASCADE), so
     * those the cloud no longer returns are dropped; then the routine row is written before its
     * actions and triggers. These are blocking DAO calls.
     */
    private fun saveRoutineToDatabase(response: RoutineResponse) {
        routineDao.deleteById(response.id)
        routineDao.upsert(Routine(response))
        // An empty list in the response inserts nothing, so the cached routine ends up with no
        // rows of that kind.
        routineActionDao.insertAll(response.featureActions.map { RoutineAction(it) })
        routineTriggerDao.insertAll(response.featureTriggers.map { RoutineTrigger(it) })
        featureTypeTriggerDao.insertAll(response.featureTypeTriggers.map { FeatureTypeTrigger(it) })
    }

    /**
     * Returns the shared holder itself; saveRoutineBeingCreatedTemporarily and
     * deleteRoutineBeingCreated write to it.
     */
    override fun getRoutineBeingCreated(): LiveData<PendingRoutine?> = this.routineRepositoryPendingRoutineLiveData

    /**
     * Pushes each pending action's featureId and value through
     * featureRepository.updateFeatureValues, and wraps the Boolean it reports in a success
     * Resource. A false result is still a success Resource carrying false. Nothing is written to
     * the routine cache.
     */
    override fun previewPendingRoutine(
        pendingRoutine: PendingRoutine
    ): LiveData<Resource<Boolean>> {
        val pendingRoutineToggleLiveData = MutableLiveData<Resource<Boolean>>()
        val featureIdToValueList = mutableListOf<Pair<Long, Float>>()

        featureIdToValueList.addAll(
            pendingRoutine.actions.map { pendingRoutineAction ->
                Pair(pendingRoutineAction.featureId, pendingRoutineAction.value)
            }
        )

        return featureRepository.updateFeatureValues(featureIdToValueList).switchMap { updateSuccess ->
            pendingRoutineToggleLiveData.value = Resource.success(updateSuccess)
            pendingRoutineToggleLiveData
        }
    }

    /**
     * Uses the cached routine without a forced refresh and sends each action's value to its
     * feature. Every emission that carries data, LOADING included, reaches updateFeatureValues.
     */
    override fun previewRoutine(
        routineId: Long
    ): LiveData<Resource<Boolean>> {
        val routineToggleLiveData = MutableLiveData<Resource<Boolean>>()
        return getRoutine(routineId, false).switchMap { routineResource ->
            val routineWithTriggersAndActions = routineResource.data
            // Waits while loading without any cached data, returning the holder unchanged.
            if (routineResource.status == Status.LOADING && routineWithTriggersAndActions == null) {
                return@switchMap routineToggleLiveData
            }
            // An ERROR emission fails even when cached data is present. So does any other emission
            // without data.
            if (routineResource.status == Status.ERROR || routineWithTriggersAndActions == null) {
                routineToggleLiveData.value = Resource.error(
                    routineResource.message,
                    false,
                    routineResource.errorCode ?: UNKNOWN_ERROR_CODE
                )
                return@switchMap routineToggleLiveData
            }

            // Actions without a feature are skipped.
            val featureIdsToValues = routineWithTriggersAndActions.actions.mapNotNull { action ->
                action.feature?.let { featureId -> Pair(featureId, action.value) }
            }

            featureRepository.updateFeatureValues(featureIdsToValues).switchMap { updateSuccess ->
                routineToggleLiveData.value = Resource.success(updateSuccess)
                routineToggleLiveData
            }
        }
    }

    /**
     * Combines a routine's cached actions with pending edits. Worked example: actions on feature
     * 10 (value 1) and feature 11 on device 5 (value 0), a pending action on feature 10 with value
     * 0.5, and a deletion for device 5. The feature 10 action is dropped in favour of the pending
     * one, the device 5 action is dropped, and [(10, 0.5)] is sent.
     */
    private fun handleRoutinePreview(
        routinePreviewSubscription: MutableLiveData<Resource<Boolean>>,
        routineResourceWithActions: Resource<RoutineWithTriggersAndActions>,
        pendingRoutineActions: List<PendingRoutineAction>,
        pendingRoutineActionDeletions: List<PendingRoutineActionDeletion>
    ): LiveData<Resource<Boolean>> {
        val routineWithTriggersAndActions = routineResourceWithActions.data
        return if (routineResourceWithActions.status == Status.SUCCESS &&
            routineWithTriggersAndActions != null) {
            //Drop existing actions whose feature has a pending action or whose device has a
            //pending deletion.
            val routineActions = routineWithTriggersAndActions.actions.filter { action ->
                pendingRoutineActions.none { pendingAction -> pendingAction.featureId == action.feature }
                &&
                pendingRoutineActionDeletions.none { deletion -> deletion.deviceId == action.device
                }
            }
            val allFeatureIdsToValues = mutableListOf<Pair<Long, Float>>()

            // A kept action with no feature is sent as feature id -1L rather than left out.
            allFeatureIdsToValues.addAll(
                routineActions.map { action ->
                    Pair(action.feature ?: -1L, action.value)
                }
            )
            // Pending actions are appended after the kept ones, so the list holds the existing
            // actions first.
            allFeatureIdsToValues.addAll(
                pendingRoutineActions.map { pendingRoutineAction ->
                    Pair(pendingRoutineAction.featureId, pendingRoutineAction.value)
                }
            )
            val routineToggleRequestLiveData =
                featureRepository.updateFeatureValues(allFeatureIdsToValues)

            routineToggleRequestLiveData.switchMap { updateSuccess ->
                postRoutinePreviewSubscription(routinePreviewSubscription, updateSuccess)
            }
        } else {
            // ERROR becomes an error with null data; LOADING, or SUCCESS without data, leaves the
            // holder unchanged.
            if (routineResourceWithActions.status == Status.ERROR) {
                routinePreviewSubscription.setValue(
                    Resource.error(
                        routineResourceWithActions.message,
                        null,
                        routineResourceWithActions.errorCode ?: UNKNOWN_ERROR_CODE
                    )
                )
            }
            routinePreviewSubscription
        }
    }

    /**
     * Reads the routine without forcing a refresh; each emission is passed to
     * handleRoutinePreview, which sends the merged feature values.
     */
    override fun previewRoutineWithPendingRoutineActionsAndDeletions(
        routineId: Long,
        pendingRoutineActions: List<PendingRoutineAction>,
        pendingRoutineActionDeletions: List<PendingRoutineActionDeletion>
    ): LiveData<Resource<Boolean>> {
        val routineToggleLiveData = MutableLiveData<Resource<Boolean>>()
        return getRoutine(routineId, false).switchMap { routineResource ->
            handleRoutinePreview(
                routineToggleLiveData, routineResource, pendingRoutineActions, pendingRoutineActionDeletions)
        }
    }

    /**
     * postValue inside a switchMap callback means the value lands after this method has returned
     * the holder.
     */
    private fun postRoutinePreviewSubscription(
        routinePreviewSubscription: MutableLiveData<Resource<Boolean>>,
        updateSuccess: Boolean
    ): MutableLiveData<Resource<Boolean>> {
        routinePreviewSubscription.postValue(
            Resource.success(updateSuccess)
        )
        return routinePreviewSubscription
    }

    /**
     * Resolves the current unit, then its rooms, then works out on diskIO which trigger types the
     * unit's devices allow. BooleanRef flags limit each stage to its first usable emission.
     */
    override fun getAvailableRoutineTriggerTypes(
    ): LiveData<Resource<List<RoutineTriggerType>>> {
        val availableRoutineTriggerTypesLiveData = MutableLiveData<Resource<List<RoutineTriggerType>>>()
        val unitIdRetrieved = BooleanRef()

        return unitRepository.getCurrentUnitId().switchMap { unitIdResource ->
            handleAvailableTypesUnit(availableRoutineTriggerTypesLiveData, unitIdRetrieved, unitIdResource)
        }
    }

    private fun handleAvailableTypesUnit(
        availableRoutineTriggerTypesLiveData: MutableLiveData<Resource<List<RoutineTriggerType>>>,
        unitIdLoaded: BooleanRef,
        unitIdResource: Resource<Long>
    ): LiveData<Resource<List<RoutineTriggerType>>> {
        val unitId = unitIdResource.data

        return if (unitIdResource.status == Status.SUCCESS && unitId != null) {
            if (unitIdLoaded.element) {
                availableRoutineTriggerTypesLiveData
            } else {
                unitIdLoaded.element = true
                val roomsLoaded = BooleanRef()
                this.roomRepository.getUnorderedRoomsForUnit(unitId, true)
                    .switchMap { roomsWrappedInResource ->
                        handleAvailableTypesRooms(roomsLoaded, availableRoutineTriggerTypesLiveData, roomsWrappedInResource)
                    }
            }
        } else {
            // Errors carry an empty list as data, so observers always get a list.
            if (unitIdResource.status == Status.ERROR) {
                availableRoutineTriggerTypesLiveData.setValue(
                    Resource.error(
                        unitIdResource.message,
                        emptyList(),
                        unitIdResource.errorCode ?: UNKNOWN_ERROR_CODE
                    )
                )
            }
            availableRoutineTriggerTypesLiveData
        }
    }

    private fun handleAvailableTypesRooms(
        roomsLoaded: BooleanRef,
        availableRoutineTriggerTypesLiveData: MutableLiveData<Resource<List<RoutineTriggerType>>>,
        roomsWrappedInResource: Resource<List<RoomWithDevices>>
    ): MutableLiveData<Resource<List<RoutineTriggerType>>> {
        if (roomsLoaded.element) {
            return availableRoutineTriggerTypesLiveData
        }
        val rooms = roomsWrappedInResource.data
        return if (roomsWrappedInResource.status == Status.SUCCESS
            && rooms != null) {
            roomsLoaded.element = true
            executorProvider.diskIO().execute {
                computeAvailableTriggerTypes(rooms, availableRoutineTriggerTypesLiveData)
            }
            availableRoutineTriggerTypesLiveData
        } else {
            if (roomsWrappedInResource.status == Status.ERROR) {
                availableRoutineTriggerTypesLiveData.setValue(
                    Resource.error(
                        roomsWrappedInResource.message,
                        emptyList(),
                        roomsWrappedInResource.errorCode ?: UNKNOWN_ERROR_CODE
                    )
                )
            }
            availableRoutineTriggerTypesLiveData
        }
    }

    /**
     * Types are added in a fixed order: device controlled, any motion, any door, arriving home,
     * leaving home. Time of day and any-motion-or-any-door are never produced here. For example, a
     * unit with one motion sensor and nothing else gets any motion, plus device controlled if that
     * sensor's category is in DEVICE_ALLOWED_ROUTINE_TRIGGER_CATEGORIES.
     */
    private fun computeAvailableTriggerTypes(
        rooms: List<RoomWithDevices>,
        availableRoutineTriggerTypesLiveData: MutableLiveData<Resource<List<RoutineTriggerType>>>
    ) {
        val availableTypes = mutableListOf<RoutineTriggerType>()
        val allDevices = ArrayList<DeviceWithFeatures>()
        rooms.forEach { room ->
            allDevices.addAll(room.devices)
        }
        // Only existence matters, so firstOrNull stops at the first device in an allowed category.
        val eligibleTriggerDevices = allDevices.firstOrNull { device ->
            DEVICE_ALLOWED_ROUTINE_TRIGGER_CATEGORIES.contains(device.device.category)
        }
        if (eligibleTriggerDevices != null) {
            availableTypes.add(ROUTINE_TRIGGER_TYPE_DEVICE_CONTROLLED)
        }
        if (getMotionSensorDevices(rooms).isNotEmpty()) {
            availableTypes.add(ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED)
        }
        if (getDoorSensorDevices(rooms).isNotEmpty()) {
            availableTypes.add(ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED)
        }
        // Uses the same device search as setArrivingHomeTriggers, so a type offered here has the
        // devices that builder needs.
        val (arrivingHomeDoorSensor, arrivingHomeMotionSensors) = findArrivingHomeDevices(rooms)
        if (arrivingHomeDoorSensor != null && arrivingHomeMotionSensors.isNotEmpty()) {
            availableTypes.add(ROUTINE_TRIGGER_TYPE_ARRIVING_HOME)
        }
        // Uses the same pairing as setLeavingHomePendingTriggers, so leaving home is offered only
        // when both tagged devices are present.
        val (leavingHomeEntrywaySwitch, leavingHomeDoorSensor) = findEntrywayPairs(rooms)
        if (leavingHomeEntrywaySwitch != null && leavingHomeDoorSensor != null) {
            availableTypes.add(ROUTINE_TRIGGER_TYPE_LEAVING_HOME)
        }
        availableRoutineTriggerTypesLiveData.postValue(
            Resource.success(availableTypes)
        )
    }

    /**
     * Flattens every room's devices and keeps those with a motion-sensor feature.
     */
    private fun getMotionSensorDevices(rooms: List<RoomWithDevices>): List<DeviceWithFeatures> {
        val allDevices = ArrayList<DeviceWithFeatures>()
        rooms.forEach { room -> allDevices.addAll(room.devices) }
        return allDevices.filter { device ->
            device.findMotionSensorFeature() != null
        }
    }

    /**
     * Flattens every room's devices and keeps those with a door-sensor feature.
     */
    private fun getDoorSensorDevices(rooms: List<RoomWithDevices>): List<DeviceWithFeatures> {
        val allDevices = ArrayList<DeviceWithFeatures>()
        rooms.forEach { room -> allDevices.addAll(room.devices) }
        return allDevices.filter { device ->
            device.findDoorSensorFeature() != null
        }
    }

    /**
     * setValue requires the main thread; the value is stored by reference, so later changes to the
     * same PendingRoutine object show through this holder.
     */
    override fun saveRoutineBeingCreatedTemporarily(pendingRoutine: PendingRoutine) {
        this.routineRepositoryPendingRoutineLiveData.setValue(pendingRoutine)
    }

    /**
     * Clears the shared holder to null; this too must be called on the main thread.
     */
    override fun deleteRoutineBeingCreated() {
        this.routineRepositoryPendingRoutineLiveData.setValue(null)
    }
}
