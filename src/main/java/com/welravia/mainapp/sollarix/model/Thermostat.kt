/*
 * Models a thermostat with heat and cool setpoints, the current temperature, mode and fan indices
 * into lists of names, and a triggerRuleIsAbove flag. Both text methods look up the selected mode
 * name and pick a format based on its wording. The alias properties expose the same state under
 * other names. The object is parceled field by field, and createFromParcel must read the fields in
 * writeToParcel's order.
 */
package com.welravia.mainapp.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.src.R
import java.util.Locale

data class Thermostat(
    override val id: Long,
    override val name: String,
    var heatSetValue: Int = 0,
    var coolSetValue: Int = 0,
    val currentTemperature: Int = 0,
    var thermostatMode: Int = 0,
    val thermostatModes: List<String> = emptyList(),
    var fanMode: Int = 0,
    val fanModes: List<String> = emptyList(),
    var triggerRuleIsAbove: Boolean = false
) : Device2, SollarixDevice, SollarixAccessory {

    override fun getDeviceType(): String
        {
            // thermostatMode must be a valid index into thermostatModes; with the default empty
            // list, any index throws IndexOutOfBoundsException.
            val thermostatModeValue = thermostatModes[thermostatMode]
            // Checks run in order, ignore case, and the first match wins. "Auto Heat" gives the
            // auto text with both setpoints, "Heat Cool" only the heat setpoint, "Cool" the cool
            // setpoint and "Off" just the mode name.
            return if (thermostatModeValue.lowercase(Locale.getDefault()).startsWith("Auto", true)) {
                getFormattedString(
                        R.string.sollarix_scene_action_thermostat_set_to_auto,
                        thermostatModeValue,
                        heatSetValue,
                        coolSetValue
                )
            } else if (thermostatModeValue.lowercase(Locale.getDefault()).contains("Heat", true)) {
                getFormattedString(
                        R.string.sollarix_scene_action_thermostat_set_to_degree,
                        thermostatModeValue,
                        heatSetValue
                )
            } else if (thermostatModeValue.lowercase(Locale.getDefault()).contains("Cool", true)) {
                getFormattedString(
                        R.string.sollarix_scene_action_thermostat_set_to_degree,
                        thermostatModeValue,
                        coolSetValue
                )
            } else {
                getFormattedString(
                        R.string.sollarix_scene_action_thermostat_set_to_mode,
                        thermostatModeValue
                )
            }
        }

    /**
     * Uses the same branch order as getDeviceType, but with the routine strings and the device name
     * as the first argument.
     */
    override fun getRoutineActionText(): String {
        // The same index rule applies here: a thermostatMode outside thermostatModes throws.
        val thermostatModeValue = thermostatModes[thermostatMode]
        return if (thermostatModeValue.lowercase(Locale.getDefault()).startsWith("Auto", true)) {
            getFormattedString(
                    R.string.sollarix_routine_action_thermostat_set_to_auto,
                    name,
                    thermostatModeValue,
                    heatSetValue,
                    coolSetValue
            )
        } else if (thermostatModeValue.lowercase(Locale.getDefault()).contains("Heat", true)) {
            getFormattedString(
                    R.string.sollarix_routine_action_thermostat_set_to_degree,
                    name,
                    thermostatModeValue,
                    heatSetValue
            )
        } else if (thermostatModeValue.lowercase(Locale.getDefault()).contains("Cool", true)) {
            getFormattedString(
                    R.string.sollarix_routine_action_thermostat_set_to_degree,
                    name,
                    thermostatModeValue,
                    coolSetValue
            )
        } else {
            getFormattedString(
                    R.string.sollarix_routine_action_thermostat_set_to_mode,
                    name,
                    thermostatModeValue
            )
        }
    }

    /**
     * The thermostat adds no label text of its own; callers show getDeviceType or
     * getRoutineActionText instead.
     */
    override fun getLabel(): String = ""

    // The names the screens read the state by.
    var mode: Int get() = thermostatMode; set(value) { thermostatMode = value }
    val modes get() = thermostatModes
    val modeIndex get() = thermostatMode
    val modeNames get() = thermostatModes
    val fanIndex get() = fanMode
    val fanNames get() = fanModes
    var heatSetPoint: Int get() = heatSetValue; set(value) { heatSetValue = value }
    var coolSetPoint: Int get() = coolSetValue; set(value) { coolSetValue = value }
    var heatSetpoint: Int get() = heatSetValue; set(value) { heatSetValue = value }
    var coolSetpoint: Int get() = coolSetValue; set(value) { coolSetValue = value }
    val offSetpoint get() = currentTemperature
    val temperature get() = currentTemperature
    /**
     * Uses getOrNull, so a mode index outside the list does not throw and falls back to
     * heatSetValue. Only a mode name containing "Cool", in any case, selects coolSetValue; "Heat
     * Cool" reads the cool setpoint here, unlike the text methods.
     */
    val targetTemperature get() = if (modes.getOrNull(mode)?.contains("Cool", true) == true) coolSetValue else heatSetValue

    override fun describeContents(): Int = 0

    /**
     * Writes ten fields in a fixed order. createFromParcel reads them back through named arguments
     * in that same order, and Kotlin evaluates arguments in source order, so reordering either
     * side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(heatSetValue)
        parcel.writeInt(coolSetValue)
        parcel.writeInt(currentTemperature)
        parcel.writeInt(thermostatMode)
        parcel.writeStringList(thermostatModes)
        parcel.writeInt(fanMode)
        parcel.writeStringList(fanModes)
        // Written as 1 or 0; any nonzero int reads back as true.
        parcel.writeInt(if (triggerRuleIsAbove) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Thermostat> {
        /**
         * The !! calls throw a NullPointerException if the parcel yields a null name or list at
         * those positions, instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): Thermostat {
            return Thermostat(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    heatSetValue = parcel.readInt(),
                    coolSetValue = parcel.readInt(),
                    currentTemperature = parcel.readInt(),
                    thermostatMode = parcel.readInt(),
                    thermostatModes = parcel.createStringArrayList()!!,
                    fanMode = parcel.readInt(),
                    fanModes = parcel.createStringArrayList()!!,
                    triggerRuleIsAbove = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Thermostat?> = arrayOfNulls(size)
    }
}
