/*
 * Realm-stored offer record whose UserSession view maps fallback to remoteId and isRemembered to
 * active.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import io.realm.RealmObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Realm requires model classes to be open, and its no-argument construction relies on every
 * parameter having a default.
 */
open class OfferRecord(
    @Expose(serialize = false) override var remoteId: String? = null,
    @Expose(serialize = false) override var localId: String = UUID.randomUUID().toString(),
    @Expose(serialize = false) var active: Boolean = false,
    @Expose(serialize = false) var visible: Boolean = false,
    @SerializedName("Geography") var geography: PropertyLocation? = null
): RealmObject(), UserSession {

    override val fallback: String?
        get() = remoteId

    override val isRemembered: Boolean get() = active

}
