/*
 * Maps each emitted snapshot of categories to one list of category types, in result order.
 */
package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import org.reactivestreams.Publisher

internal class CategoryTypesMapper(private val realm: Realm) :
        (RealmResults<BulletinBoardCategory2>) -> Publisher<out List<BulletinBoardCategoryType>> {
    override fun invoke(it: RealmResults<BulletinBoardCategory2>): Publisher<out List<BulletinBoardCategoryType>> {
        // A fresh CategoryToCategoryType is built for each snapshot, using the realm this mapper
        // was given, so each type's categories are looked up through that same realm.
        return Flowable
                .fromIterable(it)
                .map(CategoryToCategoryType(realm))
                .toList()
                .toFlowable()
    }
}
