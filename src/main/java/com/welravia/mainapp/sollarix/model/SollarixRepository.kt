/*
 * Wraps the sollarixCore repositories for auth, units, guests, virtual keys, rooms, features,
 * scenes and routines. Most reads convert each core Resource into a Resource2 through
 * SollarixStatus.fromStatus and SollarixMapper, while message and errorCode pass through
 * unchanged. devicesById is the shared state. getRooms and getThermostat fill it, and the feature
 * setters, createScene and createRoutine read it. A device that has not been indexed yet therefore
 * gets no feature update (null) and no actions. Guest creation can be staged as drafts before
 * createGuest runs, and routine or scene updates load the cloud copy before merging the edits.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.welravia.mainapp.core.utils.combineLatest
import com.welravia.mainapp.core.utils.combineLatestArray
import com.welravia.mainapp.core.utils.filter
import com.welravia.mainapp.core.utils.first
import com.welravia.mainapp.core.utils.sollarixCore
import com.welravia.mainapp.core.utils.liveDataOf
import com.welravia.mainapp.core.utils.mapLiveData
import com.welravia.mainapp.core.utils.switchMapLiveData
import com.google.gson.Gson
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.guest.PendingGuest
import com.sollarix.core.model.routine.PendingRoutine
import com.sollarix.core.model.scene.PendingScene
import com.sollarix.core.model.trigger.RoutineTriggerType
import com.sollarix.core.model.virtualkey.PendingVirtualKey

/**
 * Being a Kotlin object, there is one instance per process, so devicesById is shared by every
 * caller.
 */
object SollarixRepository {

    private val gson = Gson()

    // Devices of the current unit, keyed by device id
    var devicesById: Map<Long, DeviceWithFeatures> = emptyMap()

    fun authWithCode(code: String): LiveData<Resource<Boolean>> {
        return sollarixCore.authRepository.authWithToken(
                code, "YOUR_CLIENT_ID", "http://localhost/oauth", "YOUR_CLIENT_SECRET")
    }

    fun isLoggedIn() = sollarixCore.authRepository.isLoggedIn()

    fun logout() {
        sollarixCore.authRepository.logout()
    }

    fun getCurrentUnit() = sollarixCore.unitRepository.getCurrentUnit()

    /**
     * Data that is null stays null, so loading or error emissions still arrive as a Resource2
     * carrying their status, message and error code.
     */
    fun getAccessOptions() = sollarixCore.unitRepository.getAccessOptionsForCurrentUnit().mapLiveData { res ->
        Resource2(SollarixStatus.fromStatus(res.status), res.data?.map { option -> SollarixMapper.mapAccessOption(option) }, res.message, res.errorCode)
    }

    /**
     * Uses the same conversion as getAccessOptions, applied to a single mapped guest.
     */
    fun getGuest(guestId: Long) = sollarixCore.guestRepository.getGuest(guestId, true).mapLiveData { res ->
        Resource2(SollarixStatus.fromStatus(res.status), res.data?.let { guest -> SollarixMapper.mapGuest(guest) }, res.message, res.errorCode)
    }

    /**
     * Pairs with saveGuestBeingCreated and clearGuestBeingCreated, which write and delete the
     * draft on the same virtualKeyRepository.
     */
    fun getGuestBeingCreated(guestId: Long?, virtualKeyId: Long?): LiveData<Guest2> {
        // Maps the guest again every time the virtual key being created changes. The guest and
        // virtual key ids are passed through unchanged.
        return sollarixCore.virtualKeyRepository.getVirtualKeyBeingCreated().switchMapLiveData { virtualKey ->
            SollarixMapper.mapGuestBeingCreated(virtualKey, guestId, virtualKeyId)
        }
    }

    /**
     * The guest draft is always saved. The virtual key draft is saved only when guestAccess is
     * non-null, so a null access leaves any virtual key draft saved earlier untouched.
     */
    fun saveGuestBeingCreated(sollarixGuest: Guest2) {
        sollarixCore.guestRepository.saveGuestBeingCreatedTemporarily(
                PendingGuest(sollarixGuest.firstName, sollarixGuest.lastName, sollarixGuest.email, sollarixGuest.phone))
        sollarixGuest.guestAccess?.let { virtualKey ->
            sollarixCore.virtualKeyRepository.saveVirtualKeyBeingCreatedTemporarily(toPendingVirtualKey(virtualKey))
        }
    }

