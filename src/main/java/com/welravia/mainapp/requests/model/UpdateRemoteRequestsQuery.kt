/*
 * Builds a query for dirty, unsynced ServiceRequest rows without running it, and callers then
 * execute or refine it.
 */
package com.welravia.mainapp.requests.model

import io.realm.Realm
import io.realm.RealmQuery

internal object UpdateRemoteRequestsQuery : (Realm) -> RealmQuery<ServiceRequest> {
    override fun invoke(realm: Realm): RealmQuery<ServiceRequest> {
        return realm.where(ServiceRequest::class.java)
                .equalTo("isDirty", true)
                .equalTo("isSynced", false)
    }
}
