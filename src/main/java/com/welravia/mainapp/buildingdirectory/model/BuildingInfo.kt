/*
 * Stores a building's name, address, phone, state and country as a Realm object that Gson fills
 * from the SerializedName keys. Callers read it only through the getter methods. The UserSession
 * members report the server id as fallback and the isDefault flag as isRemembered.
 */
package com.welravia.mainapp.buildingdirectory.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * All parameters have defaults, so a no-argument constructor exists. Each instance built that way
 * gets its own random UUID as localId.
 */
open class BuildingInfo(
    override var localId: String = UUID.randomUUID().toString(),
    private var isDefault: Boolean = false,
    private var isHidden: Boolean = false,
    override var id: String? = null,
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("address")
    private var address: String? = null,
    @SerializedName("city")
    private var city: String? = null,
    @SerializedName("zip")
    private var zip: String? = null,
    @SerializedName("phone")
    private var phone: String? = null,
    @SerializedName("stateId")
    private var stateId: Int? = null,
    @SerializedName("stateName")
    private var stateName: String? = null,
    @SerializedName("countryCode")
    private var countryCode: String? = null,
    @SerializedName("countryName")
    private var countryName: String? = null
) : RealmObject(), UserSession {
    fun getNameText() = name
    fun getAddressText() = address
    fun getCityText() = city
    fun getZipText() = zip
    fun getPhoneText() = phone
    fun getStateNameText() = stateName
    fun getCountryCodeText() = countryCode
    override val fallback: String? get() = id
    override val isRemembered: Boolean get() = isDefault
}
