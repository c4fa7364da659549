package com.welravia.mainapp.servicesandoffers.model

import bl.a_2
import io.realm.d0_2
import clay.callbacks.c_2

/**
 * Per-item conversion comes from Offer2ToOffer, so changes to the wrapping belong there.
 */
private object OffersMapper : (d0_2<Offer2>) -> a_2<out List<Offer>> {
    override fun invoke(offers: d0_2<Offer2>): a_2<out List<Offer>> =
        c_2.K(offers)
            .O(Offer2ToOffer)
            .k0()
            .E()
}