    /**
     * Builds the shape that both saveGuestBeingCreated and createGuest send. Dates and times are
     * formatted, access days become daysOfWeek, and each granted option is copied field by field
     * (id, name, description, type) into a BuildingAccessOption.
     */
    private fun toPendingVirtualKey(virtualKey: GuestAccess): PendingVirtualKey {
        return PendingVirtualKey().apply {
            startDate = virtualKey.accessStartDate.formatDate()
            endDate = virtualKey.accessEndDate.formatDate()
            startTime = virtualKey.accessStartTime.formatTime()
            endTime = virtualKey.accessEndTime.formatTime()
            daysOfWeek = virtualKey.accessDays.toDaysOfWeek()
            allDay = virtualKey.isAllDay
            pendingAccessOptions = virtualKey.grantedAccessOptions.map { accessOption ->
                BuildingAccessOption(accessOption.id, accessOption.name, accessOption.description, accessOption.type)
            }
        }
    }

    /**
     * Both drafts are removed, the guest first and then the virtual key. Neither removal depends
     * on whether the other draft exists.
     */
    fun clearGuestBeingCreated() {
        sollarixCore.guestRepository.deleteGuestBeingCreated()
        sollarixCore.virtualKeyRepository.deleteVirtualKeyBeingCreated()
    }


    /**
     * When guestAccess is null, an empty PendingVirtualKey is sent rather than none, so the core
     * call always receives a key object. The Boolean result passes through as the Resource2 data.
     */
    fun createGuest(sollarixGuest: Guest2): LiveData<Resource2<Boolean>> {
        val pendingGuest = PendingGuest(sollarixGuest.firstName, sollarixGuest.lastName, sollarixGuest.email, sollarixGuest.phone)
        val virtualKey =
            sollarixGuest.guestAccess?.let { virtualKey -> toPendingVirtualKey(virtualKey) } ?: PendingVirtualKey()

        return sollarixCore.guestRepository.createGuestForCurrentUnit(pendingGuest, virtualKey).mapLiveData { res ->
            Resource2(SollarixStatus.fromStatus(res.status), res.data, res.message, res.errorCode)
        }
    }

    fun deleteGuest(guestId: Long) = sollarixCore.guestRepository.deleteGuest(guestId).mapLiveData { res ->
        Resource2(SollarixStatus.fromStatus(res.status), res.data, res.message, res.errorCode)
    }

    /**
     * The indexing runs on every emission with non-null data, before the Resource2 is built.
     * Observers of this LiveData therefore see devicesById already updated for the rooms they
     * receive.
     */
    fun getRooms() = sollarixCore.roomRepository.getRooms().mapLiveData { res ->
        // Keeps devicesById current; setting device states and building scenes and routines read it.
        res.data?.let(RoomDevicesIndexer)
        Resource2(SollarixStatus.fromStatus(res.status), res.data?.map { room -> SollarixMapper.mapRoom(room) }, res.message, res.errorCode)
    }

    fun subscribeToFeatureUpdates() = sollarixCore.featureRepository.subscribeToFeatureUpdatesForCurrentUnit()

    /**
     * This reads roomRepository.getRooms directly rather than this object's getRooms, so it does
     * not refresh devicesById itself. It relies on another path having filled the index. For
     * example, if the rooms hold devices 5 and 7 and only 7 is indexed, the resource passes. If
     * neither is indexed, it is dropped and nothing is emitted.
     */
    fun getRoomsWithAccessories(excludedDevices: Set<Long>): LiveData<List<RoomWithAccessories>> {
        val rooms = sollarixCore.roomRepository.getRooms()
        val roomsWithAccessoriesLiveData = rooms.filter { resource ->
            resource?.let {
                resource.data?.let { data ->
                    val devices = mutableListOf<DeviceWithFeatures>()
                    // A device counts only if devicesById already holds it. A room whose devices
                    // list is null contributes nothing.
                    data.forEach { room -> room.devices?.forEach { device -> (devicesById.get(device.id))?.let { features -> devices.add(features) } } }
                    return@filter devices.isNotEmpty()
                }
            }
            // This is reached for a null resource or null data, so those emissions are dropped.
            return@filter false
        }
        return roomsWithAccessoriesLiveData.mapLiveData { resource ->
            SollarixMapper.mapRoomsWithAccessories(resource.data.orEmpty(), devicesById, excludedDevices)
        }

    }

