/*
 * Converts rooms, devices and features from the sollarix core model into the app's accessory
 * models, and turns edited accessories back into pending scene or routine actions. The room
 * mappers run each device through toAccessorySummary or one of the parse functions, drop rooms
 * left with no usable devices, and wrap the rest in room models. Scene and routine parsing both go
 * through buildAccessory, which takes a lookup lambda that supplies a stored action value for each
 * feature id. The two create functions work in the other direction, and give each pending action
 * the id of a matching stored action when there is one. The object holds no mutable state, only
 * two fixed category arrays, so calls can come in any order.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import com.sollarix.core.model.action.PendingRoutineAction
import com.sollarix.core.model.action.PendingSceneAction
import com.sollarix.core.model.action.RoutineAction
import com.sollarix.core.model.action.SceneAction
import com.sollarix.core.model.device.DeviceCategory
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.room.RoomWithDevices
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Its functions depend only on their arguments, apart from the string resources that the date
 * parsers read.
 */
object SollarixMapper {

    /**
     * DOOR is not listed, so door sensors never appear in scene rooms, although toAccessorySummary
     * does map them.
     */
    private val sceneCategories = arrayOf(
            DeviceCategory.DIMMER,
            DeviceCategory.MOTION_DIMMER,
            DeviceCategory.FAN,
            DeviceCategory.LOCK,
            DeviceCategory.OUTLET,
            DeviceCategory.SWITCH,
            DeviceCategory.MOTION_SWITCH,
            DeviceCategory.THERMOSTAT)

    /**
     * Holds the same eight categories as sceneCategories, but it is a separate array, so changing
     * one list does not change the other.
     */
    private val routineCategories = arrayOf(
            DeviceCategory.DIMMER,
            DeviceCategory.MOTION_DIMMER,
            DeviceCategory.FAN,
            DeviceCategory.LOCK,
            DeviceCategory.OUTLET,
            DeviceCategory.SWITCH,
            DeviceCategory.MOTION_SWITCH,
            DeviceCategory.THERMOSTAT)

    /**
     * Builds summaries from the features' live values, not from stored actions. Devices are sorted
     * by id and rooms by name. A room whose devices all fail toAccessorySummary is dropped; for
     * example, a room holding only a device of an unmapped category disappears from the result.
     */
    fun mapRooms(roomsWithDevices: List<RoomWithDevices>): List<Room2> {
        return roomsWithDevices
                .mapNotNull { roomWithDevices ->
                    val devices = roomWithDevices.devices
                            .mapNotNull { toAccessorySummary(it) } // Filter only supported devices
                            .sortedBy { it.id }

                    // A room is dropped rather than shown empty.
                    if (devices.isEmpty()) {
                        null
                    }
                    else {
                        Room2(roomWithDevices.room.id, roomWithDevices.room.name, devices)
                    }
                }
                .sortedBy { it.name }
    }

    /**
     * Accessories are parsed with no actions, so every value starts at its default (0f, or 0 for
     * thermostat fields). Unlike mapRooms, neither rooms nor accessories are sorted; input order
     * is kept.
     */
    fun mapSceneRooms(roomsWithDevices: List<RoomWithDevices>, excludedDevices: Set<Long>): List<RoomWithAccessories> {
        return roomsWithDevices
                .mapNotNull { roomWithDevices ->
                    val accessories = roomWithDevices.devices
                            .mapNotNull { device ->
                                if (excludedDevices.isEmpty()
                                        || !excludedDevices.contains(device.device.id))
                                {
                                    // A device in an allowed category can still be dropped when
                                    // parseSceneAccessory returns null because a required feature
                                    // is missing.
                                    if (sceneCategories.contains(device.device.category)) {
                                        parseSceneAccessory(device)
                                    }
                                    else {
                                        null
                                    }
                                }
                                else {
                                    null
                                }
                            }

                    if (accessories.isEmpty()) {
                        null
                    }
                    else {
                        // The accessories are passed as a mutable copy, whereas mapRoutineRooms
                        // passes its read-only list to RoomWithTriggers.
                        RoomWithAccessories(roomWithDevices.room.id, roomWithDevices.room.name, accessories.toMutableList())
                    }
                }
    }

