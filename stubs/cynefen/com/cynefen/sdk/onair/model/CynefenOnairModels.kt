// Stand-in for the Cynefen SDK's onair request and response beans.
package com.cynefen.sdk.onair.model

import com.google.gson.annotations.SerializedName

class CynefenAuthenticateResponse(@SerializedName("access_token") val accessToken: String, @SerializedName("refresh_token") val refreshToken: String)
class CynefenJWTToken(val userId: String?)
class CynefenOnairAdministrator
class CynefenListReaderCommandResponse
class CynefenControlLockAuthenticationResponse
class CynefenControlLockConfigResponse(val commandPayload: String?, val additionalCommandPayloads: List<String>?)
class CynefenControlLockConfigSaveRequestBody(var encryptedConfig: String? = null, var configEcho: CynefenControlLockConfigResponse? = null)
class CynefenSitesRetrievalResponse(val offset: Int, val count: Int, val pageSize: Int, val data: List<CynefenSite>?)
class CynefenSiteAccessPointsRetrievalResponse(val offset: Int, val count: Int, val pageSize: Int, val data: List<CynefenAccessPoint>?)
class CynefenUnlockAccessPointRequestBody(val passId: String, val proximityData: ProximityData)
class ProximityData(val wifi: List<WifiData>)
class WifiData(val connected: Boolean, val ssid: String?, val bssid: String?, val capabilities: String?, val frequency: Int, val level: Int)
