/*
 * Immutable domain copy of the stored access control provider, keyed by a string id.
 */
package com.welravia.mainapp.accesscontrol.base.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class AccessControlProvider(override val id: String = UUID.randomUUID().toString(),
                                 val currentProviderId: Int? = null) : Identifiable {

    /**
     * Copies the entity's localId as id, so the copy keeps the stored row's identity.
     */
    constructor(accessControlProvider: AccessControlProviderEntity) : this(accessControlProvider.localId, accessControlProvider.currentProviderId)
}
