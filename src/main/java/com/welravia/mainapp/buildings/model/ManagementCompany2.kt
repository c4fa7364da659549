/*
 * Stores a management company's name, phone number and postal address as a Realm record that Gson
 * fills from PascalCase keys, and that Building3 references.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class ManagementCompany2(
    override var localId: String = UUID.randomUUID().toString(),
    override var isRemembered: Boolean = false,
    @get:JvmName("getIsLoaded") var isLoaded: Boolean = false,
    override var id: String? = null,
    @SerializedName("City") var city: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("PhoneNumber") var phoneNumber: String? = null,
    @SerializedName("State") var state: String? = null,
    @SerializedName("StreetAddress") var streetAddress: String? = null,
    @SerializedName("ZipCode") var zipCode: String? = null
) : RealmObject(), UserSession
