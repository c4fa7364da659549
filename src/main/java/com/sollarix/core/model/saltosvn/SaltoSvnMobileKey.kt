package com.sollarix.core.model.saltosvn

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.SaltoSvnMobileKeyResponse

/** Row of the `SaltoSvnMobileKey` table (columns as in SollarixDatabase_Impl). */
@Entity
data class SaltoSvnMobileKey @JvmOverloads constructor(
    val key: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) {
    constructor(response: SaltoSvnMobileKeyResponse) : this(response.key)
}
