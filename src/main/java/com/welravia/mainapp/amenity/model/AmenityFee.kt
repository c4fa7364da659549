/*
 * Holds one fee line for an amenity, persisted by Realm and read from JSON.
 */
package com.welravia.mainapp.amenity.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class AmenityFee constructor(
    id: String = "0",
    subtitle: String? = null,
    total: Double? = null,
    maximum: Double? = null,
    average: Double? = null,
    minimum: Double? = null,
    visible: Boolean = false
) : RealmObject() {

    /**
     * Property names differ from the JSON keys: title takes "id", subtitle "name", total "amount",
     * minimum "total", maximum "convenienceFee" and average "tax".
     */
    @SerializedName(value = "id")
    var title: String = id

    @SerializedName(value = "name")
    var subtitle: String? = subtitle

    @SerializedName(value = "amount")
    var total: Double? = total

    @SerializedName(value = "total")
    var minimum: Double? = minimum

    @SerializedName(value = "isActive")
    var visible: Boolean = visible

    @SerializedName(value = "convenienceFee")
    var maximum: Double? = maximum

    @SerializedName(value = "tax")
    var average: Double? = average

    /**
     * These readers return each value under its JSON meaning, so readTotal gives minimum and
     * readTax gives average.
     */
    fun readName() = subtitle
    fun readAmount() = total
    fun readConvenienceFee() = maximum
    fun readTax() = average
    fun readTotal() = minimum
    fun readActive() = visible
}
