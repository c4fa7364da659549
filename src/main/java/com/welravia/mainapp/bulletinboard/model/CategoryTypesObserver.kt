/*
 * Binds a repository instance so that, given a realm, it returns that repository's category type
 * stream for that realm.
 */
package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.Realm

internal class CategoryTypesObserver(private val receiver: BulletinBoardRepository) :
        (Realm) -> Flowable<List<BulletinBoardCategoryType>> {
    override fun invoke(realm: Realm): Flowable<List<BulletinBoardCategoryType>> {
        return receiver.getBulletinBoardCategoryTypes(realm)
    }
}
