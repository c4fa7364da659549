package com.welravia.mainapp.requests.model

import io.realm.Realm
import io.realm.RealmQuery

internal object CreatedRequestWorkQuery: Function1<Realm, RealmQuery<MaintenanceRequestWork>> {

    override fun invoke(realm: Realm): RealmQuery<MaintenanceRequestWork> {
        // Actions created locally are picked by their flagged flag.
        return realm.where(MaintenanceRequestWork::class.java).equalTo("flagged", true)
    }
}
