/*
 * Turns a parsed mobile key response into the SDK's CynefenOnairPass. Pass fields come from the
 * nested BLCynefenMobilePass, and the user id and tokens become the pass credentials. Nested sites
 * are converted through BLCynefenSite.toCynefenSite.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.cynefen.sdk.onair.model.CynefenOnairPass
import com.cynefen.sdk.onair.model.CynefenOnairPassCredentials
import com.cynefen.sdk.onair.model.CynefenTokens
import com.google.gson.annotations.SerializedName

data class BLCynefenMobileKey(
    @SerializedName("ExternalUserId") var userId: String? = null,
    @SerializedName("AccessToken") var accessToken: String? = null,
    @SerializedName("RefreshToken") var refreshToken: String? = null,
    @SerializedName("MobilePass") var mobilePass: BLCynefenMobilePass? = null
) {
    fun toCynefenOnairPass(): CynefenOnairPass {
        return CynefenOnairPass().apply {
            // With no mobilePass, every pass field below is null or 0, but credentials are still
            // set.
            this.passId = this@BLCynefenMobileKey.mobilePass?.pass
            this.bleCredential = this@BLCynefenMobileKey.mobilePass?.bleCredential
            this.bleAuthTimeFrame = this@BLCynefenMobileKey.mobilePass?.bleAuthTimeFrame ?: 0
            this.enabled = this@BLCynefenMobileKey.mobilePass?.enabled
            this.accountName = this@BLCynefenMobileKey.mobilePass?.accountName
            this.accountId = this@BLCynefenMobileKey.mobilePass?.accountId ?: 0
            // A null site list stays null. Otherwise each site is converted and copied into an
            // ArrayList.
            this.sites = this@BLCynefenMobileKey.mobilePass?.sites?.map { it.toCynefenSite() }?.let { ArrayList(it) }
            // The credentials object is always created, even when the user id or both tokens are
            // null.
            this.cynefenOnairPassCredentials = CynefenOnairPassCredentials(
                this@BLCynefenMobileKey.userId,
                CynefenTokens(
                    this@BLCynefenMobileKey.accessToken,
                    this@BLCynefenMobileKey.refreshToken
                )
            )
            this.firstName = this@BLCynefenMobileKey.mobilePass?.firstName
            this.lastName = this@BLCynefenMobileKey.mobilePass?.lastName
        }
    }
}
