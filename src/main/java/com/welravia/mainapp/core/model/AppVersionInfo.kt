/*
 * Holds app version details read through Gson, mapping the Version, VersionCode and
 * UpdateDescription JSON keys onto nullable properties.
 */
package com.welravia.mainapp.core.model

import com.google.gson.annotations.SerializedName

class AppVersionInfo
@JvmOverloads
constructor(
    name: String? = null,
    @SerializedName("Version") var version: String? = null,
    @SerializedName("VersionCode") var versionCode: Int? = null,
    @SerializedName("UpdateDescription") var updateDescription: String? = null
)
