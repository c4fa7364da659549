/*
 * Maps a request's numeric urgency, 0 or 1, to Low or High and gives its localized label.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R

enum class RequestUrgency(val value: Int) {
    High(1),
    Low(0);

    override fun toString(): String = when (this) {
        Low -> getStringResource(R.string.maint_request_urgency_low)
        High -> getStringResource(R.string.maint_request_urgency_high)
    }

    companion object {
        /**
         * Null or any other number, such as 2, falls back to Low.
         */
        fun fromValue(value: Int?) = enumValues<RequestUrgency>().firstOrNull { it.value == value } ?: Low
    }
}
