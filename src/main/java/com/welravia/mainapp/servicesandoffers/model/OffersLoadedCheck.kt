package com.welravia.mainapp.servicesandoffers.model

import io.realm.d0_2

/**
 * True once isLoaded is set; a loaded but empty result still passes.
 */
private object OffersLoadedCheck : (d0_2<Offer2>) -> Boolean {
    override fun invoke(offers: d0_2<Offer2>): Boolean = offers.isLoaded
}
