/*
 * Building settings looked up for the currently selected unit, each returned as LiveData wrapped
 * in Resource.
 */
package com.sollarix.core.repository.building

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.building.BuildingTemperatureUnit

/** Buildings and their settings. */
interface BuildingRepository {
    /**
     * Emits the BuildingTemperatureUnit enum, the type BuildingDaoImpl stores by name.
     */
    fun getBuildingTemperatureUnitsForCurrentUnit(): LiveData<Resource<BuildingTemperatureUnit>>
    fun getBuildingTimeZoneForCurrentUnit(): LiveData<Resource<String>>
    fun getGuestAccessEnabledForCurrentBuilding(): LiveData<Resource<Boolean>>
}
