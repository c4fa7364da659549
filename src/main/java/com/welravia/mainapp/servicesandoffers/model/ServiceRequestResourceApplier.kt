package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

/**
 * Overwrites the local request with the server's copy; null data leaves both the request and its
 * notes unchanged.
 */
private object ServiceRequestResourceApplier : (ServiceRequestRealm, Resource2<ServiceRequestRealm>, Realm) -> Unit {
    override fun invoke(request: ServiceRequestRealm, resource: Resource2<ServiceRequestRealm>, realm: Realm) {
        resource.data?.let { result ->
            request.writeSynced(false)
            request.writeId(result.fallback)
            request.writeCanceledDate(result.readCanceledDate())
            request.writeCompletedDate(result.readCompletedDate())
            request.writeContactEmail(result.readContactEmail())
            request.writeContactName(result.readContactName())
            request.writeContactPhone(result.readContactPhone())
            request.writeCreateDate(result.readCreateDate())
            request.writeCreateUserId(result.readCreateUserId())
            request.writeFormId(result.readFormId())
            request.writeIsUrgent(result.checkIsUrgent())
            request.writeIsWaitingForProvider(result.checkIsWaitingForProvider())
            request.writeIsWaitingForResident(result.checkIsWaitingForResident())
            request.writePriority(result.readPriority())
            request.writeProviderCounter(result.readProviderCounter())
            request.writeStatusId(result.readStatusId())
            request.writeUserId(result.readUserId())

            // Only an existing status object gets its name updated, and none is created. A null
            // server status writes a null name.
            val serviceRequestStatus = request.readStatus()
            if (serviceRequestStatus != null) {
                serviceRequestStatus.writeStatusName(
                    result.readStatus()?.readStatusName()
                )
            }

            // Local notes of this request now point at the id the server assigned
            val serviceRequestLocalId = request.readLocalId()
            // When no note carries this local id, the loop below does nothing.
            val serviceRequestNotes = realm.where(ServiceRequestNote2::class.java)
                .equalTo("serviceRequestLocalId", serviceRequestLocalId)
                .findAll()

            // Each note gets the same server id written to the request above, so a note and its
            // request stay consistent.
            for (serviceRequestNote in serviceRequestNotes) {
                serviceRequestNote.writeSynced(false)
                serviceRequestNote.writeNeedsSync(false)
                serviceRequestNote.writeServiceRequestId(result.fallback)
            }
        }
    }
}
