package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

/**
 * Copies the server's note fields over the local note; null data leaves the note unchanged.
 */
private object ServiceRequestNoteResourceApplier : (ServiceRequestNote2, Resource2<ServiceRequestNote2>, Realm) -> Unit {
    override fun invoke(note: ServiceRequestNote2, resource: Resource2<ServiceRequestNote2>, realm: Realm) {
        resource.data?.let { result ->
            note.writeId(result.fallback)
            note.writeSynced((false))
            note.writeCreateDate(result.readCreateDate())
            note.writeCreateUserId(result.readCreateUserId())
            note.writePrivate(result.checkPrivate())
            // The server's request id replaces whatever request id the note held locally.
            note.writeServiceRequestId(result.readServiceRequestId())
            note.writeText(result.readText())
        }
    }
}
