/*
 * Records a payment transaction. It wraps the caller's values and the status's id in a
 * BLTransactionData, sends it through PaymentTransactionApi.createTransaction, and returns that
 * Single as is.
 */
package com.welravia.mainapp.payments.model

import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject

class TransactionsRepository
/**
 * Dependency injection supplies the API through this constructor.
 */
@Inject
constructor(
        private val transactionsWebService: PaymentTransactionApi
) {

    /**
     * Records the transaction information on the web service.
     */
    fun recordTransaction(
            linkedRecordId: String,
            providerTransactionId: String,
            paymentStatus: PaymentStatus,
            amount: Double,
            total: Double,
            taxes: Double,
            fees: Double,
            providerErrorDescription: String?
    ): Single<Response<String>> {
        // Only eight arguments are passed here, so the payment type, method, category, provider,
        // card type and linked type ids take their BLTransactionData defaults.
        val transactionData = BLTransactionData(
                linkedRecordId,
                providerTransactionId,
                paymentStatus.id,
                amount, total, taxes, fees,
                providerErrorDescription
        )
        // No threading or error mapping is added here; the caller handles both on the returned
        // Single.
        return transactionsWebService.createTransaction(
                transactionData
        )
    }


}
