/*
 * Holds a set of category ids and, given a realm, returns the repository's posting stream for
 * those ids and that realm.
 */
package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.Realm

internal class PostingsByCategoriesObserver(private val categoryIds: Array<String>) :
        (Realm) -> Flowable<List<BulletinBoardPosting>> {
    override fun invoke(it: Realm): Flowable<List<BulletinBoardPosting>> {
        return BulletinBoardRepository.getBulletinBoardPostings(categoryIds, it)
    }
}
