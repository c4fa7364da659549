// Stand-in for the Cynefen SDK's onair interface, authentication exception and Wi-Fi scan receiver.
package com.cynefen.sdk.onair.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cynefen.sdk.interfaces.IOnCommunicateWithAccessPointListener
import com.cynefen.sdk.model.*
import com.cynefen.sdk.onair.interfaces.*
import com.cynefen.sdk.onair.model.CynefenTokens

class AuthenticationException(message: String, val errorCode: Int) : java.io.IOException(message)

/** Unregisters itself once the scan results are in; they are then read from the WifiManager. */
class WifiScanResultsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = context.unregisterReceiver(this)
}

interface ICynefenSDKOnair {
    fun retrieveAccessPointDetails(tokens: CynefenTokens, accessPointId: Int, listener: IOnRetrieveAccessPoint)
    fun unlockAccessPoint(tokens: CynefenTokens, accessPointPath: AccessPointPath, listener: IOnCommunicateWithAccessPointListener)
    fun redeemPass(passId: String, passCode: String, listener: IOnRedeemPassListener)
    fun refreshPass(cynefenTokens: CynefenTokens, listener: IOnRedeemPassListener)
    fun refreshAccessTokenWithToken(refreshTokenHeader: String?, refreshToken: String?, listener: IonRefreshTokenListener)
    fun engageReaderCommand(tokens: CynefenTokens, accessPointPath: AccessPointPath, option: String, listener: IOnReaderCommandEngage)
    fun getReaderCommands(tokens: CynefenTokens, listener: IOnReaderCommandGetList)
    fun controlLockConfig(tokens: CynefenTokens, accessPointId: String, body: CynefenControlLockConfigRequestBody, listener: IOnControlLockConfigListener)
    fun controlLockConfigSave(tokens: CynefenTokens, accessPointId: String, controlLockConfig: String?, listener: IOnControlLockConfigSaveListener)
    fun controlLockUnlock(tokens: CynefenTokens, accessPointId: String, body: CynefenControlLockUnlockRequestBody, listener: IOnControlLockUnlockListener)
    fun controlLockUnlockStatus(tokens: CynefenTokens, accessPointId: String, body: CynefenControlLockUnlockStatusRequestBody, listener: IOnControlLockUnlockStatusListener)
    fun getCurrentAdministrator(tokens: CynefenTokens, listener: IOnGetCurrentAdministratorListener)
    fun retrieveSites(tokens: CynefenTokens, siteName: String, offset: Int, listener: IOnRetrieveSitesListener)
    fun retrieveSiteDetails(tokens: CynefenTokens, siteId: Int, listener: IOnRetrieveSiteDetailsListener)
    fun retrieveSiteAccessPoints(tokens: CynefenTokens, siteId: Int, accessPointName: String, offset: Int, listener: IOnRetrieveSiteAccessPoints)
    fun retrieveSDKLocallyStoredPasses(listener: IOnRetrieveSDKLocallyStoredPassesListener)
}
