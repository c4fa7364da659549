/*
 * Caches a bulletin board post type in Realm, filled from JSON fields such as Id, Name,
 * PostPermission and RequiresApproval, and exposes each mapped field through a getter. cacheKey is
 * the only field the class lets callers change afterwards, while visible drives isRemembered and
 * serverId serves as fallback.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

@Suppress("unused")
open class BulletinBoardPostType(
    localId: String = UUID.randomUUID().toString(),
    visible: Boolean = false,
    editable: Boolean = false,
    serverId: String? = null,
    cacheKey: String? = null,
    allowPhotos: Int? = null,
    defaultPostDays: Int? = null,
    description: String? = null,
    instructions: String? = null,
    maximumPostDays: Int? = null,
    name: String? = null,
    typeId: String? = null,
    postPermission: Int? = null,
    threaded: Boolean = false,
    requiresApproval: Boolean = false
) : RealmObject(), UserSession {

    override var localId: String = localId

    private var visible: Boolean = visible

    private var editable: Boolean = editable

    /**
     * Server id from JSON Id; fallback returns it, so fallback stays null until the server
     * supplies one.
     */
    @SerializedName(value = "Id")
    override var serverId: String? = serverId

    /**
     * Expose(serialize = false) keeps cacheKey out of Gson output only when the Gson instance is
     * built to honour Expose; otherwise the annotation is ignored.
     */
    @Expose(serialize = false)
    private var cacheKey: String? = cacheKey

    @SerializedName(value = "AllowPhotos")
    private var allowPhotos: Int? = allowPhotos

    @SerializedName(value = "DefaultPostDays")
    private var defaultPostDays: Int? = defaultPostDays

    @SerializedName(value = "Description")
    private var description: String? = description

    @SerializedName(value = "Instructions")
    private var instructions: String? = instructions

    @SerializedName(value = "MaximumPostDays")
    private var maximumPostDays: Int? = maximumPostDays

    @SerializedName(value = "Name")
    private var name: String? = name

    @SerializedName(value = "TypeId")
    private var typeId: String? = typeId

    /**
     * Raw permission code; BulletinBoardPostPermission.fromId turns it into an enum and maps
     * unknown codes to RESIDENT_AND_STUFF.
     */
    @SerializedName(value = "PostPermission")
    private var postPermission: Int? = postPermission

    @SerializedName(value = "IsThreaded")
    private var threaded: Boolean = threaded

    @SerializedName(value = "RequiresApproval")
    private var requiresApproval: Boolean = requiresApproval

    override val fallback: String? get() {
        return serverId
    }

    /**
     * Reports the visible flag, which has no SerializedName and defaults to false.
     */
    override val isRemembered: Boolean get() {
        return visible
    }

    fun getAllowPhotosValue(): Int? {
        return allowPhotos
    }

    fun getDefaultPostDaysValue(): Int? {
        return defaultPostDays
    }

    fun getDescriptionValue(): String? {
        return description
    }

    fun getInstructionsValue(): String? {
        return instructions
    }

    fun getMaximumPostDaysValue(): Int? {
        return maximumPostDays
    }

    fun getNameValue(): String? {
        return name
    }

    fun getPostPermissionValue(): Int? {
        return postPermission
    }

    fun isRequiresApprovalValue(): Boolean {
        return requiresApproval
    }

    fun getTypeIdValue(): String? {
        return typeId
    }

    fun getCacheKeyValue(): String? {
        return cacheKey
    }

    /**
     * Realm allows this change on a managed object only inside a write transaction; on an
     * unmanaged instance it is a plain field write.
     */
    fun setCacheKeyValue(cacheKey: String?) {
        this.cacheKey = cacheKey
    }

    fun isThreadedValue(): Boolean {
        return threaded
    }

}
