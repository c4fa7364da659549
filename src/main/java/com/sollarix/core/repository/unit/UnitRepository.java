/*
 * Units, residencies and the selected unit. Every call returns LiveData wrapped in Resource, and
 * name lookups use kotlin.Pair.
 */
package com.sollarix.core.repository.unit;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.model.accessoption.BuildingAccessOption;
import com.sollarix.core.model.residency.Residency;
import com.sollarix.core.model.unit.UnitWithHubs;

import java.util.List;

import kotlin.Pair;

/**
 * Units, residencies and the selected unit (Java, so Kotlin callers read currentUnitId as a property).
 */
public interface UnitRepository {
    LiveData<Resource<List<BuildingAccessOption>>> getAccessOptionsForCurrentUnit();
    /**
     * Emits unit ids only; the name lookups below take such id lists.
     */
    LiveData<Resource<List<Long>>> getAvailableUnits();
    LiveData<Resource<List<String>>> getBuildingNamesForUnits(List<Long> unitIdList);
    /**
     * Each Pair holds two strings in the order the method name gives, building then unit.
     */
    LiveData<Resource<Pair<String, String>>> getBuildingUnitNamePairForCurrentUnit();
    LiveData<Resource<Pair<String, String>>> getBuildingUnitNamePairForUnit(long unitId);
    LiveData<Resource<List<Pair<String, String>>>> getBuildingUnitNamePairs(List<Long> unitIdList);
    LiveData<Resource<Residency>> getCurrentResidency();
    LiveData<Resource<Long>> getCurrentResidencyId();
    LiveData<Resource<UnitWithHubs>> getCurrentUnit();
    LiveData<Resource<Long>> getCurrentUnitId();
    LiveData<Resource<List<Residency>>> getResidenciesForAvailableUnits();
    LiveData<Resource<UnitWithHubs>> getUnit(long unitId);
    /**
     * Pairs a unit id with a string for each id requested.
     */
    LiveData<Resource<List<Pair<Long, String>>>> getUnitIdNamePairs(List<Long> unitIdList);
    /**
     * Emits a Long for the selection.
     */
    LiveData<Resource<Long>> selectCurrentUnit(long selectedUnitId);
    LiveData<Resource<Boolean>> addRoommate(long unitId, String firstName, String lastName, String emailAddress);
    /**
     * Takes the whole Residency object rather than an id.
     */
    LiveData<Resource<Boolean>> deleteResidency(Residency residency);
}