    /**
     * Unlike mapSceneRooms, nothing is excluded here. The safe cast also drops any parsed device
     * that is not an SollarixAccessory.
     */
    fun mapRoutineRooms(roomsWithDevices: List<RoomWithDevices>): List<RoomWithTriggers> {
        return roomsWithDevices
                .mapNotNull { roomWithDevices ->
                    val triggers = roomWithDevices.devices
                            .mapNotNull { device ->
                                if (routineCategories.contains(device.device.category)) {
                                    // No actions are passed, so every trigger starts with default
                                    // values, as in mapSceneRooms.
                                    parseRoutineAccessory(device) as? SollarixAccessory
                                }
                                else {
                                    null
                                }
                            }

                    // Rooms with no triggers are dropped, and the result is not sorted.
                    if (triggers.isEmpty()) {
                        null
                    }
                    else {
                        RoomWithTriggers(roomWithDevices.room.id, roomWithDevices.room.name, triggers)
                    }
                }
    }

    /**
     * Reverses parseSceneAccessory by writing each accessory value to the feature it was read
     * from. A light, outlet, fan or lock yields one action and a thermostat yields four. The
     * result is null for any other accessory type, or when a needed feature is missing from
     * deviceWithFeatures.
     */
    fun createSceneActions(accessory: SollarixDevice, deviceWithFeatures: DeviceWithFeatures, sceneId: Long? = null, existingActions: List<SceneAction> = emptyList()): List<PendingSceneAction>? {
        when (accessory) {
            is Light,
            is OnOffLightOutlet,
            is Fan,
            is Lock -> {
                // The else pair can never be chosen inside this branch, but the inner when needs
                // it to be exhaustive.
                val (feature, value) = when (accessory) {
                    is Light -> {
                        // This picks the same feature that buildAccessory reads: a SIMPLE light
                        // uses the on/off feature and an adjustable one uses the level feature.
                        if (accessory.type == Light.Type.SIMPLE) {
                            deviceWithFeatures.findOnOffLightOutletFeature() to accessory.value
                        }
                        else {
                            deviceWithFeatures.findLevelFeature() to accessory.value
                        }
                    }
                    is OnOffLightOutlet -> deviceWithFeatures.findOnOffLightOutletFeature() to accessory.value
                    is Fan -> deviceWithFeatures.findFanFeature() to accessory.value
                    is Lock -> deviceWithFeatures.findLockFeature() to accessory.value
                    else -> null to 0f
                }

                // When no feature is found, control falls out of the when and reaches the final
                // return null.
                if (feature != null) {
                    // A stored action matching both device and feature supplies its id, so the
                    // pending action refers to it. With no match the id is null.
                    val existingAction = existingActions.firstOrNull {
                        it.device == accessory.id && it.feature == feature.id }

                    val action = PendingSceneAction(accessory.id, sceneId, existingAction?.id, feature.id, value)
                    return listOf(action)
                }
            }
            is Thermostat -> {
                // If any of the four features is missing, the result is null rather than a partial
                // list.
                val mode = deviceWithFeatures.findThermostatModeFeature() ?: return null
                val fanMode = deviceWithFeatures.findThermostatFanModeFeature() ?: return null
                val heat = deviceWithFeatures.findThermostatHeatSetPointFeature() ?: return null
                val cool = deviceWithFeatures.findThermostatCoolSetPointFeature() ?: return null

                // Find the actions related to the device and the destination features
                var actionMode: SceneAction? = null
                var actionFanMode: SceneAction? = null
                var actionHeat: SceneAction? = null
                var actionCool: SceneAction? = null
                // Actions of other devices are skipped, matched against
                // deviceWithFeatures.device.id. If two actions hit the same feature, the later one
                // wins. The else-if chain assigns each action to at most one feature.
                for (action in existingActions) {
                    if (action.device != deviceWithFeatures.device.id) {
                        continue
                    }

                    if (action.feature == mode.id) {
                        actionMode = action
                    }
                    else if (action.feature == fanMode.id) {
                        actionFanMode = action
                    }
                    else if (action.feature == heat.id) {
                        actionHeat = action
                    }
                    else if (action.feature == cool.id) {
                        actionCool = action
                    }
                }

                // The order is fixed: mode, fan mode, heat, then cool. The Int fields become
                // floats, so a heatSetPoint of 68 is sent as 68.0f.
                return listOf(
                    PendingSceneAction(accessory.id, sceneId, actionMode?.id, mode.id, accessory.mode.toFloat()),
                    PendingSceneAction(accessory.id, sceneId, actionFanMode?.id, fanMode.id, accessory.fanMode.toFloat()),
                    PendingSceneAction(accessory.id, sceneId, actionHeat?.id, heat.id, accessory.heatSetPoint.toFloat()),
                    PendingSceneAction(accessory.id, sceneId, actionCool?.id, cool.id, accessory.coolSetPoint.toFloat())
                )
            }
        }

        // Reached for accessory types that are not handled, and when a simple device's feature is
        // missing.
        return null
    }

