/*
 * Gson model for one OData page: list keeps the raw value element, and nextLink holds the next
 * page link or null when absent.
 */
package com.welravia.mainapp.network

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

class ODataList(
    @SerializedName("value")
    val list: JsonElement,

    @SerializedName("@odata.nextLink")
    val nextLink: String?
) {

    /**
     * equals and hashCode both cover list and nextLink, so two pages match only when both fields
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ODataList) return false

        if (list != other.list) return false
        if (nextLink != other.nextLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + (nextLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ODataList(list=$list, nextLink=$nextLink)"
}
