/*
 * Realm-stored, Gson-deserialized record of the current provider id, with local and remote ids and
 * created/updated flags read by the repository's save logic.
 */
package com.welravia.mainapp.accesscontrol.base.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class AccessControlProviderEntity(
        override var localId: String = UUID.randomUUID().toString(),
        override var remoteId: String? = null,
        var isCreated: Boolean = false,
        var isUpdated: Boolean = false,
        @SerializedName("CurrentProviderId")
        var currentProviderId: Int? = null) : RealmObject(), UserSession