    /**
     * Mirrors createSceneActions, producing routine actions with the same feature choice, the same
     * matching of existing actions and the same null cases.
     */
    fun createRoutineActions(accessory: SollarixDevice, deviceWithFeatures: DeviceWithFeatures, routineId: Long? = null, existingActions: List<RoutineAction> = emptyList()): List<PendingRoutineAction>? {
        when (accessory) {
            is Light,
            is OnOffLightOutlet,
            is Fan,
            is Lock -> {
                // As in the scene version, the else pair only makes the inner when exhaustive.
                val (feature, value) = when (accessory) {
                    is Light -> {
                        if (accessory.type == Light.Type.SIMPLE) {
                            deviceWithFeatures.findOnOffLightOutletFeature() to accessory.value
                        }
                        else {
                            deviceWithFeatures.findLevelFeature() to accessory.value
                        }
                    }
                    is OnOffLightOutlet -> deviceWithFeatures.findOnOffLightOutletFeature() to accessory.value
                    is Fan -> deviceWithFeatures.findFanFeature() to accessory.value
                    is Lock -> deviceWithFeatures.findLockFeature() to accessory.value
                    else -> null to 0f
                }

                // A null feature leads to the null return below.
                if (feature != null) {
                    val existingAction = existingActions.firstOrNull {
                        it.device == accessory.id && it.feature == feature.id }

                    val action = PendingRoutineAction(accessory.id, routineId, existingAction?.id, feature.id, value)
                    return listOf(action)
                }
            }
            is Thermostat -> {
                // All four thermostat features are required, or no actions are produced.
                val mode = deviceWithFeatures.findThermostatModeFeature() ?: return null
                val fanMode = deviceWithFeatures.findThermostatFanModeFeature() ?: return null
                val heat = deviceWithFeatures.findThermostatHeatSetPointFeature() ?: return null
                val cool = deviceWithFeatures.findThermostatCoolSetPointFeature() ?: return null

                // Find the actions related to the device and the destination features
                var actionMode: RoutineAction? = null
                var actionFanMode: RoutineAction? = null
                var actionHeat: RoutineAction? = null
                var actionCool: RoutineAction? = null
                // Only actions of this device count, and the last action matching a feature wins.
                for (action in existingActions) {
                    if (action.device != deviceWithFeatures.device.id) {
                        continue
                    }

                    if (action.feature == mode.id) {
                        actionMode = action
                    }
                    else if (action.feature == fanMode.id) {
                        actionFanMode = action
                    }
                    else if (action.feature == heat.id) {
                        actionHeat = action
                    }
                    else if (action.feature == cool.id) {
                        actionCool = action
                    }
                }

                // Same fixed four-action order as the scene version, with Int values converted to
                // Float.
                return listOf(
                        PendingRoutineAction(accessory.id, routineId, actionMode?.id, mode.id, accessory.mode.toFloat()),
                        PendingRoutineAction(accessory.id, routineId, actionFanMode?.id, fanMode.id, accessory.fanMode.toFloat()),
                        PendingRoutineAction(accessory.id, routineId, actionHeat?.id, heat.id, accessory.heatSetPoint.toFloat()),
                        PendingRoutineAction(accessory.id, routineId, actionCool?.id, cool.id, accessory.coolSetPoint.toFloat())
                )
            }
        }

        // Reached for unsupported accessory types or a missing simple feature.
        return null
    }

