/*
 * Pairs a building's directory details with its management company as one Realm-persisted record,
 * read from JSON under the buildingDirectory and managementCompany keys. Either part may be null,
 * and BuildingContactGroup reads both through the two getters.
 */
package com.welravia.mainapp.buildingdirectory.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class BuildingDirectoryEntry(
    override var localId: String = UUID.randomUUID().toString(),
    private var isUpdated: Boolean = false,
    private var isCreated: Boolean = false,
    override var id: String? = null,
    @SerializedName("buildingDirectory")
    private var buildingDirectory: BuildingInfo? = null,
    @SerializedName("managementCompany")
    private var managementCompany: ManagementCompany? = null
) : RealmObject(), UserSession {
    fun getBuildingDirectoryValue() = buildingDirectory
    fun getManagementCompanyValue() = managementCompany
    override val fallback: String? get() = id
    override val isRemembered: Boolean get() = isUpdated
}
