package com.welravia.mainapp.bulletinboard.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Selects only listings whose isSyncPending flag is set to true.
 */
internal object PostingQueryCreated : (Realm) -> RealmQuery<BulletinBoardListing> {
    override fun invoke(it: Realm): RealmQuery<BulletinBoardListing> {
        return it.where(BulletinBoardListing::class.java)
                .equalTo("isSyncPending", true)
    }
}
