/*
 * Stores an instruction type as a Realm record that Gson also fills from a server JSON object with
 * camelCase keys, except for the capitalized ConfirmationMessageText key. Every field is a mutable
 * property, and localId and id meet the UserSession contract.
 */
package com.welravia.mainapp.instructions.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Open so Realm can subclass it; because every parameter has a default, Kotlin also emits the
 * no-argument constructor that Realm needs and Gson uses, so a parsed object gets a fresh random
 * localId and false flags unless the JSON supplies them.
 */
open class InstructionType(

    @PrimaryKey
    override var localId: String = UUID.randomUUID().toString(),
    var isUpdated: Boolean = false,
    var isCreated: Boolean = false,
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("abbreviation")
    var abbreviation: String? = null,
    @SerializedName("backColor")
    var backColor: String? = null,
    @SerializedName("fontColor")
    var fontColor: String? = null,
    @SerializedName("defaultExpirationInterval")
    var defaultExpirationInterval: Int? = null,
    @SerializedName("defaultExpirationUnitOfMeasure")
    var defaultExpirationUnitOfMeasure: Int? = null,
    @SerializedName("maximumExpirationInterval")
    var maximumExpirationInterval: Int? = null,
    @SerializedName("maximumExpirationUnitOfMeasure")
    var maximumExpirationUnitOfMeasure: Int? = null,
    @SerializedName("expirationOptionId")
    var expirationOptionId: Int? = null,
    @SerializedName("hasDefaultExpirationDate")
    var hasDefaultExpirationDate: Boolean = false,
    @SerializedName("ConfirmationMessageText")
    var confirmationMessageText: String? = null,
    @SerializedName("residentAuthority")
    var residentAuthority: Int? = null,
    @SerializedName("waiverText")
    var waiverText: String? = null,
    @SerializedName("waiverTitle")
    var waiverTitle: String? = null,
    @SerializedName("waiverType")
    var waiverType: Int? = null,
    @SerializedName("comments")
    var comments: String? = null,
    @SerializedName("isConfirmationMessageTextShown")
    var isConfirmationMessageTextShown: Boolean = false

) : RealmObject(), UserSession
