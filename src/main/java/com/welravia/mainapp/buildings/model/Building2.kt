/*
 * Holds one building's record as a Realm-persisted object that also serves as a UserSession. The
 * constructor takes every value as a parameter, and the init block copies each one into its
 * backing field through the matching setter, so a new instance gets a fresh random localId unless
 * one is passed. The @SerializedName keys on the fields map them to and from JSON. The session
 * members read existing fields: isRemembered reads dirty, token3 reads localId and fallback reads
 * id. Each ...Value method and isCanLoginFlag only forwards to the plain accessor of its field.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * The constructor parameters share names with the fields but are not properties; they are read
 * only in the init block. The fields are declared above init, so they start as null or false and
 * are then overwritten. The default localId is a new UUID string per call, so instances built
 * without one each get their own random value.
 */
open class Building2(id: String? = null, localId: String = UUID.randomUUID().toString(), dirty: Boolean = false, active: Boolean = false, verified: Boolean = false, city: String? = null, country: String? = null, loginId: String? = null, name: String? = null, phone: String? = null, photo: PhotoRecord? = null, state: String? = null, statistics: BuildingCounts? = null, address: String? = null,
                      postalCode: String? = null, unitId: Int? = null, occupancy: String? = null, userId: String? = null, canLogin: Boolean = false) : RealmObject(), UserSession {
    @SerializedName("State")
    private var state: String? = null
    @SerializedName("Name")
    private var name: String? = null
    @SerializedName("Statistics")
    private var statistics: BuildingCounts? = null
    @SerializedName("Id")
    override var id: String? = null
    /**
     * This local identifier is separate from the server id. token3 returns it and setToken
     * replaces it.
     */
    override var localId: String? = null
    private var active: Boolean = false
    @SerializedName("ZipCode")
    private var postalCode: String? = null
    @SerializedName("UnitId")
    private var unitId: Int? = null
    @SerializedName("Photo")
    private var photo: PhotoRecord? = null
    @SerializedName("LoginId")
    private var loginId: String? = null
    @SerializedName("Occupancy")
    private var occupancy: String? = null
    private var verified: Boolean = false
    @SerializedName("CanLogin")
    private var canLogin: Boolean = false
    @SerializedName("UserId")
    override var userId: String? = null
    @SerializedName("StreetAddress")
    private var address: String? = null
    @SerializedName("City")
    private var city: String? = null
    private var dirty: Boolean = false
    @SerializedName("Country")
    private var country: String? = null
    @SerializedName("Phone")
    private var phone: String? = null

    /**
     * Every setter called here only assigns its field, so the order of these calls does not change
     * the result.
     */
    init {
        this.setId(id)
        this.setLocalId(localId)
        this.setDirty(dirty)
        this.setActive(active)
        this.setVerified(verified)
        this.setCity(city)
        this.setCountry(country)
        this.setLoginId(loginId)
        this.setName(name)
        this.setPhone(phone)
        this.setPhoto(photo)
        this.setState(state)
        this.setStatistics(statistics)
        this.setAddress(address)
        this.setPostalCode(postalCode)
        this.setUnitId(unitId)
        this.setOccupancy(occupancy)
        this.setUserId(userId)
        this.setCanLogin(canLogin)
    }

    /**
     * The property userId already generates JVM methods named getUserId and setUserId, so this
     * function is renamed to setUserIdOf on the JVM to avoid a signature clash; Kotlin callers
     * still write setUserId.
     */
    @JvmName("setUserIdOf") fun setUserId(s: String?) {
        this.userId = s
    }

    fun setCountry(s: String?) {
        this.country = s
    }

    fun setUnitId(num: Int?) {
        this.unitId = num
    }

    fun isVerified(): Boolean {
        return this.verified
    }

    fun setVerified(z: Boolean) {
        this.verified = z
    }

    fun getCity(): String? {
        return this.city
    }

    fun getStatistics(): BuildingCounts? {
        return this.statistics
    }

    fun getLoginId(): String? {
        return this.loginId
    }

    fun setCity(s: String?) {
        this.city = s
    }

    fun getPhoto(): PhotoRecord? {
        return this.photo
    }

    fun setCanLogin(z: Boolean) {
        this.canLogin = z
    }

    /**
     * A building counts as remembered exactly when its dirty flag is set, so setDirty(true) makes
     * this true.
     */
    override val isRemembered: Boolean get() {
        return isDirty()
    }

    fun setState(s: String?) {
        this.state = s
    }

    fun getUnitId(): Int? {
        return this.unitId
    }

    fun setPhoto(photoRecord: PhotoRecord?) {
        this.photo = photoRecord
    }

    fun setStatistics(buildingCounts: BuildingCounts?) {
        this.statistics = buildingCounts
    }

    fun isCanLogin(): Boolean {
        return this.canLogin
    }

    /**
     * This is null only if null was passed for localId or later set through setLocalId; otherwise
     * it holds the UUID chosen at construction.
     */
    override val token3: String? get() {
        return getLocalId()
    }

    fun isCanLoginFlag(): Boolean {
        return isCanLogin()
    }

    fun getCityValue(): String? {
        return getCity()
    }

    fun getCountryValue(): String? {
        return getCountry()
    }

    fun getLoginIdValue(): String? {
        return getLoginId()
    }

    /**
     * Renamed on the JVM for the same reason as setUserIdOf, since localId is an overriding
     * property with its own generated accessors.
     */
    @JvmName("setLocalIdOf") fun setLocalId(str: String?) {
        this.localId = str
    }

    fun getNameValue(): String? {
        return getName()
    }

    @JvmName("getLocalIdOf") fun getLocalId(): String? {
        return this.localId
    }

    fun setAddress(s: String?) {
        this.address = s
    }

    fun getAddress(): String? {
        return this.address
    }

    fun getOccupancyValue(): String? {
        return getOccupancy()
    }

    /**
     * The id property already generates getId on the JVM, hence the JvmName.
     */
    @JvmName("getIdOf") fun getId(): String? {
        return this.id
    }

    @JvmName("getUserIdOf") fun getUserId(): String? {
        return this.userId
    }

    fun getPhoneValue(): String? {
        return getPhone()
    }

    fun isActive(): Boolean {
        return this.active
    }

    /**
     * This overwrites localId, so token3 returns str afterwards.
     */
    fun setToken(str: String) {
        setLocalId(str)
    }

    fun getPhotoValue(): PhotoRecord? {
        return getPhoto()
    }

    @JvmName("setIdOf") fun setId(str: String?) {
        this.id = str
    }

    fun getStateValue(): String? {
        return getState()
    }

    fun isDirty(): Boolean {
        return this.dirty
    }

    fun getStatisticsValue(): BuildingCounts? {
        return getStatistics()
    }

    fun setDirty(z: Boolean) {
        this.dirty = z
    }

    /**
     * The JSON key is StreetAddress, while the field and its plain accessors use address.
     */
    fun getStreetAddressValue(): String? {
        return getAddress()
    }

    fun setActive(z: Boolean) {
        this.active = z
    }

    fun setPhone(s: String?) {
        this.phone = s
    }

    fun getUnitIdValue(): Int? {
        return getUnitId()
    }

    fun setName(str: String?) {
        this.name = str
    }

    fun getUserIdValue(): String? {
        return getUserId()
    }

    fun getName(): String? {
        return this.name
    }

    fun getState(): String? {
        return this.state
    }

    /**
     * The JSON key is ZipCode, while the field is postalCode; this and getPostalCode return the
     * same value.
     */
    fun getZipCodeValue(): String? {
        return getPostalCode()
    }

    fun getPostalCode(): String? {
        return this.postalCode
    }

    fun setLoginId(s: String?) {
        this.loginId = s
    }

    fun isVerifiedValue(): Boolean {
        return isVerified()
    }

    fun getPhone(): String? {
        return this.phone
    }

    /**
     * This writes through setVerified, so isVerified and isVerifiedValue both see the new value.
     */
    fun setVerifiedValue(z: Boolean) {
        setVerified(z)
    }

    fun setPostalCode(s: String?) {
        this.postalCode = s
    }

    fun setOccupancy(s: String?) {
        this.occupancy = s
    }

    fun getCountry(): String? {
        return this.country
    }

    fun getOccupancy(): String? {
        return this.occupancy
    }

    /**
     * This falls back to the server id, which stays null until set. It can be null while token3
     * still has a value.
     */
    override val fallback: String? get() {
        return getId()
    }
}
