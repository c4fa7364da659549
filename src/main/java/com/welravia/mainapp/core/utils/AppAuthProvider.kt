/*
 * Supplies an OAuth session for the authorization library: the first token comes from a login with
 * the stored username and password, and later tokens come from a login by the authorized
 * building's user id. The scope and client credentials are fixed strings. Logout clears the
 * application session on the main looper.
 */
package com.welravia.mainapp.core.utils

import android.os.Handler
import android.os.Looper
import com.welravia.authorization.AuthSession
import com.welravia.authorization.oauth.OAuthToken
import com.welravia.mainapp.BLApplication
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.network.BLClient
import io.reactivex.Single

class AppAuthProvider : AuthSession {

    /**
     * A missing username or password is sent as an empty string instead of failing before the
     * network call.
     */
    override fun getTokenSource(): Single<out OAuthToken> =
        ModelRegistry.INSTANCE.usernameStore.get().let { username ->
            ModelRegistry.INSTANCE.passwordStore.get().let { password ->
                BLClient.instance.loginWithCredentials(username ?: "", password ?: "")
            }
        }

    override fun getScope(): String = "offline_access internal_resident_app_apis"

    override fun getClientCredentials(): String = "YW5kmo8fFS7aYGGjJHRwqO1wuPH1HKHZDUX1AfPzvW5vYFLQDjhtEGqfDuSTYUjuQnPcSTJ0GbsZJ2EzZWQ5NzlNDYNh"

    /**
     * With no authorized building or no user id, this returns a failing Single and no login
     * request is made.
     */
    override fun getTokenUpdates(): Single<OAuthToken> =
        BuildingRepository.instance.authorizedBuilding?.userId
            ?.let { userId -> BLClient.instance.loginWithUserId(userId) }
            ?: Single.error(IllegalArgumentException("UserId in AuthorizedBuilding must not be null"))

    /**
     * post defers the clear even on the main thread, so the session is not yet cleared when logout
     * returns.
     */
    override fun logout() {
        //Ensure work is performed on the main thread
        Handler(Looper.getMainLooper()).post { BLApplication.session.clear() }
    }
}
