/*
 * Maps a nullable integer or boolean to a three-way yes/no/hidden value and gives its localized
 * label.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R

enum class RequestPte(val value: Int) {
    Yes(0),
    No(1),
    Hidden(2);

    companion object {
        /**
         * Only 0 and 1 map to Yes and No. Null and any other number, such as 5, become Hidden.
         */
        fun fromInteger(value: Int?): RequestPte = when (value) {
            0 -> Yes
            1 -> No
            else -> Hidden
        }

        fun fromBoolean(value: Boolean?): RequestPte = if (value != null) {
            if (value) Yes else No
        } else {
            Hidden
        }
    }

    /**
     * Hidden shows as an empty string, so it renders as blank text.
     */
    override fun toString(): String = when (this) {
        Yes -> getStringResource(R.string.boolean_yes_key)
        No -> getStringResource(R.string.boolean_no_key)
        else -> ""
    }
}
