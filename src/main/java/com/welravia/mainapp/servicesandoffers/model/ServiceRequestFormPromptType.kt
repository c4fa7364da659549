/*
 * Immutable value form of a service request prompt type, identified by its localId.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class ServiceRequestFormPromptType(
    val localId: String = UUID.randomUUID().toString(),
    val isActive: Boolean = false,
    val name: String? = null,
    val recordVersion: String? = null
) : Identifiable {
    override val id: String
        get() = localId

    /**
     * Reuses the source's localId, so id matches the ServiceType2 it was built from.
     */
    constructor(blServiceRequestFormPromptType: ServiceType2) : this(
        blServiceRequestFormPromptType.localId,
        blServiceRequestFormPromptType.isActive,
        blServiceRequestFormPromptType.name,
        blServiceRequestFormPromptType.recordVersion
    )
}
