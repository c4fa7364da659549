package com.welravia.mainapp.bulletinboard.model

import io.realm.Realm
import io.realm.RealmQuery

/**
 * Selects only bulletin board posts whose isSyncPending flag is set.
 */
internal object CommentQueryCreated : (Realm) -> RealmQuery<BulletinBoardPost> {
    override fun invoke(it: Realm): RealmQuery<BulletinBoardPost> {
        return it.where(BulletinBoardPost::class.java)
                .equalTo("isSyncPending", true)
    }
}
