package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Both branches share the SingleSource<out Any> type, so callers cannot rely on a specific emitted value.
 */
internal object DisclaimerGate : (Boolean) -> SingleSource<out Any> {

    // Without an accepted disclaimer there is nothing to sync, so emit Unit right away
    override fun invoke(isDisclaimerAccepted: Boolean): SingleSource<out Any> =
        if (isDisclaimerAccepted) {
            // Only an accepted disclaimer leads to syncDisclaimerAcceptance.
            ServicesAndOffersRepository.syncDisclaimerAcceptance()
        } else {
            Single.just(Unit)
        }
}
