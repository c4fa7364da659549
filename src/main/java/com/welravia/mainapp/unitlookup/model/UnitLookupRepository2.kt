package com.welravia.mainapp.unitlookup.model

/** The occupant side of UnitLookupRepository that the amenity screens and sync workers are given. */
interface UnitLookupRepository2 {
    fun getCurrentOccupant(): Occupant?
    val occupant: Occupant? get() = getCurrentOccupant()
}
