/*
 * Stores a service status as a Realm object that Gson reads from StatusId and StatusName. Where
 * Gson honours Expose, localId and the two sync flags are left out of serialized output.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Realm needs model classes to be open and to have a no-argument constructor. Defaults on every
 * parameter give Kotlin that constructor.
 */
open class ServiceStatus (

    @SerializedName("StatusId")
    override var id: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var needsSync: Boolean = false,

    @Expose(serialize = false)
    var isSynced: Boolean = false,

    @SerializedName("StatusName")
    var statusName: String? = null

) : RealmObject(), UserSession
