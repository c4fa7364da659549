/*
 * When the server resource holds data, overwrites the local note's id, dates, author, privacy,
 * owning request id and text with the server's values; null data leaves it untouched.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object ServiceRequestNoteResourceApplier : (ServiceRequestNote2, Resource2<ServiceRequestNote2>, Realm) -> Unit {
    override fun invoke(note: ServiceRequestNote2, resource: Resource2<ServiceRequestNote2>, realm: Realm) {
        resource.data?.let { result ->
            note.id = result.id
            // Clearing isSynced drops the note from ServiceRequestNoteCreatedQuery, which selects
            // notes with isSynced true.
            note.isSynced = (false)
            note.createDate = result.createDate
            note.createUserId = result.createUserId
            note.isPrivate = result.isPrivate
            note.serviceRequestId = result.serviceRequestId
            note.text = result.text
        }
    }
}
