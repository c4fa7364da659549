// Stand-in for Stripe's PaymentSheet (billing): no payment can be made here, so every sheet answers unpaid (Failed).
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

class PaymentSheet(private val fragment: Fragment, private val callback: (PaymentSheetResult) -> Unit) {

    class Configuration(val merchantDisplayName: String, val allowsDelayedPaymentMethods: Boolean = false)

    /** Answers on the main thread, as the real sheet does when it closes. */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        Handler(Looper.getMainLooper()).post {
            callback(PaymentSheetResult.Failed(IllegalStateException("Payment not made: billing is not available (unpaid)")))
        }
    }
}
