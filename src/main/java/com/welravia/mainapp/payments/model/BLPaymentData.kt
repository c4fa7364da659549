/*
 * A Gson-mapped request body that holds the payment method type, the currency and the amount as
 * nullable strings. PaymentsRepository builds it from a PaymentData and passes it to the web
 * service's createPaymentIntent. Equality and hashing use all three fields.
 */
package com.welravia.mainapp.payments.model

import com.google.gson.annotations.SerializedName

class BLPaymentData(

        @SerializedName("paymentMethodType")
        var paymentMethodType: String? = null,

        @SerializedName("currency")
        var currency: String? = null,

        @SerializedName("amount")
        var amount: String? = null
) {
    override fun toString(): String {
        return "BLPaymentData(paymentMethodType=$paymentMethodType, currency=$currency, amount=$amount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLPaymentData) return false

        if (paymentMethodType != other.paymentMethodType) return false
        if (currency != other.currency) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with all three fields null hashes to 0.
        var result = paymentMethodType?.hashCode() ?: 0
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

}
