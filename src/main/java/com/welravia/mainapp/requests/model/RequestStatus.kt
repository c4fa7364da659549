/*
 * Maps a request's numeric status to a constant and its localized label. The declared order does
 * not follow the values, so code that uses ordinal will not line up with value.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R

enum class RequestStatus(val value: Int) {
    Closed(3),
    None(0),
    OnHold(2),
    Open(1);

    override fun toString(): String = when (this) {
        Open -> getStringResource(R.string.maint_request_status_open)
        OnHold -> getStringResource(R.string.maint_request_status_onHold)
        Closed -> getFormattedString(R.string.maint_request_status_closed, true)
        else -> ""
    }

    companion object {
        /**
         * Null or an unknown value falls back to Open, not None. For example, 7 yields Open and 0
         * yields None.
         */
        fun fromValue(value: Int?) = enumValues<RequestStatus>().firstOrNull { it.value == value } ?: Open
    }
}
