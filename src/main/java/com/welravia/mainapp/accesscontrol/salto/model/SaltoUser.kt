/*
 * Maps a user profile from snake_case JSON keys through Gson; only email can be read from outside
 * the class, while toString prints every field.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

data class SaltoUser(
    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("first_name")
    private val firstName: String? = null,

    @SerializedName("last_name")
    private val lastName: String? = null,

    @SerializedName("phone")
    private val phone: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("language")
    private val language: String? = null,

    @SerializedName("tag_number")
    private val tagNumber: String? = null,

    @SerializedName("image_url")
    private val imageUrl: String? = null
) {
    /**
     * Lists all eight fields, private ones included, in declaration order, and data class equals
     * and hashCode also use all eight.
     */
    override fun toString(): String =
        "BLSaltoUser(id=$id, firstName=$firstName, lastName=$lastName, phone=$phone, email=$email" +
            ", language=$language, tagNumber=$tagNumber, imageUrl=$imageUrl)"
}