    /**
     * The pattern comes from a string resource and the text is read as UTC, whatever the device's
     * zone. A new SimpleDateFormat is built on each call, so no formatter instance is shared. Text
     * that does not fit the pattern makes parse throw ParseException.
     */
    fun parseTime(serverString: String): Date {
        val format = SimpleDateFormat(getStringResource(R.string.sollarix_time_format), Locale.getDefault())
        format.timeZone = CalendarUtils.utcTimeZone
        return format.parse(serverString)
    }

    /**
     * Same as parseTime, but uses the date pattern resource; the result is likewise a UTC instant.
     */
    fun parseDate(serverString: String): Date {
        val format = SimpleDateFormat(getStringResource(R.string.sollarix_date_format), Locale.getDefault())
        format.timeZone = CalendarUtils.utcTimeZone
        return format.parse(serverString)
    }

    /**
     * The lambda returns the value of the first action whose device and feature both match. With
     * no match it returns null, which buildAccessory turns into 0f or 0.
     */
    fun parseSceneAccessory(deviceWithFeatures: DeviceWithFeatures,
                            actions: List<SceneAction> = emptyList()): SollarixDevice? {

        return buildAccessory(deviceWithFeatures) { featureId ->
            actions
                    .firstOrNull { it.device == deviceWithFeatures.device.id && it.feature == featureId }
                    ?.value
        }
    }

    /**
     * Same lookup as parseSceneAccessory, applied to routine actions.
     */
    fun parseRoutineAccessory(deviceWithFeatures: DeviceWithFeatures,
                              actions: List<RoutineAction> = emptyList()): SollarixDevice? {

        return buildAccessory(deviceWithFeatures) { featureId ->
            actions
                    .firstOrNull { it.device == deviceWithFeatures.device.id && it.feature == featureId }
                    ?.value
        }
    }

    /**
     * Reads each feature's current value instead of an action value. A missing value becomes 0f
     * and a missing name becomes an empty string. Each non-thermostat category returns null when
     * its feature is missing, and categories not listed give null.
     */
    fun toAccessorySummary(deviceWithFeatures: DeviceWithFeatures): Device2? {
        return when (deviceWithFeatures.device.category) {
            DeviceCategory.SWITCH,
            DeviceCategory.MOTION_SWITCH -> {
                val feature = deviceWithFeatures.findOnOffLightOutletFeature() ?: return null
                Light(deviceWithFeatures.device.id, deviceWithFeatures.device.name ?: "", feature.value ?: 0f, Light.Type.SIMPLE)
            }
            DeviceCategory.DIMMER,
            DeviceCategory.MOTION_DIMMER -> {
                val feature = deviceWithFeatures.findLevelFeature() ?: return null
                Light(deviceWithFeatures.device.id, deviceWithFeatures.device.name ?: "", feature.value ?: 0f,Light.Type.ADJUSTABLE)
            }
            DeviceCategory.OUTLET -> {
                val feature = deviceWithFeatures.findOnOffLightOutletFeature() ?: return null
                OnOffLightOutlet(deviceWithFeatures.device.id, deviceWithFeatures.device.name ?: "", feature.value ?: 0f)
            }
            // DOOR is mapped only here; buildAccessory has no branch for it.
            DeviceCategory.DOOR -> {
                val feature = deviceWithFeatures.findDoorSensorFeature() ?: return null
                DoorSensorAccessory(deviceWithFeatures.device.id, deviceWithFeatures.device.name ?: "", feature.value ?: 0f)
            }
            DeviceCategory.FAN -> {
                val feature = deviceWithFeatures.findFanFeature() ?: return null
                Fan(deviceWithFeatures.device.id, deviceWithFeatures.device.name ?: "", feature.value ?: 0f)
            }
            DeviceCategory.LOCK -> {
                val feature = deviceWithFeatures.findLockFeature() ?: return null
                Lock(deviceWithFeatures.device.id, deviceWithFeatures.device.name ?: "", feature.value ?: 0f)
            }
            // Unlike buildAccessory, a thermostat is always built here. Missing features become 0
            // or empty mode lists, and the current temperature is filled in.
            DeviceCategory.THERMOSTAT -> {
                val mode = deviceWithFeatures.findThermostatModeFeature()
                val fanMode = deviceWithFeatures.findThermostatFanModeFeature()

                Thermostat(deviceWithFeatures.device.id, deviceWithFeatures.device.name ?: "",
                        deviceWithFeatures.findThermostatHeatSetPointFeature()?.value?.toInt() ?: 0,
                        deviceWithFeatures.findThermostatCoolSetPointFeature()?.value?.toInt() ?: 0,
                        deviceWithFeatures.findThermostatCurrentTemperatureFeature()?.value?.toInt() ?: 0,
                        mode?.value?.toInt() ?: 0,
                        mode?.splitValues() ?: emptyList(),
                        fanMode?.value?.toInt() ?: 0,
                        fanMode?.splitValues() ?: emptyList())
            }
            else -> null
        }
    }

