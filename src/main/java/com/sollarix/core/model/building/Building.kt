/*
 * Room entity for a building, built from a BuildingResponse. Its temperature-unit text is
 * converted to an enum.
 */
package com.sollarix.core.model.building

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.BuildingResponse
import app.network.EnumConverters

/** Row of the `Building` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Building(
    @PrimaryKey val id: Long,
    val city: String,
    val state: String,
    val facilityName: String?,
    val unitCount: Long?,
    val timezoneName: String,
    val temperatureUnits: BuildingTemperatureUnit
) {
    /**
     * Parses temperatureUnits through a new EnumConverters instance on each call. All other fields
     * are copied unchanged.
     */
    constructor(response: BuildingResponse) : this(response.id, response.city, response.state, response.facilityName, response.unitCount, response.timezoneName, EnumConverters().parseBuildingTemperatureUnit(response.temperatureUnits))
}
