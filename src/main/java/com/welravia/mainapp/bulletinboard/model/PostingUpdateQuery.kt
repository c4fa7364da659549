package com.welravia.mainapp.bulletinboard.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Selects updated (isLocal) listings with isSyncPending false, leaving created ones to the create path.
 */
internal object PostingUpdateQuery : (Realm) -> RealmQuery<BulletinBoardListing> {
    override fun invoke(it: Realm): RealmQuery<BulletinBoardListing> {
        return it.where(BulletinBoardListing::class.java)
                .equalTo("isLocal", true)
                .equalTo("isSyncPending", false)
    }
}
