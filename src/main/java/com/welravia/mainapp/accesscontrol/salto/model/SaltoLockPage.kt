/*
 * Wraps one page of devices from a paged JSON response; the next-page link and count are private
 * and appear only through toString.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class SaltoLockPage(
    @SerializedName("items")
    val items: List<SaltoDevice>? = null,

    @SerializedName("next_page_link")
    private val nextPageLink: String? = null,

    @SerializedName("count")
    private val count: Int? = null
) {
    override fun toString(): String =
        "BLSaltoLocks(items=$items, nextPageLink=$nextPageLink, count=$count)"
}
