/*
 * Holds one site from a pass response and converts it into the SDK's CynefenSite. The nested
 * address and access points are converted by their own types' methods, so one call converts the
 * whole site tree.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.cynefen.sdk.onair.model.CynefenSite
import com.google.gson.annotations.SerializedName

data class BLCynefenSite(
    @SerializedName("accessPoints") val accessPoints: List<BLCynefenSiteAccessPoint>? = null,
    @SerializedName("address") val address: BLCynefenAddress? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("preScreening") val preScreening: String? = null,
    @SerializedName("siteName") val siteName: String? = null,
    @SerializedName("timeZone") val timeZone: String? = null
) {
    fun toCynefenSite(): CynefenSite {
        return CynefenSite().apply {
            // A missing id becomes 0, so a site with no id cannot be told apart from one whose id
            // is 0.
            this.id = this@BLCynefenSite.id ?: 0
            this.siteName = this@BLCynefenSite.siteName
            this.address = this@BLCynefenSite.address?.toCynefenAddress()
            this.timeZone = this@BLCynefenSite.timeZone
            // A null list stays null. Otherwise each access point is converted in order into a new
            // ArrayList.
            this.accessPoints = this@BLCynefenSite.accessPoints?.map { it.toCynefenAccessPoint() }?.let { ArrayList(it) }
            this.preScreening = this@BLCynefenSite.preScreening
        }
    }
}
