package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.d0_2
import org.reactivestreams.Publisher

/**
 * Each listing becomes a posting via the given realm; results come out as one list.
 */
internal class PostingsMapper(private val realm: Realm) :
        (d0_2<BulletinBoardListing>) -> Publisher<out List<BulletinBoardPosting>> {
    override fun invoke(it: d0_2<BulletinBoardListing>): Publisher<out List<BulletinBoardPosting>> {
        return Flowable
                .fromIterable(it)
                .map(PostingListingToPosting(realm))
                .toList()
                .toFlowable()
    }
}
