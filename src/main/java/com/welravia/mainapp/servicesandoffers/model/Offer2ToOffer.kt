/*
 * Wraps a stored Offer2 in an Offer through its constructor.
 */
package com.welravia.mainapp.servicesandoffers.model

internal object Offer2ToOffer : (Offer2) -> Offer {
    override fun invoke(offer: Offer2): Offer = Offer(offer)
}
