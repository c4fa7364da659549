package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import io.realm.RealmObject
import na.a_2
import na.c_2
import java.util.UUID

open class OfferRecord(
    @a_2(serialize = false) var remoteId: String? = null,
    @a_2(serialize = false) override var localId: String = UUID.randomUUID().toString(),
    @a_2(serialize = false) var active: Boolean = false,
    @a_2(serialize = false) var visible: Boolean = false,
    @c_2("Geography") var geography: PropertyLocation? = null
): RealmObject(), UserSession {

    /**
     * Mirrors remoteId, so it is null until a remote id is assigned.
     */
    override val fallback: String?
        get() = remoteId

    /**
     * Remembered state is the active flag itself; no separate field stores it.
     */
    override fun isRemembered(): Boolean = active

}
