/*
 * Describes a device kept in Realm and read from JSON by Gson, where the is_online, mac_address
 * and revision keys fill state that outside code can only read.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * The class is open and every constructor parameter has a default, so Kotlin generates the
 * no-argument constructor that Realm and Gson use to create empty instances before filling their
 * fields.
 */
open class SaltoDevice2(
    override var localId: String = UUID.randomUUID().toString(),

    @SerializedName("id")
    override var remoteId: String? = null,

    private var enabled: Boolean = false,

    private var deleted: Boolean = false,

    macAddress: String? = null,

    @SerializedName("is_online")
    private var online: Boolean = false,

    revision: String? = null,

    customerReference: String? = null
) : RealmObject(), UserSession {
    @SerializedName("mac_address")
    var macAddress: String? = macAddress
        private set

    @SerializedName("revision")
    var revision: String? = revision
        private set

    @SerializedName("customer_reference")
    var customerReference: String? = customerReference
        private set

    val isOnline: Boolean
        get() = online

    override val fallback: String?
        get() = remoteId

    override val isRemembered: Boolean
        get() = enabled
}
