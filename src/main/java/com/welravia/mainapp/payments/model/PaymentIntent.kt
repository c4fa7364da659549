package com.welravia.mainapp.payments.model

/** A created payment intent: paymentId is the client secret the payment sheet is opened with. */
data class PaymentIntent(val paymentId: String)
