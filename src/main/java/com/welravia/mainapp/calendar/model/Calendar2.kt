/*
 * Realm-stored calendar that Gson fills from server JSON through the SerializedName keys, with a
 * local id, a server id and dirty/deleted sync flags kept beside the server's name, colour and
 * display fields.
 */
package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * localId defaults to a fresh random UUID, so each instance built without one gets its own id.
 */
open class Calendar2(
        override open var localId: String = UUID.randomUUID().toString(),

        open var dirty: Boolean = false,
        open var deleted: Boolean = false,

        @SerializedName("id") override open var serverId: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("colorId") open var colorId: String? = null,
        @SerializedName("colorMobile") var colorMobile: String? = null,
        @SerializedName("isActive") open var isActive: Boolean = false,
        @SerializedName("isShownOnPublicDisplay") open var isShownOnPublicDisplay: Boolean = false) : RealmObject(), UserSession
