/*
 * Watches one listing by localId with an asynchronous query, skips emissions made before the query
 * has loaded, and maps each later snapshot to a posting, so the stream updates as the stored
 * listing changes.
 */
package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.Realm

internal class PostingByIdObserver(private val postingId: String) :
        (Realm) -> Flowable<BulletinBoardPosting> {
    override fun invoke(realm: Realm): Flowable<BulletinBoardPosting> {
        return realm.where(BulletinBoardListing::class.java)
                .equalTo("localId", postingId)
                .findAllAsync()
                .asFlowable()
                .filter(PostingIdFilterLoaded)
                .map(PostingByIdMapper(realm))
    }
}
