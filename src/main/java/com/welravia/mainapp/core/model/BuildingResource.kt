/*
 * Wraps an optional building directory entry together with the success flag and error passed to
 * LoadResult.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryEntry

class BuildingResource @JvmOverloads
constructor(
    val building: BuildingDirectoryEntry? = null,
    successful: Boolean = true,
    error: Throwable? = null) : LoadResult(successful, error)
