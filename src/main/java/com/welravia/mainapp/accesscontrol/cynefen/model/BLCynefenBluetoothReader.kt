/*
 * Holds reader details parsed from JSON, all optional, and copies them onto a new SDK
 * CynefenBluetoothReader for access point conversion.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.cynefen.sdk.onair.model.CynefenBluetoothReader
import com.google.gson.annotations.SerializedName

data class BLCynefenBluetoothReader(
    @SerializedName("protocolVersion") val protocolVersion: Int? = null,
    @SerializedName("readerUid") val readerUid: String? = null,
    @SerializedName("securityScheme") val securityScheme: String? = null
) {
    fun toCynefenBluetoothReader(): CynefenBluetoothReader {
        return CynefenBluetoothReader().apply {
            this.readerUid = this@BLCynefenBluetoothReader.readerUid
            this.securityScheme = this@BLCynefenBluetoothReader.securityScheme
            // A missing protocol version becomes 0, while a missing UID or scheme stays null.
            this.protocolVersion = this@BLCynefenBluetoothReader.protocolVersion ?: 0
        }
    }
}
