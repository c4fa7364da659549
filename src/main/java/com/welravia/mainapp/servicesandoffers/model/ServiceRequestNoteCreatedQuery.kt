package com.welravia.mainapp.servicesandoffers.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Selects notes flagged isSynced; "isSynced" must match the model field, and a mismatch fails
 * only at runtime.
 */
internal object ServiceRequestNoteCreatedQuery : (Realm) -> RealmQuery<ServiceRequestNote2> {
    override fun invoke(realm: Realm): RealmQuery<ServiceRequestNote2> =
        realm.where(ServiceRequestNote2::class.java)
            .equalTo("isSynced", (true))

}
