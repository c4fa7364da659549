package com.welravia.mainapp.requests.model

import io.realm.Realm
import io.realm.RealmQuery

internal object CreatedRequestPhotoQuery: Function1<Realm, RealmQuery<RequestPhoto>> {
    
    override fun invoke(realm: Realm): RealmQuery<RequestPhoto> {
        // Photos created locally are picked by their isSynced flag.
        return realm.where(RequestPhoto::class.java)
                .equalTo("isSynced", true)
    }
}
