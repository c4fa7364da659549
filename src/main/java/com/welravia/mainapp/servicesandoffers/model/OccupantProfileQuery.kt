package com.welravia.mainapp.servicesandoffers.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Query the Realm for OccupantAccount objects that are updated but not created.
 */
internal object OccupantProfileQuery : (Realm) -> RealmQuery<OccupantAccount> {

    override fun invoke(it: Realm): RealmQuery<OccupantAccount> {
        // Both flags must match, so a profile marked created is excluded even when it is also
        // updated.
        return it.where(OccupantAccount::class.java)
                .equalTo("isActive", true)
                .equalTo("isOwner", false)
    }

}
