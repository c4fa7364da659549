/*
 * Holds the same instruction type data as InstructionType, read from JSON with PascalCase keys and
 * stored as its own Realm record with a random UUID localId primary key.
 */
package com.welravia.mainapp.instructions.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Several properties read keys that differ from their names: backColor reads BackgroundColor,
 * foreColor reads ForeColor, expirationOptionId reads ExpirationOption, and
 * maximumExpirationUnitOfMeasure reads MaxExpirationUnitOfMeasure. hasNoDefaultExpirationDate
 * reads IsDefaultExpirationDateNothing, a different key from the one InstructionType uses for
 * hasDefaultExpirationDate, and both default to false when the key is absent. Like
 * InstructionType, this class is open and every parameter has a default, which gives the
 * no-argument constructor that Realm requires.
 */
open class LegacyInstructionType(

    @PrimaryKey
    override var localId: String = UUID.randomUUID().toString(),
    var isUpdated: Boolean = false,
    var isCreated: Boolean = false,
    @SerializedName("Id")
    override var id: String? = null,
    @SerializedName("AbbreviatedName")
    var abbreviatedName: String? = null,
    @SerializedName("BackgroundColor")
    var backColor: String? = null,
    @SerializedName("ConfirmationMessageText")
    var confirmationMessageText: String? = null,
    @SerializedName("DefaultExpirationInterval")
    var defaultExpirationInterval: Int? = null,
    @SerializedName("DefaultExpirationUnitOfMeasure")
    var defaultExpirationUnitOfMeasure: Int? = null,
    @SerializedName("ExpirationOption")
    var expirationOptionId: Int? = null,
    @SerializedName("ForeColor")
    var foreColor: String? = null,
    @SerializedName("IsDefaultExpirationDateNothing")
    var hasNoDefaultExpirationDate: Boolean = false,
    @SerializedName("MaximumExpirationInterval")
    var maximumExpirationInterval: Int? = null,
    @SerializedName("MaxExpirationUnitOfMeasure")
    var maximumExpirationUnitOfMeasure: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("ResidentAuthority")
    var residentAuthority: Int? = null,
    @SerializedName("WaiverText")
    var waiverText: String? = null,
    @SerializedName("WaiverTitle")
    var waiverTitle: String? = null,
    @SerializedName("WaiverType")
    var waiverType: Int? = null,
    @SerializedName("Comments")
    var comments: String? = null,
    @SerializedName("IsConfirmationMessageTextShown")
    var isConfirmationMessageTextShown: Boolean = false

) : RealmObject(), UserSession
