/*
 * A non-null view of the stored payment config. PaymentsRepository builds it from the first
 * BLPaymentsConfig row and then drops any instance whose key or id is blank.
 */
package com.welravia.mainapp.payments.model

class PaymentsConfig(
    val publicKey: String,
    val accountId: String
) {
    /**
     * Null fields become empty strings. For example, publicKey = null and accountId = "a" give
     * PaymentsConfig("", "a"), and the repository filter then discards that result.
     */
    constructor(blPaymentsConfig: BLPaymentsConfig) :
            this(
                blPaymentsConfig.publicKey ?: "",
                blPaymentsConfig.accountId ?: ""
            )

    override fun toString(): String {
        return "PaymentsConfig(publicKey=$publicKey, accountId=$accountId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsConfig) return false

        if (publicKey != other.publicKey) return false
        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = publicKey.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }
}
