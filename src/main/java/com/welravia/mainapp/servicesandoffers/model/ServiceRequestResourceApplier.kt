/*
 * Writes a server result back onto a local service request: it clears isFlagged so
 * ServiceRequestCreatedQuery stops selecting the request, copies the server's fields and status
 * name, then repoints the request's local notes.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object ServiceRequestResourceApplier : (ServiceRequestRealm, Resource2<ServiceRequestRealm>, Realm) -> Unit {
    override fun invoke(request: ServiceRequestRealm, resource: Resource2<ServiceRequestRealm>, realm: Realm) {
        // With null data nothing is written, so the request keeps its isFlagged value and its
        // notes stay as they were.
        resource.data?.let { result ->
            request.isFlagged = false
            request.fallback = result.fallback
            request.canceledDate = result.canceledDate
            request.completedDate = result.completedDate
            request.contactEmail = result.contactEmail
            request.contactName = result.contactName
            request.contactPhone = result.contactPhone
            request.createDate = result.createDate
            request.createdUserId = result.createdUserId
            request.formId = result.formId
            request.isUrgent = result.isUrgent
            request.isWaitingForProvider = result.isWaitingForProvider
            request.isWaitingForResident = result.isWaitingForResident
            request.priority = result.priority
            request.providerCounter = result.providerCounter
            request.statusId = result.statusId
            request.userId = result.userId

            // Only the status name is copied, into the existing status object; a request without
            // one gets no status object and the server's name is dropped.
            val serviceRequestStatus = request.status
            if (serviceRequestStatus != null) {
                serviceRequestStatus.statusName = result.status?.statusName
            }

            // Local notes of this request now point at the id the server assigned
            val serviceRequestLocalId = request.localId
            // Notes are matched on ownerId against the request's localId, which this method never
            // changes.
            val serviceRequestNotes = realm.where(ServiceRequestNote2::class.java)
                .equalTo("ownerId", serviceRequestLocalId)
                .findAll()

            // Each matched note gets isSynced and needsSync cleared, so
            // ServiceRequestNoteCreatedQuery no longer selects it; with no matching notes the loop
            // does nothing.
            for (serviceRequestNote in serviceRequestNotes) {
                serviceRequestNote.isSynced = false
                serviceRequestNote.needsSync = false
                serviceRequestNote.serviceRequestId = result.fallback
            }
        }
    }
}
