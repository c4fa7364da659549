package com.welravia.mainapp.servicesandoffers.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Selects service requests flagged isFlagged; "isFlagged" must match the model field, and a
 * mismatch fails only at runtime.
 */
internal object ServiceRequestCreatedQuery : (Realm) -> RealmQuery<ServiceRequestRealm> {
    override fun invoke(realm: Realm): RealmQuery<ServiceRequestRealm> =
        realm.where(ServiceRequestRealm::class.java)
            .equalTo("isFlagged", (true))

}
