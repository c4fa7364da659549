package com.sollarix.core.repository.unit

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.unit.UnitWithHubs

/** Units, residencies and the selected unit. */
interface UnitRepository {
    fun getAccessOptionsForCurrentUnit(): LiveData<Resource<List<BuildingAccessOption>>>
    fun getAvailableUnits(): LiveData<Resource<List<Long>>>
    fun getBuildingNamesForUnits(unitIdList: List<Long>): LiveData<Resource<List<String>>>
    fun getBuildingUnitNamePairForCurrentUnit(): LiveData<Resource<Pair<String, String>>>
    fun getBuildingUnitNamePairForUnit(unitId: Long): LiveData<Resource<Pair<String, String>>>
    fun getBuildingUnitNamePairs(unitIdList: List<Long>): LiveData<Resource<List<Pair<String, String>>>>
    fun getCurrentResidency(): LiveData<Resource<Residency>>
    fun getCurrentResidencyId(): LiveData<Resource<Long>>
    fun getCurrentUnit(): LiveData<Resource<UnitWithHubs>>
    fun getCurrentUnitId(): LiveData<Resource<Long>>
    fun getResidenciesForAvailableUnits(): LiveData<Resource<List<Residency>>>
    fun getUnit(unitId: Long): LiveData<Resource<UnitWithHubs>>
    fun getUnitIdNamePairs(unitIdList: List<Long>): LiveData<Resource<List<Pair<Long, String>>>>
    fun selectCurrentUnit(selectedUnitId: Long): LiveData<Resource<Long>>
    fun addRoommate(unitId: Long, firstName: String, lastName: String, emailAddress: String): LiveData<Resource<Boolean>>
    fun deleteResidency(residency: Residency): LiveData<Resource<Boolean>>
}
