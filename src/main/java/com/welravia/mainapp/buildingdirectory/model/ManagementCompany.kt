/*
 * Stores a management company's contact and address details as a Realm object that Gson fills from
 * the SerializedName keys, readable only through its getters. It has the same fields as
 * BuildingInfo but offers no country getter. For that reason BuildingContactGroup passes null for
 * the country when it formats this address.
 */
package com.welravia.mainapp.buildingdirectory.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class ManagementCompany(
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
    /**
     * Reports the server id, which is null until assigned; isRemembered follows isDefault.
     */
    override val fallback: String? get() = id
    override val isRemembered: Boolean get() = isDefault
}
