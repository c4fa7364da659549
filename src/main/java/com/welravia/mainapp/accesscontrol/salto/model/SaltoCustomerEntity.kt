/*
 * Holds a customer record kept in Realm and filled by Gson from JSON, where fallback returns the
 * server id and isRemembered returns the enabled flag.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class SaltoCustomerEntity(
    override var localId: String = UUID.randomUUID().toString(),

    @SerializedName("id")
    override var remoteId: String? = null,

    private var enabled: Boolean = false,

    private var deleted: Boolean = false,

    customerReference: String? = null
) : RealmObject(), UserSession {
    /**
     * Gson writes the backing field straight from the customer_reference key, so the private
     * setter does not block deserialization.
     */
    @SerializedName("customer_reference")
    var customerReference: String? = customerReference
        private set

    override val fallback: String?
        get() = remoteId

    override val isRemembered: Boolean
        get() = enabled
}
