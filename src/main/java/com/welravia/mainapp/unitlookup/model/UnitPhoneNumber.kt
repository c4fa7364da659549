package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Realm model of a phone number.
 */
open class UnitPhoneNumber(
    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var isDeleted: Boolean = false,

    @Expose(serialize = false)
    var isUpdated: Boolean = false,

    @SerializedName("Id")
    override var serverId: String? = null,

    @Expose(serialize = false)
    var typeId: String? = null,

    @Expose(serialize = false)
    var isCreated: Boolean = false,

    @SerializedName("TypeId")
    var typeRemoteId: String? = null,

    @SerializedName("CountryCode")
    var countryCode: String? = null,

    @SerializedName("AreaCode")
    var areaCode: String? = null,

    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null,

    @SerializedName("Extension")
    var extension: String? = null,

    @SerializedName("Notes")
    var notes: String? = null
) : RealmObject(),
        UserSession {

    /**
     * Builds a Realm phone number from a PhoneNumber. It reuses the source's localId, so both
     * refer to the same local record. isCreated is set to true to mark a local change. The
     * type's localId goes into typeId. typeRemoteId and serverId stay null.
     */
    constructor(
        phoneNumber: PhoneNumber
    ) : this(
        localId = phoneNumber.localId,

        isCreated = true,

        typeId = phoneNumber.type?.localId,

        countryCode = phoneNumber.countryCode,

        areaCode = phoneNumber.areaCode,

        phoneNumber = phoneNumber.phoneNumber,

        extension = phoneNumber.extension,

        notes = phoneNumber.notes
    )
}
