/*
 * Models one event log entry in memory, built either from explicit values or from an Event2
 * through the secondary constructor. Text assigned to rawData is split by its setter into five
 * derived fields, and the init block runs that setter once with the constructor's rawData. Callers
 * read values through explicit get and is methods, which coexist with the properties because each
 * property getter is either renamed or not generated.
 */
package com.welravia.mainapp.eventlog.model

import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

class EventLogEntry(
    localId: String = UUID.randomUUID().toString(),
    enabled: Boolean = false,
    priority: Int? = null,
    name: String? = null,
    propertyId: String? = null,
    rawData: String? = null,
    createdAt: Date? = null,
    typeId: Int? = null,
    authorizationEnabled: Boolean = false,
    authorized: Boolean = false,
    authorizationDate: Date? = null,
    authorizedName: String? = null
) : Identifiable, Activatable{

    /**
     * Set once and also returned as id, so an entry built without a localId gets a random UUID.
     */
    val localId: String = localId
    override val id: String get() = localId
    /**
     * The JvmName renames the generated getter; without it, getName() below would have the same
     * JVM signature and fail to compile.
     */
    @get:JvmName("nameValue") var name: String? = name
    /**
     * Private properties get no generated getter, so isActive() and the other is-methods read them
     * without a clash.
     */
    private var enabled = enabled
    @get:JvmName("propertyIdValue") var propertyId: String? = propertyId
    @get:JvmName("createdAtValue") var createdAt: Date? = createdAt
    @get:JvmName("priorityValue") var priority: Int? = priority
    @get:JvmName("authorizedNameValue") var authorizedName: String? = authorizedName
    @get:JvmName("typeIdValue") var typeId: Int? = typeId
    private var authorizationEnabled: Boolean = authorizationEnabled
    @get:JvmName("authorizationDateValue") var authorizationDate: Date? = authorizationDate
    private var authorized: Boolean = authorized

    /**
     * Arguments bind by position. Priority takes the type's iconTypeId, propertyId the location
     * description and typeId the numeric groupId. authorizationEnabled takes isAuthorizationEnabled, and
     * authorized, authorizationDate and authorizedName come from the first authorization. Enabled is true only for
     * unsynchronized events, and a non-numeric groupId makes toInt() throw.
     */
    constructor(blEventLog: Event2) : this(
        blEventLog.token,
        blEventLog.isRemembered,
        blEventLog.type?.iconTypeId,
        blEventLog.type?.descriptionShort,
        blEventLog.location?.description,
        blEventLog.openComment,
        blEventLog.openDate,
        blEventLog.type?.groupId?.toInt(),
        blEventLog.type?.isAuthorizationEnabled ?: false,
        blEventLog.authorizations?.firstOrNull()?.authorized ?: false,
        blEventLog.authorizations?.firstOrNull()?.authorizationDate,
        blEventLog.authorizations?.firstOrNull()?.authorizedName
    )

    // The text after ":" holds up to five "|"-separated parts, trimmed into the fields below
    @get:JvmName("rawDataValue") var rawData: String? = null
        set(rawData) {
            field = rawData
            // substringAfter returns the whole string when no ":" is present. For example, "E: 12
            // | North | Leak | Staff" gives sourceId "12", groupName "North", category "Leak",
            // audienceName "Staff" and note null. A null rawData nulls all five, and any parts
            // past the fifth are dropped.
            val parts = rawData?.substringAfter(":")?.split("|")
            sourceId = parts?.getOrNull(0)?.trim()
            groupName = parts?.getOrNull(1)?.trim()
            category = parts?.getOrNull(2)?.trim()
            audienceName = parts?.getOrNull(3)?.trim()
            note = parts?.getOrNull(4)?.trim()
        }

    override fun isActive(): Boolean {
        return enabled
    }

    /**
     * Each getter returns the stored reference, so a caller can mutate a returned Date in place.
     */
    fun getAuthorizationDate(): Date? {
        return authorizationDate
    }

    fun getAuthorizedName(): String? {
        return authorizedName
    }

    fun getTypeId(): Int? {
        return typeId
    }

    fun getPriority(): Int? {
        return priority
    }

    fun getPropertyId(): String? {
        return propertyId
    }

    fun getAudienceName(): String? {
        return audienceName
    }

    fun getNote(): String? {
        return note
    }

    fun getGroupName(): String? {
        return groupName
    }

    fun getSourceId(): String? {
        return sourceId
    }

    fun getCategory(): String? {
        return category
    }

    fun getRawData(): String? {
        return rawData
    }

    fun getCreatedAt(): Date? {
        return createdAt
    }

    fun getName(): String? {
        return name
    }

    fun isAuthorizationEnabled(): Boolean {
        return authorizationEnabled
    }

    fun isAuthorized(): Boolean {
        return authorized
    }

    /**
     * Only the rawData setter fills these five. Kotlin runs initializers in textual order, so
     * their nulls come before the init block below, and moving that block above them would wipe
     * the parsed values.
     */
    @get:JvmName("audienceNameValue") var audienceName: String? = null
    @get:JvmName("noteValue") var note: String? = null
    @get:JvmName("groupNameValue") var groupName: String? = null
    @get:JvmName("sourceIdValue") var sourceId: String? = null
    @get:JvmName("categoryValue") var category: String? = null

    /**
     * The unqualified rawData here is the constructor parameter, so this line sends it through the
     * parsing setter.
     */
    init {
        this.rawData = rawData
    }
}
