/*
 * Wraps an optional StaffMember list, exposed as buildings, with LoadResult's success flag and
 * error.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.buildings.model.StaffMember

class BuildingsResult (
        val buildings: List<StaffMember>? = null,
        successful : Boolean = true,
        error : Throwable? = null
) : LoadResult(successful, error) {
}
