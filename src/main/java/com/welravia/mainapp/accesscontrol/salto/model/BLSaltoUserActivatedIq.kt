/*
 * Holds one activation entry that Gson reads from JSON under the snake_case keys below; every
 * field may be null.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class BLSaltoUserActivatedIq(
    @SerializedName("iq_id")
    val iqId: String? = null,
    @SerializedName("activation_date")
    val activationDate: String? = null,
    @SerializedName("activated")
    val activated: Boolean? = null
)
