package com.welravia.mainapp.requests.model

import io.realm.Realm
import io.realm.RealmQuery

internal object DeletedRequestPhotoQuery: Function1<Realm, RealmQuery<RequestPhoto>> {

    override fun invoke(realm: Realm): RealmQuery<RequestPhoto> {
        // Photos marked for removal are picked by their isCached flag.
        return realm.where(RequestPhoto::class.java)
                .equalTo("isCached", true)
    }
}