    /**
     * Passes any non-empty room list without checking the index. Mapping then uses devicesById as
     * it stands at the moment of emission.
     */
    fun getRoomsWithTriggers(): LiveData<List<RoomWithTriggers>> {
        val rooms = sollarixCore.roomRepository.getRooms()
        return rooms.filter { resource -> resource?.let { resource.data?.let { data -> data.isNotEmpty() } } ?: false }.mapLiveData { resource ->
            SollarixMapper.mapRoomsWithTriggers(resource.data.orEmpty(), devicesById)
        }
    }

    fun getResidencies() = sollarixCore.accountRepository.getAccountResidencies()

    fun getScenes() = sollarixCore.sceneRepository.getScenesForCurrentUnit().mapLiveData { res ->
        Resource2(SollarixStatus.fromStatus(res.status), res.data?.map { scene -> SollarixMapper.mapScene(scene) }, res.message, res.errorCode)
    }

    fun getRoutines() = sollarixCore.routineRepository.getRoutinesForCurrentUnit().mapLiveData { res ->
        Resource2(SollarixStatus.fromStatus(res.status), res.data?.map { routine -> SollarixMapper.mapRoutine(routine) }, res.message, res.errorCode)
    }

    /**
     * The MediatorLiveData carries the latest DeviceWithFeatures. That device drives the
     * thermostat mapping and keeps the index current for the set-point and mode setters below.
     */
    fun getThermostat(deviceId: Long): LiveData<Pair<Thermostat?, Room2?>> {
        val result = MediatorLiveData<DeviceWithFeatures>()
        val liveData = sollarixCore.deviceRepository.getDevice(deviceId)
        val onDeviceChanged: (Resource<DeviceWithFeatures>) -> Unit = { resource ->
            resource.data?.let { device ->
                devicesById = devicesById + (deviceId to device)
                result.postValue(device)
            }
        }
        result.addSource(liveData, onDeviceChanged)
        // Posts an already indexed device at once, so the mapping can emit before the core source
        // delivers. A device that is not indexed waits for the source.
        devicesById[deviceId]?.let { result.postValue(it) }
        return result.switchMapLiveData(ThermostatLiveDataMapper) // the thermostat with its room
    }

    /**
     * Returns null when the device is not indexed or has no heat set-point feature. Otherwise the
     * value is written unchanged to that feature's id and the update's LiveData<Boolean> is
     * returned. The three setters below follow the same rule, each using its own feature.
     */
    fun setThermostatHeatSetPoint(deviceId: Long, value: Float): LiveData<Boolean>? {
        return devicesById[deviceId]?.findThermostatHeatSetPointFeature()?.let { feature ->
            sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
        }
    }

    fun setThermostatCoolSetPoint(deviceId: Long, value: Float): LiveData<Boolean>? {
        return devicesById[deviceId]?.findThermostatCoolSetPointFeature()?.let { feature ->
            sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
        }
    }

    fun setThermostatFanMode(deviceId: Long, value: Float): LiveData<Boolean>? {
        return devicesById[deviceId]?.findThermostatFanModeFeature()?.let { feature ->
            sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
        }
    }

    fun setThermostatMode(deviceId: Long, value: Float): LiveData<Boolean>? {
        return devicesById[deviceId]?.findThermostatModeFeature()?.let { feature ->
            sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
        }
    }

    /**
     * A SIMPLE light writes to its on/off feature and every other light type writes to its level
     * feature, with the same value either way. The result is null if the device is not indexed or
     * lacks the chosen feature.
     */
    private fun setLightLevel(deviceId: Long, value: Float, type: Light.Type): LiveData<Boolean>? {
        return devicesById[deviceId]?.let { device ->
            val feature = if (type == Light.Type.SIMPLE) device.findOnOffLightOutletFeature() else device.findLevelFeature()
            // This return exits setLightLevel with the feature update, or with null when the
            // feature is missing.
            return feature?.let { feature ->
                sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
            }
        }
    }

    private fun setOnOffLightState(deviceId: Long, value: Float): LiveData<Boolean>? {
        return devicesById[deviceId]?.findOnOffLightOutletFeature()?.let { feature ->
            sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
        }
    }

    private fun setFanSpeed(deviceId: Long, value: Float): LiveData<Boolean>? {
        return devicesById[deviceId]?.findFanFeature()?.let { feature ->
            sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
        }
    }

    private fun setLockState(deviceId: Long, value: Float): LiveData<Boolean>? {
        return devicesById[deviceId]?.findLockFeature()?.let { feature ->
            sollarixCore.featureRepository.updateFeatureValue(feature.id, value)
        }
    }

