/*
 * Stores the SDK client id and secret as a Realm row, read from the JSON keys ClientId and
 * ClientSecret, and exposes them only through read-only getters.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class CynefenClientCredentials(
    @PrimaryKey override var localId: String = UUID.randomUUID().toString(),
    override var remoteId: String? = null,
    var isUpdated: Boolean = false,
    var isCreated: Boolean = false,
    @SerializedName(value = "ClientSecret") private var clientSecret: String? = null,
    @SerializedName(value = "ClientId") private var clientId: String? = null
) : RealmObject(), UserSession {

    val clientIdValue: String? get() = clientId

    val clientSecretValue: String? get() = clientSecret

    /**
     * UserSession is mapped onto existing fields: token reads and writes the primary key localId,
     * isRemembered mirrors isUpdated, and fallback returns remoteId.
     */
    override var token: String
        get() = localId
        set(value) {
            localId = value
        }
    override val isRemembered: Boolean
        get() = isUpdated
    override val fallback: String?
        get() = remoteId
}
