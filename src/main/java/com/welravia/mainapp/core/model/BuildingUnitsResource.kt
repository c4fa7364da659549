/*
 * Carries a loaded building's details, its lookup units and its country search items, all
 * nullable, along with the success flag and error that LoadResult holds.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.buildings.model.BuildingDetails
import com.welravia.mainapp.unitlookup.model.Country
import com.welravia.mainapp.unitlookup.model.LookupItem

class BuildingUnitsResource @JvmOverloads
constructor(
    val building: BuildingDetails? = null,
    val units: List<LookupItem>? = null,
    val unitSearchItems: List<Country>? = null,
    successful: Boolean = true,
    error: Throwable? = null) : LoadResult(successful, error)
