/*
 * App-side input for creating a payment intent. paymentMethodType is non-null and defaults to
 * "card", while currency and amount may be null. PaymentsRepository copies all three values into a
 * BLPaymentData.
 */
package com.welravia.mainapp.payments.model

class PaymentData (
        val paymentMethodType: String = "card",
        val currency: String? = null,
        val amount: String? = null
) {
    override fun toString(): String {
        return "PaymentData(paymentMethodType=$paymentMethodType, currency=$currency, amount=$amount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentData) return false

        if (paymentMethodType != other.paymentMethodType) return false
        if (currency != other.currency) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        // paymentMethodType is hashed without a null check because it is non-null; a null currency
        // or amount adds 0.
        var result = paymentMethodType.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }
}
