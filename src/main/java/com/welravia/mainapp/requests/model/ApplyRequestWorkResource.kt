package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

private object ApplyRequestWorkResource: Function3<MaintenanceRequestWork, Resource2<MaintenanceRequestWork>, Realm, Unit> {

    override fun invoke(work: MaintenanceRequestWork, res: Resource2<MaintenanceRequestWork>, realm: Realm) {
        val item = res.getData()
        // Without a returned item the local action is left untouched.
        if(null == item) return

        // The local id is replaced too, so the row ends up mirroring the server copy.
        work.setLocalId(item.getLocalId())

        // Clearing the flag keeps CreatedRequestWorkQuery from selecting this action again.
        work.setCreated(false)
        work.setDescription(item.getDescription())
        work.setActionType(item.getActionType())
        work.setNotes(item.getNotes())
        work.setStatus(item.getStatus())
        work.setUserName(item.getUserName())
        work.setUploadPath(item.getUploadPath())
        work.setDate(item.getDate())
        work.setRequestLocalId(item.getRequestLocalId())
        work.setGuid(item.getGuid())
    }
}
