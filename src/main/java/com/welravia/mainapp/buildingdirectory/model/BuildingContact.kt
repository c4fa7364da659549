/*
 * Holds one building contact as a Realm-persisted object whose fields Gson fills from the JSON
 * keys named in SerializedName. Every field is private and read only through the getter methods.
 * The UserSession members map fallback to the server id and isRemembered to the isUpdated flag.
 */
package com.welravia.mainapp.buildingdirectory.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Realm and Gson can use. An instance built that way gets a fresh random UUID as its localId.
 */
open class BuildingContact(
    override var localId: String = UUID.randomUUID().toString(),
    private var isUpdated: Boolean = false,
    private var isCreated: Boolean = false,
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("firstName")
    private var firstName: String? = null,
    @SerializedName("lastName")
    private var lastName: String? = null,
    @SerializedName("title")
    private var title: String? = null,
    @SerializedName("workPhone")
    private var workPhone: String? = null,
    @SerializedName("cellPhone")
    private var cellPhone: String? = null,
    @SerializedName("fax")
    private var fax: String? = null,
    @SerializedName("email")
    private var email: String? = null,
    @SerializedName("isDisplayedToResidents")
    private var isDisplayedToResidents: Boolean? = null,
    @SerializedName("sortOrder")
    private var sortOrder: Int? = null,
    @SerializedName("isActive")
    private var isActive: Boolean? = null,
    @SerializedName("blobId")
    private var blobId: String? = null,
    @SerializedName("imageUrl")
    private var imageUrl: String? = null
) : RealmObject(), UserSession {
    fun getFirstNameText() = firstName
    fun getLastNameText() = lastName
    fun getTitleText() = title
    fun getWorkPhoneText() = workPhone
    fun getCellPhoneNumber() = cellPhone
    fun getFaxNumber() = fax
    fun getEmailAddress() = email
    fun getSortOrderValue() = sortOrder
    fun getImageUrlText() = imageUrl
    /**
     * Returns the server id, which stays null until one is assigned; isRemembered below follows
     * isUpdated, not isCreated.
     */
    override val fallback: String? get() = id
    override val isRemembered: Boolean get() = isUpdated
}
