package com.welravia.mainapp.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.accessoption.VirtualKeyAccessOption
import com.sollarix.core.model.guest.GuestWithVirtualKeys
import com.sollarix.core.model.guest.PendingGuest
import com.sollarix.core.model.routine.Routine
import com.sollarix.core.model.virtualkey.PendingVirtualKey
import kotlinx.parcelize.Parcelize

/* The smart-home screens' model classes that the model package names but does not hold. */

/** A device of a room: what the control list shows. */
interface Device2 {
    val id: Long
    val name: String
}

/** A feature value (0 off .. 1 full), as Dimmable reads and writes it. */
interface SollarixValued {
    var value: Float
}

/** A device whose single feature value a scene or routine action sets. */
interface SollarixActionTarget : Device2, SollarixValued

/** On/off devices: the scene wording is on or off, the routine wording adds the name. */
abstract class OnOffDevice : SollarixActionTarget, SollarixDevice, SollarixAccessory, Dimmable {
    open val onText get() = R.string.sollarix_scene_action_on
    open val offText get() = R.string.sollarix_scene_action_off
    override fun getLabel(): String = ""
    override fun getDeviceType(): String = getStringResource(if (isOn) onText else offText)
    override fun getRoutineActionText(): String =
        getFormattedString(if (isOn) R.string.sollarix_routine_action_on else R.string.sollarix_routine_action_off, name)
}

@Parcelize
data class OnOffLightOutlet(override val id: Long, override val name: String, override var value: Float) : OnOffDevice()

@Parcelize
data class Fan(override val id: Long, override val name: String, override var value: Float) : OnOffDevice()

@Parcelize
data class Lock(override val id: Long, override val name: String, override var value: Float) : OnOffDevice() {
    override val onText get() = R.string.sollarix_scene_action_lock
    override val offText get() = R.string.sollarix_scene_action_unlock
    var isLocked: Boolean get() = isOn; set(value) { isOn = value }
}

@Parcelize
data class DoorSensorAccessory(override val id: Long, override val name: String, override var value: Float) : OnOffDevice()

/** A scene: its accessories hold the values the scene sets. */
@Parcelize
class SollarixScene(
    val id: Long = -1,
    var name: String = "",
    val accessories: MutableList<SollarixDevice> = mutableListOf()
) : Parcelable {
    val devices: List<SollarixDevice> get() = accessories
}

/** A routine: one trigger, then either a scene or accessories; enabled, isEnabled and isChecked are one state. */
@Parcelize
class SollarixRoutine(
    val id: Long = -1,
    var name: String = "",
    var description: String = "",
    var isChecked: Boolean = true,
    var labeled: SollarixLabeled? = null,
    var trigger: SollarixLabeled? = null,
    var scene: SollarixScene? = null,
    val accessories: MutableList<SollarixDevice> = mutableListOf()
) : Parcelable {
    constructor(routine: Routine) : this(routine.id, routine.name, routine.description ?: "", routine.active)
    constructor(routine: Routine, trigger: SollarixLabeled?, scene: SollarixScene?, accessories: List<SollarixDevice>) :
        this(routine.id, routine.name, routine.description ?: "", routine.active, trigger, trigger, scene, accessories.toMutableList())

    var isEnabled: Boolean get() = isChecked; set(value) { isChecked = value }
    var enabled: Boolean get() = isChecked; @JvmName("setEnabledState") set(value) { isChecked = value }
    var timeTrigger: SollarixLabeled? get() = labeled; set(value) { labeled = value }
    val devices: List<SollarixDevice> get() = accessories
    fun updateName(name: String) { this.name = name }
    fun updateDescription(description: String) { this.description = description }
}

/** A guest with the access being shared with them. */
class Guest2(
    var id: Long = -1,
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phone: String? = null,
    var access: GuestAccess? = null,
    var isActive: Boolean = true
) {
    constructor(guest: GuestWithVirtualKeys) : this(guest.guest.id, guest.guest.firstName, guest.guest.lastName, guest.guest.email,
        guest.guest.phone, guest.virtualKeys.firstOrNull()?.let { GuestAccess(it) }, guest.virtualKeys.any { !it.virtualKey.expired })
    constructor(guestId: Long, guest: PendingGuest, virtualKeyId: Long, virtualKey: PendingVirtualKey?) :
        this(guestId, guest.firstName, guest.lastName, guest.email, guest.phone, virtualKey?.let { GuestAccess(virtualKeyId, it) })

    var guestAccess: GuestAccess? get() = access; set(value) { access = value }

    // What a guest row shows, by the names the list's diff callback compares.
    val name get() = "$firstName $lastName"
    val location get() = email
    val model get() = phone
    val room get() = access
    val description get() = isActive
}

typealias Guest = Guest2

/** A building access option a guest may be given (type is the building id). */
data class AccessOption(val id: Long, val name: String, val description: String, val type: Long) : Parcelable {
    constructor(option: BuildingAccessOption) : this(option.id, option.name, option.description, option.buildingId)
    constructor(option: VirtualKeyAccessOption) : this(option.accessOptionId, option.name, option.description, option.buildingId)

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id); parcel.writeString(name); parcel.writeString(description); parcel.writeLong(type)
    }

    companion object CREATOR : Parcelable.Creator<AccessOption> {
        override fun createFromParcel(parcel: Parcel) = AccessOption(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        override fun newArray(size: Int): Array<AccessOption?> = arrayOfNulls(size)
    }
}

typealias AccessOptionItem = AccessOption


typealias SollarixResult<T> = SollarixResource<T>

val com.sollarix.core.model.device.DeviceWithFeatures.id get() = device.id

/** Which routine triggers the unit's devices allow. */
interface TriggersAvailability {
    fun isAnyMotionAvailable(): Boolean
    fun isAnyDoorOpenedAvailable(): Boolean
}

class ThermostatState(
    private val anyMotion: Boolean,
    private val anyDoorOpened: Boolean,
    private val arrivingHome: Boolean,
    private val leavingHome: Boolean
) : TriggersAvailability {
    fun hasAnyMotion() = anyMotion
    fun hasAnyDoorOpened() = anyDoorOpened
    fun hasArrivingHome() = arrivingHome
    fun hasLeavingHome() = leavingHome
    override fun isAnyMotionAvailable() = anyMotion
    override fun isAnyDoorOpenedAvailable() = anyDoorOpened
}

internal typealias UpdateRoutineRemoveActions = RoutineActionRemover
internal typealias UpdateRoutinePendingSave = PendingActionsSaver

/** The five results of a routine update (actions saved, trigger, scene, days and time, name): success when all succeeded. */
internal object UpdateRoutineMapper : (Array<Any?>) -> Resource<Boolean> {
    override fun invoke(results: Array<Any?>): Resource<Boolean> {
        val resources = results.filterIsInstance<Resource<*>>()
        val failed = results.any { it == false } || resources.any { it.status == Status.ERROR }
        val loading = resources.any { it.status == Status.LOADING }
        val error = resources.firstOrNull { it.status == Status.ERROR }
        return when {
            failed -> Resource(Status.ERROR, false, error?.message, error?.errorCode)
            loading -> Resource(Status.LOADING, null, null, null)
            else -> Resource(Status.SUCCESS, true, null, null)
        }
    }
}

