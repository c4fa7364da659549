package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Each lock gets a fresh random localId. The server id goes to and from JSON as "id".
 */
open class SaltoLock(
    override var localId: String = UUID.randomUUID().toString(),

    @SerializedName("id")
    private var remoteId: String? = null,

    private var enabled: Boolean = false,

    private var deleted: Boolean = false,

    number: Int? = null,

    customerReference: String? = null,

    lockCount: Int? = null
) : RealmObject(), UserSession {
    @SerializedName("number")
    var number: Int? = number
        private set

    @SerializedName("customer_reference")
    var customerReference: String? = customerReference
        private set

    @SerializedName("lock_count")
    var lockCount: Int? = lockCount
        private set

    override val fallback: String?
        get() = remoteId

    override val isRemembered: Boolean
        get() = enabled
}
