package com.sollarix.core.model.auth

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `AuthPair` table (columns as in SollarixDatabase_Impl). */
@Entity
data class AuthPair @JvmOverloads constructor(
    val username: String,
    val jwt: String,
    val refresh: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
