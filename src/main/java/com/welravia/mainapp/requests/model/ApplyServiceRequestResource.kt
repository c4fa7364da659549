package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object ApplyServiceRequestResource: Function3<ServiceRequest, Resource2<String>, Realm, Unit> {

    override fun invoke(req: ServiceRequest, res: Resource2<String>, realm: Realm) {

        // A null result means no server id: nothing on the request, its attachments or its actions
        // is changed.
        val guid = res.data
        if (null == guid) return

        req.isSynced = false
        req.isDirty = false
        req.guid = guid
        // The building sync matches stored rows by remoteId, so the server id goes there too.
        req.remoteId = guid

        // The upload and delete calls send uploadPath as the request id, so each attachment takes
        // the new guid here.
        req.attachments?.forEach {
            it.isSynced = false
            it.uploadPath = guid
        }


        // Actions stored against the local id now point to the server id
        val actions = realm.where(MaintenanceRequestWork::class.java).equalTo("requestLocalId", req.localId).findAll()
        // Actions still keyed by the request's local id are moved to the server guid.
        for (action in actions) {
            action.requestLocalId = guid
        }
    }
}
