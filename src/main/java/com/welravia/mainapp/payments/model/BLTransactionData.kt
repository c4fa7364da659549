/*
 * A request body for recording one payment transaction on the web service. TransactionsRepository
 * fills the first eight values from its own arguments and from the status's id. The other six
 * integer ids keep their default values. All fields are private with no getters, so other code
 * cannot read them directly; only toString, equals and hashCode use them here.
 */
package com.welravia.mainapp.payments.model

/**
 * The last six parameters have defaults, so a call with eight positional arguments, like the one
 * in TransactionsRepository, gets those fixed ids.
 */
class BLTransactionData(

        private val linkedRecordId: String,

        private val providerTransactionId: String,

        private val paymentStatusId: Int,

        private val amount: Double,

        private val total: Double,

        private val taxes: Double,

        private val fees: Double,

        private val providerErrorDescription: String?,

        private val paymentTypeId: Int = 3,

        private val paymentMethodId: Int = 4,

        private val paymentCategoryId: Int = 1373,

        private val providerId: Int = 6,

        private val creditCardTypeId: Int = 3,

        private val linkedTypeId: Int = 1
) {
    override fun toString(): String {
        return "BLTransactionData(linkedRecordId=$linkedRecordId, providerTransactionId=$providerTransactionId, paymentStatusId=$paymentStatusId, amount=$amount, total=$total, taxes=$taxes, fees=$fees, providerErrorDescription=$providerErrorDescription, paymentTypeId=$paymentTypeId, paymentMethodId=$paymentMethodId, paymentCategoryId=$paymentCategoryId, providerId=$providerId, creditCardTypeId=$creditCardTypeId, linkedTypeId=$linkedTypeId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLTransactionData) return false

        if (linkedRecordId != other.linkedRecordId) return false
        if (providerTransactionId != other.providerTransactionId) return false
        if (paymentStatusId != other.paymentStatusId) return false
        // Doubles are compared with compareTo rather than ==. Under this comparison NaN equals
        // NaN, and 0.0 differs from -0.0. This matches Double.hashCode below, so equal objects
        // keep equal hashes.
        if (amount.compareTo(other.amount) != 0) return false
        if (total.compareTo(other.total) != 0) return false
        if (taxes.compareTo(other.taxes) != 0) return false
        if (fees.compareTo(other.fees) != 0) return false
        if (providerErrorDescription != other.providerErrorDescription) return false
        if (paymentTypeId != other.paymentTypeId) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (paymentCategoryId != other.paymentCategoryId) return false
        if (providerId != other.providerId) return false
        if (creditCardTypeId != other.creditCardTypeId) return false
        if (linkedTypeId != other.linkedTypeId) return false

        return true
    }

    /**
     * Int fields are added directly, and a null providerErrorDescription adds 0. linkedTypeId is
     * added last without a further multiply, so changing it by 1 changes the result by exactly 1,
     * even when the arithmetic wraps around.
     */
    override fun hashCode(): Int {
        var result = linkedRecordId.hashCode()
        result = 31 * result + providerTransactionId.hashCode()
        result = 31 * result + paymentStatusId
        result = 31 * result + amount.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + taxes.hashCode()
        result = 31 * result + fees.hashCode()
        result = 31 * result + (providerErrorDescription?.hashCode() ?: 0)
        result = 31 * result + paymentTypeId
        result = 31 * result + paymentMethodId
        result = 31 * result + paymentCategoryId
        result = 31 * result + providerId
        result = 31 * result + creditCardTypeId
        result = 31 * result + linkedTypeId
        return result
    }
}
