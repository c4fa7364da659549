/*
 * Stores a service type in Realm with Gson key mappings, and ServicePrompt.type links to it. It
 * holds an active flag, a name and a record version string.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Defaults on every parameter give Realm its no-argument constructor, and isActive starts false.
 */
open class ServiceType2(
        @SerializedName("Id")
        override var id: String? = null,
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var newRecord: Boolean = false,
        @Expose(serialize = false)
        var dirty: Boolean = false,

        @SerializedName("IsActive")
        var isActive: Boolean = false,
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("RecordVersion")
        var recordVersion: String? = null
) : RealmObject(), UserSession
