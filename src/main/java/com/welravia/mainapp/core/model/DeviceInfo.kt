/*
 * Wraps one nullable device value, serialized under the JSON key value, with equality and hashing
 * based only on that value.
 */
package com.welravia.mainapp.core.model

import com.google.gson.annotations.SerializedName

class DeviceInfo
constructor(@SerializedName("value") val value: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BLDeviceInfo(value=$value)"
    }
}
