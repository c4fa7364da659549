/*
 * Holds the pass section of a mobile key response as nullable JSON-mapped fields, with no
 * conversion of its own.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.google.gson.annotations.SerializedName

/**
 * BLCynefenMobileKey.toCynefenOnairPass reads these fields directly. It replaces a null
 * bleAuthTimeFrame or accountId with 0.
 */
data class BLCynefenMobilePass(
    @SerializedName("pass") var pass: String? = null,
    @SerializedName("bleCredential") var bleCredential: String? = null,
    @SerializedName("bleAuthTimeFrame") var bleAuthTimeFrame: Int? = null,
    @SerializedName("enabled") var enabled: String? = null,
    @SerializedName("accountName") var accountName: String? = null,
    @SerializedName("accountId") var accountId: Long? = null,
    @SerializedName("sites") var sites: List<BLCynefenSite>? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null
)
