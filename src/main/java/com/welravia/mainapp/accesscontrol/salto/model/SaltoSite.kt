/*
 * Holds one site's id, which Gson reads from the JSON id key.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class SaltoSite(
    @SerializedName("id")
    val id: String? = null
) {
    override fun toString(): String = "BLSaltoSite(id=$id)"
}
