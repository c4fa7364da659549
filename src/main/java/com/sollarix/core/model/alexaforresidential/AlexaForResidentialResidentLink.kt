package com.sollarix.core.model.alexaforresidential

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.model.residency.Residency

/** Row of the `AlexaForResidentialResidentLink` table (columns as in SollarixDatabase_Impl). */
@Entity
data class AlexaForResidentialResidentLink(
    @PrimaryKey val unitId: Long,
    val status: AlexaForResidentialResidentLinkStatus,
    val linkUrl: String?,
    @Embedded(prefix = "linkedResident_") val linkedResident: Residency?
)
