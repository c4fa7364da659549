/*
 * Stores mobile key data from the mkey_data JSON key as a Realm object that doubles as a
 * UserSession. Each new instance is keyed locally by a random UUID.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class SaltoMobileKey(
        override var localId: String =  UUID.randomUUID().toString(),
        override var serverId: String? = null,
        var active: Boolean = false,
        var archived: Boolean = false,
        @SerializedName("mkey_data")
        var mkeyData: String? = null
): RealmObject(), UserSession {
    /**
     * The key counts as remembered only while it is active.
     */
    override val isRemembered: Boolean get() = active

    override val fallback: String? get() = serverId

}
