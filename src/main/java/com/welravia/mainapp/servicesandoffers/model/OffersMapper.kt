package com.welravia.mainapp.servicesandoffers.model

import org.reactivestreams.Publisher
import io.realm.d0_2
import io.reactivex.Flowable

/**
 * Per-item conversion comes from Offer2ToOffer, so changes to the wrapping belong there.
 */
private object OffersMapper : (d0_2<Offer2>) -> Publisher<out List<Offer>> {
    override fun invoke(offers: d0_2<Offer2>): Publisher<out List<Offer>> =
        Flowable.fromIterable(offers)
            .map(Offer2ToOffer)
            .toList()
            .toFlowable()
}
