/*
 * Holds a single optional secret string read from the JSON secret key.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class SaltoIqSecret(
        @SerializedName("secret")
        var secret: String? = null
) {
    override fun toString() = "BLSaltoIqSecret(secret=$secret)"
}
