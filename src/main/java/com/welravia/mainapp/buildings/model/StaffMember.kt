/*
 * Stores a staff member's contact, name, photo and permission data as a Realm object that also
 * implements UserSession. Values arrive either through the constructor, whose init block pushes
 * each parameter through its setter, or through Gson using the @SerializedName keys on the fields.
 * The session members are computed from fields: isRemembered from dirty, token3 from localId and
 * fallback from the server id. The ...Value methods simply forward to the plain getters, so either
 * form returns the same data.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Parameter num feeds sortOrder, whose JSON key is SortOrder, through setSortOrder in init; it is
 * the only parameter whose name differs from its field. The default localId is a fresh UUID string
 * for each construction.
 */
open class StaffMember(localId: String = UUID.randomUUID().toString(), dirty: Boolean = false, active: Boolean = false, id: String? = null, authority: Int? = null, cellPhone: String? = null, emailAddress: String? = null, fax: String? = null, firstName: String? = null, fullName: String? = null, homePhone: String? = null, readOnly: Boolean = false,
                       lastName: String? = null, photo: PhotoRecord? = null, workPhone: String? = null, iconId: Int? = null, title: String? = null, num: Int? = null) : RealmObject(), UserSession {
    @SerializedName("EmailAddress")
    private var emailAddress: String? = null
    @SerializedName("CellPhone")
    private var cellPhone: String? = null
    private var active: Boolean = false
    private var dirty: Boolean = false
    override var localId: String? = null
    @SerializedName("IconId")
    private var iconId: Int? = null
    @SerializedName("Authority")
    private var authority: Int? = null
    @SerializedName("SortOrder")
    private var sortOrder: Int? = null
    @SerializedName("FirstName")
    private var firstName: String? = null
    @SerializedName("Fax")
    private var fax: String? = null
    @SerializedName("Id")
    override var id: String? = null
    @SerializedName("FullName")
    private var fullName: String? = null
    @SerializedName("Photo")
    private var photo: PhotoRecord? = null
    @SerializedName("WorkPhone")
    private var workPhone: String? = null
    @SerializedName("HomePhone")
    private var homePhone: String? = null
    /**
     * The JSON key is IsReadOnly, while the field and its accessors use readOnly.
     */
    @SerializedName("IsReadOnly")
    private var readOnly: Boolean = false
    @SerializedName("LastName")
    private var lastName: String? = null
    @SerializedName("Title")
    private var title: String? = null

    /**
     * Each setter here only assigns its field, so call order does not matter; sortOrder is set
     * last, from num.
     */
    init {
        setLocalId(localId)
        setDirty(dirty)
        setActive(active)
        setId(id)
        setAuthority(authority)
        setCellPhone(cellPhone)
        setEmailAddress(emailAddress)
        setFax(fax)
        setFirstName(firstName)
        setFullName(fullName)
        setHomePhone(homePhone)
        setReadOnly(readOnly)
        setLastName(lastName)
        setPhoto(photo)
        setWorkPhone(workPhone)
        setIconId(iconId)
        setTitle(title)
        setSortOrder(num)
    }

    fun getIconId(): Int? {
        return this.iconId
    }

    fun getEmailAddress(): String? {
        return this.emailAddress
    }

    fun getPhoto(): PhotoRecord? {
        return this.photo
    }

    fun getFirstName(): String? {
        return this.firstName
    }

    fun setTitle(s: String?) {
        this.title = s
    }

    fun setReadOnly(z: Boolean) {
        this.readOnly = z
    }

    fun setLastName(s: String?) {
        this.lastName = s
    }

    fun setEmailAddress(s: String?) {
        this.emailAddress = s
    }

    fun isReadOnly(): Boolean {
        return this.readOnly
    }

    /**
     * This is true exactly when the dirty flag is true.
     */
    override val isRemembered: Boolean get() {
        return isDirty()
    }

    fun getTitle(): String? {
        return this.title
    }

    fun setFirstName(s: String?) {
        this.firstName = s
    }

    fun setIconId(num: Int?) {
        this.iconId = num
    }

    fun setPhoto(photoRecord: PhotoRecord?) {
        this.photo = photoRecord
    }

    fun getLastName(): String? {
        return this.lastName
    }

    /**
     * This returns the local id, a random UUID by default; setToken or setLocalId changes what it
     * returns.
     */
    override val token3: String? get() {
        return getLocalId()
    }

    fun getHomePhone(): String? {
        return this.homePhone
    }

    fun getAuthorityValue(): Int? {
        return getAuthority()
    }

    fun getCellPhone(): String? {
        return this.cellPhone
    }

    fun getCellPhoneValue(): String? {
        return getCellPhone()
    }

    fun getEmailAddressValue(): String? {
        return getEmailAddress()
    }

    fun setWorkPhone(s: String?) {
        this.workPhone = s
    }

    fun getFaxValue(): String? {
        return getFax()
    }

    /**
     * Renamed on the JVM because the overriding property localId already generates setLocalId;
     * Kotlin code still calls setLocalId. getLocalIdOf and getIdOf are renamed for the same
     * reason.
     */
    @JvmName("setLocalIdOf") fun setLocalId(str: String?) {
        this.localId = str
    }

    fun getFirstNameValue(): String? {
        return getFirstName()
    }

    @JvmName("getLocalIdOf") fun getLocalId(): String? {
        return this.localId
    }

    fun getFullNameValue(): String? {
        return getFullName()
    }

    @JvmName("getIdOf") fun getId(): String? {
        return this.id
    }

    fun getHomePhoneValue(): String? {
        return getHomePhone()
    }

    fun isActive(): Boolean {
        return this.active
    }

    fun setAuthority(num: Int?) {
        this.authority = num
    }

    /**
     * Token and local id are one field here: after setToken(str), both getLocalId and token3
     * return str, and the earlier value is gone.
     */
    fun setToken(str: String) {
        setLocalId(str)
    }

    fun getIconIdValue(): Int? {
        return getIconId()
    }

    @JvmName("setIdOf") fun setId(str: String?) {
        this.id = str
    }

    fun getFax(): String? {
        return this.fax
    }

    fun getLastNameValue(): String? {
        return getLastName()
    }

    fun isDirty(): Boolean {
        return this.dirty
    }

    fun getPhotoValue(): PhotoRecord? {
        return getPhoto()
    }

    fun setDirty(z: Boolean) {
        this.dirty = z
    }

    /**
     * This stays null unless num or the JSON key SortOrder supplies a value.
     */
    fun getSortOrderValue(): Int? {
        return getSortOrder()
    }

    fun setActive(z: Boolean) {
        this.active = z
    }

    fun getFullName(): String? {
        return this.fullName
    }

    fun getTitleValue(): String? {
        return getTitle()
    }

    fun getWorkPhoneValue(): String? {
        return getWorkPhone()
    }

    fun setCellPhone(s: String?) {
        this.cellPhone = s
    }

    fun isReadOnlyValue(): Boolean {
        return isReadOnly()
    }

    /**
     * This is a nullable Int taken from the JSON key Authority; no range is checked when it is
     * set.
     */
    fun getAuthority(): Int? {
        return this.authority
    }

    /**
     * This is the server id from the JSON Id. It is null for instances built without one, even
     * though token3 still returns a value.
     */
    override val fallback: String? get() {
        return getId()
    }

    fun setFax(s: String?) {
        this.fax = s
    }

    fun getWorkPhone(): String? {
        return this.workPhone
    }

    fun setSortOrder(num: Int?) {
        this.sortOrder = num
    }

    fun getSortOrder(): Int? {
        return this.sortOrder
    }

    fun setFullName(s: String?) {
        this.fullName = s
    }

    fun setHomePhone(s: String?) {
        this.homePhone = s
    }
}
