/*
 * Adapts SollarixRepository's mapper calls to this package's screen models. Each extension on
 * SollarixMapper builds a model by constructor or hands its input to a mapper class or function of
 * the package, and the combine functions merge several loaded results into one. The last lines
 * expose a time trigger's fields under the names the flows read.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.guest.GuestWithVirtualKeys
import com.sollarix.core.model.room.RoomWithDevices
import com.sollarix.core.model.routine.PendingRoutine
import com.sollarix.core.model.routine.Routine
import com.sollarix.core.model.scene.Scene
import com.sollarix.core.model.scene.SceneWithActions
import com.sollarix.core.model.virtualkey.PendingVirtualKey

/* SollarixRepository's SollarixMapper calls, joined to the mapper classes of this package that do the work. */

fun SollarixMapper.mapAccessOption(option: BuildingAccessOption) = AccessOption(option)

fun SollarixMapper.mapGuest(guest: GuestWithVirtualKeys) = Guest2(guest)

/**
 * The cast checks only the LiveData type, not its value type.
 */
@Suppress("UNCHECKED_CAST")
fun SollarixMapper.mapGuestBeingCreated(virtualKey: PendingVirtualKey?, guestId: Long?, virtualKeyId: Long?) =
    GuestBeingCreatedLiveDataMapper(guestId, virtualKeyId)(virtualKey) as LiveData<Guest2>

/**
 * Devices that toAccessorySummary cannot map are dropped, and the rest are ordered by ascending
 * id.
 */
fun SollarixMapper.mapRoom(room: RoomWithDevices) =
    Room2(room.room.id, room.room.name, room.devices.mapNotNull { toAccessorySummary(it) }.sortedBy { it.id })

fun SollarixMapper.mapRoomsWithAccessories(rooms: List<RoomWithDevices>, devicesById: Map<Long, DeviceWithFeatures>, excludedDevices: Set<Long>) =
    mapSceneRooms(rooms, excludedDevices)

fun SollarixMapper.mapRoomsWithTriggers(rooms: List<RoomWithDevices>, devicesById: Map<Long, DeviceWithFeatures>) = mapRoutineRooms(rooms)

fun SollarixMapper.mapScene(scene: Scene) = SollarixScene(scene.id, scene.name)

/**
 * Name, description (empty when null) and active flag come from the routine; the trigger is built
 * from the same routine and stored through timeTrigger, which writes labeled.
 */
fun SollarixMapper.mapRoutine(routine: Routine) = SollarixRoutine(routine).apply { timeTrigger = SollarixBaseTimeTrigger(routine) }

/**
 * The device must map to a Thermostat, or the cast throws; the paired room carries only the
 * device's room id, or -1 when it has none.
 */
fun SollarixMapper.mapThermostat(device: DeviceWithFeatures): Pair<Thermostat, Room2> =
    toAccessorySummary(device) as Thermostat to Room2(device.device.room ?: -1, "", emptyList())

/**
 * Throws if RoutineCombiner gives null.
 */
internal fun SollarixMapper.combineRoutine(values: Array<Any?>) = RoutineCombiner(values)!!

@Suppress("UNCHECKED_CAST")
internal fun SollarixMapper.combineScene(rooms: Resource2<*>?, scene: Resource<SceneWithActions?>) = SceneMapper((rooms as Resource2<out List<Room2>>?) to scene)!!

/**
 * trigger must not be null, or the cast throws.
 */
fun SollarixMapper.applyTrigger(trigger: SollarixLabeled?, resource: Resource<PendingRoutine>) = UpdatedRoutineLiveDataMapper(trigger as SollarixLabeled)(resource)

/* Names the flows use for the time trigger's fields. */
fun SollarixTimeTrigger.dayConditions() = allDay
/**
 * Only the start time is exposed as time.
 */
val SollarixBaseTimeTrigger.time get() = startTime
val SollarixBaseTimeTrigger.days get() = daysOfWeek
