/*
 * Converts each emitted snapshot of listings into one list of postings, converting every listing
 * through the repository with this mapper's realm.
 */
package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import org.reactivestreams.Publisher

internal class PostingsMapper(private val realm: Realm) :
        (RealmResults<BulletinBoardListing>) -> Publisher<out List<BulletinBoardPosting>> {
    override fun invoke(it: RealmResults<BulletinBoardListing>): Publisher<out List<BulletinBoardPosting>> {
        // toList emits only when fromIterable completes, so an empty snapshot yields an empty list
        // rather than nothing.
        return Flowable
                .fromIterable(it)
                .map(PostingListingToPosting(realm))
                .toList()
                .toFlowable()
    }
}
