/*
 * Persists a bulletin board category in Realm and fills its fields from JSON through Gson names,
 * then exposes them through read-only getter functions. Its UserSession members come from stored
 * state: fallback returns the server id and isRemembered returns the updated flag.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Only localId has a non-null default, a fresh random UUID, so instances built without arguments
 * get different ids.
 */
open class BulletinBoardCategory2(
    localId: String = UUID.randomUUID().toString(),
    updated: Boolean = false,
    created: Boolean = false,
    remoteId: String? = null,
    customerReference: String? = null,
    displayName: String? = null,
    active: Boolean = false,
    sortOrder: Int? = null
) : RealmObject(), UserSession {

    override var localId: String = localId

    private var updated: Boolean = updated

    private var created: Boolean = created

    @SerializedName(value = "Id")
    override var remoteId: String? = remoteId

    /**
     * JSON Name is stored here and returned by getNameValue, while JSON GroupName goes to
     * displayName and getGroupNameValue.
     */
    @SerializedName(value = "Name")
    private var customerReference: String? = customerReference

    @SerializedName(value = "GroupName")
    private var displayName: String? = displayName

    @SerializedName(value = "IsActive")
    private var active: Boolean = active

    @SerializedName(value = "SortOrder")
    private var sortOrder: Int? = sortOrder

    override val fallback: String? get() {
        return remoteId
    }

    override val isRemembered: Boolean get() {
        return updated
    }

    fun getGroupNameValue(): String? {
        return displayName
    }

    fun getNameValue(): String? {
        return customerReference
    }

    fun getSortOrderValue(): Int? {
        return sortOrder
    }

    fun isActiveValue(): Boolean {
        return active
    }

    companion object

}
