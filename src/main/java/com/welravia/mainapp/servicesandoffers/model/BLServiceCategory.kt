/*
 * A Realm-stored service category that Gson fills from server JSON with its Id and Name, while the
 * local UUID and the sync and delete flags stay on the client. Its UserSession members read two of
 * those fields back: isRemembered returns needsSync and fallback returns serverId.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class BLServiceCategory(
        @SerializedName("Id")
        override var serverId: String? = null,
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var needsSync: Boolean = false,
        @Expose(serialize = false)
        var isDeleted: Boolean = false,
        @SerializedName("Name")
        var name : String? = null
) : RealmObject(), UserSession {
    override val isRemembered: Boolean
        get() = needsSync

    override val fallback: String?
        get() = serverId
}
