package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.UUID

open class Amenity2: RealmObject, UserSession {

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString()
    override val token3: String get() {
        return localId
    }
    fun setToken(value: String) {
        localId = value
    }

    @SerializedName("id")
    override var id: String? = null
    /**
     * Returns the id from the JSON "id" key, not the local id.
     */
    override val fallback: String? get() {
        return id
    }

    /**
     * Reports whether the amenity was created on this device.
     */
    override val isRemembered: Boolean get() {
        return isLocallyCreated
    }

    @SerializedName("name")
    var name: String? = null

    @SerializedName("instructions")
    var instructions: String? = null

    @SerializedName("isActive")
    var isActive: Boolean = false

    @SerializedName(value = "operationalHours")
    var operationalHours: RealmList<OperationalHours>? = null

    @SerializedName(value = "liabilityWaiver")
    var liabilityWaiver: AmenityLiabilityWaiver? = null

    @SerializedName(value = "isLiabilityWaiverRequired")
    var isLiabilityWaiverRequired: Boolean = false

    // --- The following fields are not serialized
    @Expose(serialize = false)
    var isLocallyCreated: Boolean = false

    @Expose(serialize = false)
    open var isDirty: Boolean = false

    @Expose(serialize = false)
    var isPendingUpload: Boolean = false

    @SerializedName("allowsResidentBlobUpload")
    var allowsResidentBlobUpload: Boolean = false

    @SerializedName("blobs")
    var blobs: RealmList<AmenityDocument>? = null

    @SerializedName("paymentCategory")
    var paymentCategory: AmenityFee? = null

    @SerializedName("isPaymentRequired")
    var isPaymentRequired: Boolean = false

    @SerializedName("allowsMultidayReservations")
    var allowsMultidayReservations: Boolean = false

    @SerializedName("checkInTime")
    var checkInTime: String? = null

    @SerializedName("checkOutTime")
    var checkOutTime: String? = null

    @SerializedName("maxDaysPerReservation")
    var maxDaysPerReservation: Int? = null

    /**
     * Realm needs a no-arg constructor. This one resets every field to the same default as its
     * initializer and draws a new local id.
     */
    constructor() {
        localId = UUID.randomUUID().toString()
        id = null
        isLocallyCreated = false
        name = null
        instructions = null
        isActive = false
        operationalHours = null
        liabilityWaiver = null
        isLiabilityWaiverRequired = false
        isDirty = false
        allowsResidentBlobUpload = false
        isPendingUpload = false
        blobs = null
        paymentCategory = null
        isPaymentRequired = false
        allowsMultidayReservations = false
        checkInTime = null
        checkOutTime = null
        maxDaysPerReservation = null
    }

    /**
     * Amenity2() with no arguments resolves to the no-arg constructor above, because Kotlin
     * prefers a call that uses no default values. Pass at least one argument to reach this one.
     */
    constructor(
        localId: String = UUID.randomUUID().toString(),
        id: String? = null,
        isLocallyCreated: Boolean = false,
        isDirty: Boolean = false,
        isPendingUpload: Boolean = false,
        name: String? = null,
        instructions: String? = null,
        isActive: Boolean = false,
        operationalHours: RealmList<OperationalHours>? = null,
        liabilityWaiver: AmenityLiabilityWaiver? = null,
        isLiabilityWaiverRequired: Boolean = false,
        allowsResidentBlobUpload: Boolean = false,
        blobs: RealmList<AmenityDocument>? = null,
        paymentCategory: AmenityFee? = null,
        isPaymentRequired: Boolean = false,
        allowsMultidayReservations: Boolean = false,
        checkInTime: String? = null,
        checkOutTime: String? = null,
        maxDaysPerReservation: Int? = null
    ) {
        this.localId = localId
        this.id = id
        this.isLocallyCreated = isLocallyCreated
        this.isDirty = isDirty
        this.name = name
        this.instructions = instructions
        this.isActive = isActive
        this.operationalHours = operationalHours
        this.liabilityWaiver = liabilityWaiver
        this.isLiabilityWaiverRequired = isLiabilityWaiverRequired
        this.allowsResidentBlobUpload = allowsResidentBlobUpload
        this.isPendingUpload = isPendingUpload
        this.blobs = blobs
        this.paymentCategory = paymentCategory
        this.isPaymentRequired = isPaymentRequired
        this.allowsMultidayReservations = allowsMultidayReservations
        this.checkInTime = checkInTime
        this.checkOutTime = checkOutTime
        this.maxDaysPerReservation = maxDaysPerReservation
    }

    /**
     * True only when isLocallyCreated and isDirty are both false.
     */
    fun isBookable(): Boolean {
        return !isRemembered && !isDirty
    }

    val categoryColor: AmenityFee? get() = paymentCategory
    val typeDescription: AmenityLiabilityWaiver? get() = liabilityWaiver
    @set:JvmName("setPendingUploadValue") var pendingUpload: Boolean
        get() = isPendingUpload
        set(value) { isPendingUpload = value }
}
