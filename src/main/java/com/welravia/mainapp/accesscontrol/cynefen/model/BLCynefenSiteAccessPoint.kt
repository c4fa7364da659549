/*
 * Holds one access point parsed from JSON and converts it into the SDK's CynefenAccessPoint. The
 * nested Bluetooth reader goes through BLCynefenBluetoothReader.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.cynefen.sdk.onair.model.CynefenAccessPoint
import com.google.gson.annotations.SerializedName

data class BLCynefenSiteAccessPoint(
    @SerializedName("bluetoothReader") val bluetoothReader: BLCynefenBluetoothReader? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("twoFactorEnabled") val twoFactorEnabled: Boolean = false,
    @SerializedName("type") val type: String? = null
) {
    fun toCynefenAccessPoint(): CynefenAccessPoint {
        return CynefenAccessPoint().apply {
            this.bluetoothReader = this@BLCynefenSiteAccessPoint.bluetoothReader?.toCynefenBluetoothReader()
            // The SDK gets the numeric id as text. An id of 7 becomes "7", and a missing id
            // becomes the string "null", because Kotlin's toString on a null reference gives that.
            this.id = this@BLCynefenSiteAccessPoint.id.toString()
            this.name = this@BLCynefenSiteAccessPoint.name
            // The field is non-null with a default of false, so it is copied without a fallback.
            this.twoFactorEnabled = this@BLCynefenSiteAccessPoint.twoFactorEnabled
            this.type = this@BLCynefenSiteAccessPoint.type
        }
    }
}
