/*
 * Room entity for the user's account, filled from an AccountResponse.
 */
package com.sollarix.core.model.account

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.AccountResponse

/** Row of the `Account` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Account(
    @PrimaryKey val id: Long,
    val email: String?,
    val hasPassword: Boolean,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val onboardingComplete: Boolean
) {
    /**
     * Straight field-by-field copy; the server id is kept as the primary key.
     */
    constructor(response: AccountResponse) : this(response.id, response.email, response.hasPassword, response.firstName, response.lastName, response.phoneNumber, response.onboardingComplete)
}
