/*
 * Maps every category result through OfferCategoryMapper and gathers them into one list, emitted
 * once as a Flowable; no categories yield one empty list.
 */
package com.welravia.mainapp.servicesandoffers.model

import org.reactivestreams.Publisher
import io.realm.RealmResults
import io.reactivex.Flowable

internal object OfferCategoriesMapper : (RealmResults<Category>) -> Publisher<out List<OfferCategory>> {
    override fun invoke(categories: RealmResults<Category>): Publisher<out List<OfferCategory>> =
        Flowable.fromIterable(categories).map(OfferCategoryMapper)
            .toList()
            .toFlowable()
}
