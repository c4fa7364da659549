/*
 * Realm-stored id-and-name record parsed from JSON, where Id fills serverId and Name fills name.
 */
package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Every parameter has a default, giving Realm the no-argument constructor it needs.
 */
open class LookupItem(
    override var localId: String = UUID.randomUUID().toString(),

    var isDeleted: Boolean = false,

    var isUpdated: Boolean = false,
    var isCreated: Boolean = false,

    @SerializedName("Id")
    override var serverId: String? = null,

    @SerializedName("Name")
    var name: String? = null

) : RealmObject(),
        UserSession
