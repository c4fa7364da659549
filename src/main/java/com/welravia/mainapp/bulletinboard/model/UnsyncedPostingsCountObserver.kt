/*
 * Streams the count of listings that are pending sync, flagged local, or have any reply pending
 * sync, emitting once the async query loads and again after each change.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.utils.withQueryGroup
import io.reactivex.Flowable
import io.realm.Realm

object UnsyncedPostingsCountObserver : (Realm) -> Flowable<Int> {
    override fun invoke(realm: Realm): Flowable<Int> {
        return realm.where(BulletinBoardListing::class.java)
                .withQueryGroup(FilterUnsyncedPostings::filterUnsynced)
                .or()
                .equalTo("repliesValue.isSyncPending", true)
                .findAllAsync()
                .asFlowable()
                .filter(UnsyncedPostingsLoaded)
                .map(UnsyncedPostingsSize)
    }
}
