/*
 * Location kept in Realm whose coordinate system id and well-known text and binary values map to
 * JSON through Gson, while the ids and flags are left out when Gson honours Expose.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Defaults on every parameter give Realm its no-argument constructor.
 */
open class PropertyLocation(
    @Expose(serialize = false)
    override var remoteId: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var isActive: Boolean = false,

    @Expose(serialize = false)
    private var isResidentVisible: Boolean = false,

    @SerializedName("CoordinateSystemId")
    var coordinateSystemId: Int? = null,

    @SerializedName("WellKnownText")
    var wellKnownText: String? = null,

    @SerializedName("WellKnownBinary")
    var wellKnownBinary: String? = null
) : RealmObject(), UserSession
