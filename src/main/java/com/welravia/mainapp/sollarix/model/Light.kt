/*
 * Parcelable light that scenes and routines can use as an action target. Its two text methods pick
 * a string resource from the on/off state and the light type: an ADJUSTABLE light that is on shows
 * its percentage, a SIMPLE one only says on, and any light that is off says off.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Light(
    override val id: Long,
    override val name: String,
    override var value: Float,
    val type: Type
) : SollarixActionTarget, SollarixDevice, SollarixAccessory, Dimmable {

    enum class Type {
        SIMPLE,
        ADJUSTABLE
    }

    override fun getLabel(): String = ""

    /**
     * Scene wording has no light name; only the on-and-adjustable case formats in the percentage.
     */
    override fun getDeviceType(): String {
        return if (isOn) {
            if (type == Type.ADJUSTABLE) {
                getFormattedString(R.string.sollarix_scene_action_dimmer, percent)
            } else {
                getStringResource(R.string.sollarix_scene_action_on)
            }
        } else {
            getStringResource(R.string.sollarix_scene_action_off)
        }
    }

    /**
     * Same three-way choice as getDeviceType, but every routine string also formats in the light's
     * name.
     */
    override fun getRoutineActionText(): String {
        return if (isOn) {
            if (type == Type.ADJUSTABLE) {
                getFormattedString(R.string.sollarix_routine_action_dimmer, name, percent)
            } else {
                getFormattedString(R.string.sollarix_routine_action_on, name)
            }
        } else {
            getFormattedString(R.string.sollarix_routine_action_off, name)
        }
    }
}
