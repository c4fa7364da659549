/*
 * Wraps a ServiceStatus in a plain data class, not a Realm object, whose id is its localId.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class ServiceRequestStatusModel(
        var localId: String = UUID.randomUUID().toString(),
        var name: String? = null
) : Identifiable {
    override val id: String
        get() = localId


    constructor (blServiceRequestStatus: ServiceStatus) : this(
            localId = blServiceRequestStatus.localId,
            name = blServiceRequestStatus.statusName
    )

    /**
     * Prints under the name ServiceRequestStatus rather than the class name. The generated equals
     * still compares both localId and name.
     */
    override fun toString(): String = "ServiceRequestStatus(localId=$localId, name=$name)"

}
