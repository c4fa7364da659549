/*
 * Maps a numeric waiver type id to an enum value and renders it as a localized label from string
 * resources; NONE renders as an empty label.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R

enum class BLWaiverType(val id: Int) {
    NONE(0),
    BOOLEAN(1),
    STRING(2);

    override fun toString(): String {
        return when (this) {
            NONE -> return ""
            BOOLEAN -> getStringResource(R.string.waiver_true)
            STRING -> getStringResource(R.string.waiver_yes)
        }
    }

     companion object {
        fun labelForId(id: Int): String {
            // Ids outside 0 to 2 fall back to NONE, so labelForId(5) returns the same label as
            // labelForId(0).
            val waiverType = when(id) {
                0 -> NONE
                1 -> BOOLEAN
                2 -> STRING
                else -> NONE
            }
            return waiverType.toString()
        }
    }
}
