/*
 * Holds a one-time password and a lock state string, both optional, which Gson fills from the otp
 * and locked_state JSON keys.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class OtpWithLockedState(
        @SerializedName("otp")
        private val otp: String? = null,
        @SerializedName("locked_state")
        private val lockedState: String? = null
) {
    override fun toString() = "BLOtpWithLockedState(otp=$otp, lockedState=$lockedState)"
}
