package com.welravia.mainapp.servicesandoffers.model

import clay.callbacks.n_2
import clay.callbacks.q_2

/**
 * Both branches share the q_2<out Any> type, so callers cannot rely on a specific emitted value.
 */
private object DisclaimerGate : (Boolean) -> q_2<out Any> {

    // Without an accepted disclaimer there is nothing to sync, so emit Unit right away
    override fun invoke(isDisclaimerAccepted: Boolean): q_2<out Any> =
        if (isDisclaimerAccepted) {
            // Only an accepted disclaimer leads to syncDisclaimerAcceptance.
            ServicesAndOffersRepository.instance.syncDisclaimerAcceptance()
        } else {
            n_2.s(Unit)
        }
}
