/*
 * Turns category results into a one-shot Flowable. It emits a single list with one
 * RequestCategory2 per RequestCategory, kept in result order, and empty results give an empty
 * list.
 */
package com.welravia.mainapp.requests.model

import io.reactivex.Flowable
import io.realm.RealmResults
import org.reactivestreams.Publisher

internal object SubcategoriesMapper : (RealmResults<RequestCategory>) -> Publisher<out List<RequestCategory2>> {
    override fun invoke(results: RealmResults<RequestCategory>): Publisher<out List<RequestCategory2>> {
        return Flowable.fromIterable(results)
                .map { RequestCategory2(it) }
                .toList()
                .toFlowable()
    }
}
