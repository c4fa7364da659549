/*
 * Stores a unit as a Realm object keyed by a random localId. The server fields are mapped from
 * JSON names through Gson annotations, and the server id is indexed. The *Text getters return the
 * stored values unchanged, and the local flags carry no serialized-name mapping.
 */
package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.UserSession
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The class is open because Realm's Kotlin model classes must be open for Realm to subclass them.
 */
open class UnitEntity(
        @PrimaryKey
        override var localId: String = UUID.randomUUID().toString(),
        var isActive: Boolean = false,
        var isSelected: Boolean = false,
        var isCreated: Boolean = false,
        var isUpdated: Boolean = false,
        @field:Index
        @field:SerializedName("Id")
        override var id: String? = null,
        @field:SerializedName("IsSubUnit")
        var isSubUnit: Boolean = false,
        @field:SerializedName("Label")
        var label: String? = null,
        @field:SerializedName("Number")
        var number: String? = null,
        @field:SerializedName("PhysicalUnitId")
        var physicalUnitId: String? = null,
        @field:SerializedName("FullName")
        var fullName: String? = null,
        @field:SerializedName("IsManagementUnit")
        var isManagementUnit: Boolean = false) : RealmObject(), UserSession {

    val labelText: String?
        get() = label


    val numberText: String?
        get() = number


    val physicalUnitIdText: String?
        get() = physicalUnitId


    val fullNameText: String?
        get() = fullName


    val isManagementUnitText: Boolean
        get() = isManagementUnit


    val isSubUnitText: Boolean
        get() = isSubUnit


    /**
     * The session counts as remembered exactly when this unit is active.
     */
    override val isRemembered: Boolean
        get() = isActive
}
