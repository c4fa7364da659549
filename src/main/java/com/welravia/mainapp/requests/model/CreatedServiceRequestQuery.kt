package com.welravia.mainapp.requests.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Requests created on this device are picked by their isSynced flag.
 */
internal object CreatedServiceRequestQuery: Function1<Realm, RealmQuery<ServiceRequest>> {

    override fun invoke(realm: Realm): RealmQuery<ServiceRequest> {
        return realm.where(ServiceRequest::class.java)
                .equalTo("isSynced", true)
    }
}
