package com.welravia.mainapp.servicesandoffers.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Selects occupant accounts flagged isOwner; "isOwner" must match the model field, and a
 * mismatch fails only at runtime.
 */
internal object OccupantProfileCreatedQuery : (Realm) -> RealmQuery<OccupantAccount> {
    override fun invoke(realm: Realm): RealmQuery<OccupantAccount> =
        realm.where(OccupantAccount::class.java)
            .equalTo("isOwner", (true))

}
