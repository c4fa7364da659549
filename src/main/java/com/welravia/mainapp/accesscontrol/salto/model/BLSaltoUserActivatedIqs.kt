/*
 * Gson maps one JSON page into this: its entries, a next-page link and a count, any of which may
 * be absent.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class BLSaltoUserActivatedIqs(
    @SerializedName("items")
    val items: List<BLSaltoUserActivatedIq>? = null,
    @SerializedName("next_page_link")
    val nextPageLink: String? = null,
    @SerializedName("count")
    val count: Int? = null
)
