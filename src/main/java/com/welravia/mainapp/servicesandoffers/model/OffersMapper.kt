/*
 * Converts each offer result with Offer2ToOffer, keeping order, and emits them once as a single
 * list; empty results emit an empty list.
 */
package com.welravia.mainapp.servicesandoffers.model

import org.reactivestreams.Publisher
import io.realm.RealmResults
import io.reactivex.Flowable

internal object OffersMapper : (RealmResults<Offer2>) -> Publisher<out List<Offer>> {
    override fun invoke(offers: RealmResults<Offer2>): Publisher<out List<Offer>> =
        Flowable.fromIterable(offers)
            .map(Offer2ToOffer)
            .toList()
            .toFlowable()
}
