/*
 * Plain model of a management company, built from a ManagementCompany2 and identified by its local
 * id; unlike the building models it is not Parcelable.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.buildings.model.ManagementCompany2 as BlManagementCompany
import java.util.UUID

data class ManagementCompany(
        private val localId : String = UUID.randomUUID().toString(),

        val city : String? = null,
        val name : String? = null,
        val phoneNumber : String? = null,
        val state : String? = null,
        val streetAddress : String? = null,

        val zipCode : String? = null

)

   : Identifiable {

    /**
     * The id falls back to the source's localId when the source has no id.
     */
    constructor(blManagementCompanyOld: BlManagementCompany) : this(
            blManagementCompanyOld.id ?: blManagementCompanyOld.localId,
            blManagementCompanyOld.city,
            blManagementCompanyOld.name,
            blManagementCompanyOld.phoneNumber,
            blManagementCompanyOld.state,
            blManagementCompanyOld.streetAddress,
            blManagementCompanyOld.zipCode)

    override val id  get() = localId
}
