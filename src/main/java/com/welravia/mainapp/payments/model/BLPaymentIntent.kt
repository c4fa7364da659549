/*
 * A Gson-mapped response from createPaymentIntent. PaymentsRepository turns its nullable
 * clientSecret into a PaymentIntent and uses an empty string when the value is absent.
 */
package com.welravia.mainapp.payments.model

import com.google.gson.annotations.SerializedName

class BLPaymentIntent (

        @SerializedName("clientSecret")
        var clientSecret: String? = null
) {
    override fun toString(): String {
        return "BLPaymentIntent(clientSecret=$clientSecret)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLPaymentIntent) return false

        if (clientSecret != other.clientSecret) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns 0 when clientSecret is null.
        return clientSecret?.hashCode() ?: 0
    }
}
