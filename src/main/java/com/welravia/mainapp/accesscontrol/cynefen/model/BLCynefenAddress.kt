/*
 * Holds a JSON-mapped postal address and converts it into the SDK's CynefenAddress when a site is
 * converted.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.cynefen.sdk.onair.model.CynefenAddress
import com.google.gson.annotations.SerializedName

data class BLCynefenAddress(
    @SerializedName("city") var city: String,
    @SerializedName("postalCode") var postalCode: String,
    @SerializedName("state") var state: String,
    @SerializedName("streetAddress1") var streetAddress1: String,
    @SerializedName("streetAddress2") var streetAddress2: String
) {
    fun toCynefenAddress(): CynefenAddress {
        // Arguments go street lines, city, state, then postal code, unlike this class's field
        // order.
        return CynefenAddress(streetAddress1, streetAddress2, city, state, postalCode)
    }
}
