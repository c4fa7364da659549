package com.welravia.mainapp.core.model

import com.welravia.mainapp.payments.model.BLPaymentsConfig

/**
 * Holds the loaded payment config; a failed load passes successful false and an error, leaving
 * payment null.
 */
class PaymentResource @JvmOverloads
constructor(
    val payment: BLPaymentsConfig? = null,
    successful: Boolean = true,
    error: Throwable? = null) : LoadResult(successful, error) { }
