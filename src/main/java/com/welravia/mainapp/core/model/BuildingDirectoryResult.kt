/*
 * Wraps an optional list of directory contacts with LoadResult's success flag and error; by
 * default a result is successful, with no list and no error.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.buildingdirectory.model.BuildingContact

class BuildingDirectoryResult(
    val directoryEntries: List<BuildingContact>? = null,
    successful : Boolean = true,
    error : Throwable? = null
) : LoadResult(successful, error) {
}
