package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

object UpdateRequestResultHandler : (ServiceRequest, Resource2<Boolean>, Realm) -> Unit {
    override fun invoke(request: ServiceRequest, resource: Resource2<Boolean>, realm: Realm) {
        onUpdateResult(request, resource, realm)
    }

    private fun onUpdateResult(request: ServiceRequest, resource: Resource2<Boolean>, realm: Realm) {
        // Only a result of exactly true clears isDirty. False, null or a failed result
        // leaves the flag set.
        if (resource.data == true) {
            request.isDirty = false
        }
    }
}
