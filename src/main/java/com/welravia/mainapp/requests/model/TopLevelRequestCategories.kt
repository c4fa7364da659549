/*
 * Converts a Realm result of request categories, each passed through RequestCategory2Mapper, into
 * a single list that a Flowable emits.
 */
package com.welravia.mainapp.requests.model

import org.reactivestreams.Publisher
import io.realm.RealmResults
import io.reactivex.Flowable

internal object TopLevelRequestCategories: Function1<RealmResults<RequestCategory>, Publisher<List<RequestCategory2>>> {

    override fun invoke(categories: RealmResults<RequestCategory>): Publisher<List<RequestCategory2>> {
        return Flowable.fromIterable(categories).map(RequestCategory2Mapper).toList().toFlowable()
    }
}
