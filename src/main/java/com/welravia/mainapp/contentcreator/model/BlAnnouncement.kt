/*
 * Announcement record that is stored in Realm and mapped to JSON by Gson. The server fields carry
 * explicit serialized names. The local-only bookkeeping fields are marked with @Expose(serialize =
 * false).
 */
package com.welravia.mainapp.contentcreator.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * The class is open and every parameter has a default, which gives Realm the no-argument
 * constructor and subclassable type it needs. Each new instance gets a fresh random UUID as its
 * primary key unless localId is assigned.
 */
open class BlAnnouncement(
    @PrimaryKey
    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @SerializedName("id")
    override var id: String? = null,

    @Expose(serialize = false)
    var pendingSync: Boolean = false,

    @Expose(serialize = false)
    var deleted: Boolean = false,

    @SerializedName("body")
    var body: String? = null,

    @SerializedName("startDate")
    var startDate: Date? = null,

    @SerializedName("endDate")
    var endDate: Date? = null,

    @SerializedName("webHTML")
    var webHTML: String? = null
) : RealmObject(), UserSession
