/*
 * Wraps the site items list, which stays null when the items key is absent.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class SaltoSiteList(
    @SerializedName("items")
    val items: List<SaltoSite>? = null
) {
    override fun toString(): String = "BLSaltoSites(items=$items)"
}
