/*
 * Holds a one-time password and an integer delta, both optional, which Gson fills from the otp and
 * delta JSON keys.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class OtpWithDelta(
        @SerializedName("otp")
        private val otp: String? = null,
        @SerializedName("delta")
        private val delta: Int? = null
) {
    override fun toString() = "BLOtpWithDelta(otp=$otp, delta=$delta)"
}
