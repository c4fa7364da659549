/*
 * Supplies the sub user's Authorization header when BaseApiHandler intercepts a request. It uses
 * the stored sub user token when there is one and otherwise logs in with the authorized building's
 * user id.
 */
package com.welravia.mainapp.network.retrofit

import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.CachedValue
import com.welravia.mainapp.core.model.DeviceInfo
import com.welravia.mainapp.network.BLClient
import okhttp3.Authenticator
import okhttp3.Request

/**
 * Interceptor that adds the sub user's OAuth token to each request
 */
class SubUserApiHandler(authenticatorDelegate: Authenticator, deviceStore: CachedValue<DeviceInfo?>) :
    BaseApiHandler(authenticatorDelegate, deviceStore) {

    override fun addExtraHeaders(newRequest: Request.Builder) {
        // The run branch runs only when no stored token exists, because header() returns a
        // non-null builder.
        oAuthManager.getStoredSubUserToken()?.let {
            newRequest.header("Authorization", it.accessToken)
        } ?: run {
            // With no authorized building, or a building whose userId is null, the request goes
            // out without Authorization.
            BuildingRepository.instance.getAuthorizedBuilding()?.let { building ->
                val userId = building.userId

                // No stored token, so log in with the building's user id
                val token = if (userId != null) {
                    // blockingGet holds the OkHttp thread, and BaseApiHandler's lock, until the
                    // login completes.
                    BLClient.loginWithUserId(userId).blockingGet()
                } else {
                    null
                }
                token?.let {
                    newRequest.header("Authorization", token.accessToken)
                }
            }
        }
    }
}