    /**
     * Dispatches on the runtime type. Any Device2 other than these four gives null, meaning
     * nothing was sent.
     */
    fun setDeviceState(device: Device2): LiveData<Boolean>? {
        return when (device) {
            is Light -> setLightLevel(device.id, device.value, device.type)
            is OnOffLightOutlet -> setOnOffLightState(device.id, device.value)
            is Fan -> setFanSpeed(device.id, device.value)
            is Lock -> setLockState(device.id, device.value)
            else -> null
        }
    }

    fun selectCurrentUnit(unitId: Long) = sollarixCore.unitRepository.selectCurrentUnit(unitId)

    /**
     * Rooms come from this object's getRooms, so observing a routine also refreshes devicesById.
     */
    fun getRoutine(routineId: Long): LiveData<SollarixRoutine> {
        // Only emits once rooms, scenes and the routine all have data, the routine as the cloud
        // sent it (not the stored copy served while it loads). combineRoutine receives the
        // values in this order: rooms, scenes, routine.
        return combineLatestArray(
                getRooms().filter { resource -> resource.data != null },
                getScenes().filter { resource -> resource.data != null },
                sollarixCore.routineRepository.getRoutine(routineId, true).filter { resource -> resource.status != Status.LOADING && resource.data != null }
            )
        .mapLiveData { values -> SollarixMapper.combineRoutine(values) }
    }

    fun toggleRoutine(routineId: Long, isEnabled: Boolean) =
        sollarixCore.routineRepository.toggleRoutine(routineId, isEnabled).mapLiveData { res ->
            Resource2(SollarixStatus.fromStatus(res.status), res.data, res.message, res.errorCode)
        }

    /**
     * A device that is not in devicesById adds no actions. For example, with devices 3 and 9 and
     * only 3 indexed, actions come from device 3 alone. New routines are always created enabled,
     * and the scene id stays null when no scene is set.
     */
    fun createRoutine(routine: SollarixRoutine): LiveData<Resource2<Boolean>> {
        val pendingActions = routine.devices.flatMap { device ->
            (devicesById[device.id]?.let { setDeviceValues ->
                SollarixMapper.createRoutineActions(device, setDeviceValues)
            } ?: emptyList())
        }

        val pendingRoutine = PendingRoutine(
            name = routine.name,
            description = routine.description,
            enabled = true,
            pendingActions = pendingActions,
            sceneId = routine.scene?.id
        )

        val trigger = routine.trigger
        // Time triggers set the time of day and days directly. Event triggers first set the
        // trigger type, then SollarixMapper.applyTrigger builds the routine from the result. Any
        // other trigger gives null, which ends as the "Unknown trigger type" error below.
        val updatedRoutineLiveData = when (trigger) {
            is SollarixBaseTimeTrigger -> sollarixCore.routineRepository.setTimeOfDayTriggersForPendingRoutine(trigger.time?.formatTime(), trigger.days.toDaysOfWeek(), pendingRoutine)
            is AnyDoorOpenedTrigger, is AnyMotionTrigger, is ArrivingHomeTrigger, is LeavingHomeTrigger -> {
                // The else branch only makes this when exhaustive. The enclosing branch admits
                // only the four event types listed.
                val triggerType = when (trigger) {
                    is AnyDoorOpenedTrigger -> RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED
                    is AnyMotionTrigger -> RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED
                    is ArrivingHomeTrigger -> RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ARRIVING_HOME
                    is LeavingHomeTrigger -> RoutineTriggerType.ROUTINE_TRIGGER_TYPE_LEAVING_HOME
                    else -> RoutineTriggerType.ROUTINE_TRIGGER_TYPE_TIME_OF_DAY
                }
                sollarixCore.routineRepository.setRoutineTriggerTypeForPendingRoutine(triggerType, pendingRoutine).switchMapLiveData { resource ->
                    SollarixMapper.applyTrigger(trigger, resource)
                }
            }
            is SollarixAccessory -> null
            else -> null
        }

        // Each emission of the trigger step replaces the previous inner LiveData. A resource with
        // data starts the create call. One without data passes its status, message and error code
        // on with null data, as a loading step would. A null LiveData (unsupported trigger) gives
        // a single ERROR whose data is false.
        return updatedRoutineLiveData
            ?.let { liveData ->
                liveData.switchMapLiveData { resource ->
                    resource.data?.let { routineData ->
                        sollarixCore.routineRepository.createRoutineForCurrentUnit(routineData)
                            .mapLiveData { res -> Resource2(SollarixStatus.fromStatus(res.status), res.data, res.message, res.errorCode) }
                    } ?: liveDataOf(Resource2<Boolean>(SollarixStatus.fromStatus(resource.status), null, resource.message, resource.errorCode))
                }
            }
            ?: liveDataOf(Resource2(SollarixStatus.ERROR, false, "Unknown trigger type", null))
    }

