/*
 * A Realm-stored service form property mapped from server JSON: the server Id, its name, location,
 * two approval-required flags and a list of preferred vendors. It also keeps a client-only local
 * id and sync and delete flags. Its UserSession members expose needsSync and serverId in the same
 * way as the category model.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.UUID

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Realm and Gson can use to create it. The class is open so Realm can subclass it.
 */
open class BLServiceFormProperty(
        @SerializedName("Id")
        override var serverId: String? = null,
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var needsSync: Boolean = false,
        @Expose(serialize = false)
        var isDeleted: Boolean = false,
        @SerializedName("Location")
        var location: OfferRecord? = null,
        @SerializedName("AreServicesApprovalRequired")
        var areServicesApprovalRequired: Boolean = false,
        @SerializedName("AreOffersApprovalRequired")
        var areOffersApprovalRequired: Boolean = false,
        @SerializedName("Name")
        var name : String? = null,
        @SerializedName("PreferredVendors")
        var preferredVendors : RealmList<PropertyProvider>? = null
) : RealmObject(), UserSession {
    override val isRemembered: Boolean
        get() = needsSync

    override val fallback: String?
        get() = serverId
}