    /**
     * Shared by scene and routine parsing. Each branch asks findActionValue only for a feature
     * that exists, and falls back to 0f when no action holds a value. The result is null for a
     * missing required feature and for any category without a branch, such as DOOR.
     */
    private fun buildAccessory(root: DeviceWithFeatures,
                               findActionValue: (featureId: Long)->Float?): SollarixDevice? {

        var device: SollarixDevice? = null

        when (root.device.category) {
            DeviceCategory.SWITCH, DeviceCategory.MOTION_SWITCH -> {
                val feature = root.findOnOffLightOutletFeature()
                // The lookup runs only when the feature exists; otherwise device stays null.
                val storedValue = if (feature != null)
                    findActionValue(feature.id)
                else null

                if (feature != null) {
                    device = Light(root.device.id, root.device.name ?: "", storedValue ?: 0f,
                            Light.Type.SIMPLE)
                }
            }
            DeviceCategory.DIMMER, DeviceCategory.MOTION_DIMMER -> {
                val feature = root.findLevelFeature()
                val storedValue = if (feature != null)
                    findActionValue(feature.id)
                else null

                if (feature != null) {
                    device = Light(root.device.id, root.device.name ?: "", storedValue ?: 0f,
                            Light.Type.ADJUSTABLE)
                }
            }
            DeviceCategory.OUTLET -> {
                val feature = root.findOnOffLightOutletFeature()
                val storedValue = if (feature != null)
                    findActionValue(feature.id)
                else null

                if (feature != null) {
                    device = OnOffLightOutlet(root.device.id, root.device.name ?: "", storedValue ?: 0f)
                }
            }
            DeviceCategory.FAN -> {
                val feature = root.findFanFeature()
                val storedValue = if (feature != null)
                    findActionValue(feature.id)
                else null

                if (feature != null) {
                    device = Fan(root.device.id, root.device.name ?: "", storedValue ?: 0f)
                }
            }
            DeviceCategory.LOCK -> {
                val feature = root.findLockFeature()
                val storedValue = if (feature != null)
                    findActionValue(feature.id)
                else null

                if (feature != null) {
                    device = Lock(root.device.id, root.device.name ?: "", storedValue ?: 0f)
                }
            }
            DeviceCategory.THERMOSTAT -> {
                // All four features must exist; one missing feature returns null before any
                // lookup.
                val mode = root.findThermostatModeFeature() ?: return null
                val fanMode = root.findThermostatFanModeFeature() ?: return null
                val heat = root.findThermostatHeatSetPointFeature() ?: return null
                val cool = root.findThermostatCoolSetPointFeature() ?: return null

                // Each lookup may return null. A null becomes 0 below, so an unconfigured
                // thermostat has mode 0 and both setpoints at 0.
                val modeStoredValue = findActionValue(mode.id)
                val fanModeStoredValue = findActionValue(fanMode.id)
                val heatStoredValue = findActionValue(heat.id)
                val coolStoredValue = findActionValue(cool.id)

                // The current temperature is left at its default
                device = Thermostat(root.device.id, root.device.name ?: "",
                        heatStoredValue?.toInt() ?: 0,
                        coolStoredValue?.toInt() ?: 0,
                        thermostatMode = modeStoredValue?.toInt() ?: 0,
                        thermostatModes = mode.splitValues() ?: emptyList(),
                        fanMode = fanModeStoredValue?.toInt() ?: 0,
                        fanModes = fanMode.splitValues() ?: emptyList())
            }
            else -> {}
        }

        return device
    }

    /**
     * Splits the feature's values on ':', so "a:b:c" gives three entries. A null values gives
     * null, which callers replace with an empty list.
     */
    private fun Feature.splitValues(): List<String>? {
        return this.values?.split(":")
    }
}