    /**
     * Returns the core result as is, without conversion to Resource2.
     */
    fun deleteRoutine2(routineId: Long) = sollarixCore.routineRepository.deleteRoutine(routineId)

    /**
     * The routine is loaded from the cloud and stored first, then merged with the edited one by
     * UpdateRoutineFlow. Resources without data are filtered out so the merge never starts from an
     * empty routine.
     */
    fun updateRoutine(routine: SollarixRoutine): LiveData<Resource2<Boolean>> =
                    sollarixCore.routineRepository.getRoutine(routine.id, true)
                            .filter { resource -> resource.status != Status.LOADING && resource.data != null }.first()
                .switchMapLiveData(UpdateRoutineFlow(routine))
            .mapLiveData { res -> Resource2(SollarixStatus.fromStatus(res.status), res.data, res.message, res.errorCode) }

    /**
     * Rooms again come through getRooms, so the device index is refreshed while the scene is
     * observed.
     */
    fun getScene(sceneId: Long): LiveData<SollarixScene> {
        val rooms = getRooms().filter { resource -> resource.data != null }
        val scene = sollarixCore.sceneRepository.getScene(sceneId, true).filter { resource -> resource.status != Status.LOADING && resource.data != null }
        // pair.first is the rooms resource and pair.second is the scene resource, in the order
        // passed to combineLatest.
        return combineLatest(rooms, scene).mapLiveData { pair -> SollarixMapper.combineScene(pair.first, pair.second) }
    }

    fun setScene(sceneId: Long) = sollarixCore.sceneRepository.setScene(sceneId)

    /**
     * As in createRoutine, a scene device that is missing from devicesById is dropped from the
     * actions without any error.
     */
    fun createScene(scene: SollarixScene): LiveData<Resource2<Boolean>> {

        val sceneActions = scene.devices.flatMap { device ->
            (devicesById[device.id]?.let { setDeviceValues ->
                SollarixMapper.createSceneActions(device, setDeviceValues)
            } ?: emptyList())
        }
        // From here on, scene names the PendingScene, which shadows the parameter. The name is
        // read from the parameter before the shadowing takes effect. The second argument is always
        // null.
        val scene = PendingScene(scene.name, null, sceneActions)
        return sollarixCore.sceneRepository.createSceneForCurrentUnit(scene).mapLiveData { res ->
            Resource2(SollarixStatus.fromStatus(res.status), res.data, res.message, res.errorCode)
        }
    }

    fun deleteScene(sceneId: Long) = sollarixCore.sceneRepository.deleteScene(sceneId)

    /**
     * Same flow as updateRoutine: load and store the cloud's scene, merge the edits, then send the
     * update (so the edits' local deletes come after that store).
     */
    fun updateScene(scene: SollarixScene): LiveData<Resource2<Boolean>> =
                    sollarixCore.sceneRepository.getScene(scene.id, true)
                            .filter { resource -> resource.status != Status.LOADING && resource.data != null }.first()
                .switchMapLiveData(UpdateSceneFlow(scene))
            .mapLiveData(UpdateSceneMapResult)

    /**
     * The booleans go to ThermostatState in a fixed order: motion, door opened, arriving, leaving.
     * For example, if only ARRIVING_HOME is available, the state is (false, false, true, false).
     * Time of day is not checked, and null data gives a null state.
     */
    fun checkTriggersAvailability() = sollarixCore.routineRepository.getAvailableRoutineTriggerTypes().mapLiveData {res ->
        val thermostatState = res.data?.let { data ->
            ThermostatState(data.contains(RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_MOTION_DETECTED),
                    data.contains(RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ANY_DOOR_OPENED),
                    data.contains(RoutineTriggerType.ROUTINE_TRIGGER_TYPE_ARRIVING_HOME),
                    data.contains(RoutineTriggerType.ROUTINE_TRIGGER_TYPE_LEAVING_HOME))
        }
        // Only the status is converted. The message and error code are copied as received.
        val status = SollarixStatus.fromStatus(res.status)
        Resource2(status, thermostatState, res.message, res.errorCode)
    }

}
