// Stand-in for the Cynefen SDK's local-authentication errors (device credential and biometric checks).
package com.cynefen.sdk.localauthentication

import com.cynefen.sdk.model.CynefenError

object CynefenLocalAuthenticationErrors {
    @JvmStatic fun getSdkLocalAuthenticationFailure() = CynefenError("Local authentication failed", -4002)
    @JvmStatic fun getSdkLocalAuthenticationCancel() = CynefenError("Local authentication canceled", -4003)
    @JvmStatic fun getSdkLocalTimeout() = CynefenError("Local authentication timed out", -4004)
    @JvmStatic fun getSdkLocalIntentNull() = CynefenError("No device credential screen on this device", -4005)
}
