/*
 * Copies the fields of a server-returned action onto the stored action, so the local row takes the
 * server's ids and values.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object ApplyRequestWorkResource: Function3<MaintenanceRequestWork, Resource2<MaintenanceRequestWork>, Realm, Unit> {

    override fun invoke(work: MaintenanceRequestWork, res: Resource2<MaintenanceRequestWork>, realm: Realm) {
        val item = res.data
        // A result without data leaves the action unchanged.
        if(null == item) return

        work.localId = item.localId
        work.id = item.id

        // Clearing flagged takes the action out of CreatedRequestWorkQuery, which selects flagged
        // actions.
        work.flagged = false
        work.chargeAmount = item.chargeAmount
        work.type = item.type
        work.notes = item.notes
        work.createdBy = item.createdBy
        work.formattedDisplayString = item.formattedDisplayString
        work.datePosted = item.datePosted
        work.requestId = item.requestId
        work.guid = item.guid
    }
}
