package com.sollarix.core.model.oauth

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `OAuthCredentials` table (columns as in SollarixDatabase_Impl). */
@Entity
data class OAuthCredentials(
    val accessToken: String,
    val clientSecret: String,
    val refreshToken: String,
    @PrimaryKey val clientId: String
)
