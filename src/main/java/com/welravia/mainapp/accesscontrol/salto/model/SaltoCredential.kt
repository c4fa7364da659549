/*
 * Stores a Salto PIN and secret as a Realm object that also acts as a UserSession. Realm needs the
 * class to be open and to have a no-argument constructor, and the all-default parameters provide
 * that constructor. Every new instance gets a random UUID as its local id.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class SaltoCredential(
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        override var serverId: String? = null,
        @Expose(serialize = false)
        var active: Boolean = false,
        @Expose(serialize = false)
        var archived: Boolean = false,
        @SerializedName("pin")
        var pin: String? = null,
        @SerializedName("secret")
        var secret: String? = null

): RealmObject(), UserSession {
    /**
     * The session counts as remembered exactly when the credential is flagged active, whatever
     * archived says.
     */
    override val isRemembered: Boolean get() = active

    /**
     * Reports the server id, which stays null until one is assigned.
     */
    override val fallback: String? get() = serverId

}
