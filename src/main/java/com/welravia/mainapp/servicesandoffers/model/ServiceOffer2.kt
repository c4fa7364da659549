/*
 * Defines a Realm-stored service offer that Gson fills from server JSON keyed by names such as
 * "Id" and "PropertyId". Each instance has two identities: id from the server, and localId, a
 * random UUID made at construction that is the Realm primary key. isDirty and isHidden are
 * local-only flags.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class ServiceOffer2(
        @SerializedName("Id")
        override var id: String? = null,

        // Extra properties
        @Expose(serialize = false)
        @PrimaryKey
        override var localId: String = UUID.randomUUID().toString(),

        @Expose(serialize = false)
        var isDirty: Boolean = false,

        @Expose(serialize = false)
        var isHidden: Boolean = false,

        @SerializedName("Property")
        open var property: BLServiceFormProperty? = null,

        @SerializedName("IsServiceApproved")
        open var isServiceApproved: Boolean = false,

        @SerializedName("ApprovedDate")
        open var approvedDate: Date? = null,

        @SerializedName("DeactivatedDate")
        open var deactivatedDate: Date? = null,

        @SerializedName("FormId")
        open var formId: String? = null,

        @SerializedName("OverrideLongDescription")
        open var overrideLongDescription: String? = null,

        @SerializedName("OverrideName")
        open var overrideName: String? = null,

        @SerializedName("OverrideShortDescription")
        open var overrideShortDescription: String? = null,

        @SerializedName("PropertyId")
        open var propertyId: String? = null
) : RealmObject(), UserSession {
    /**
     * Delegates explicitly to UserSession's own getter. With no backing field, Realm stores no
     * column for it.
     */
    override val userId: String?
        get() = super<UserSession>.userId
}
