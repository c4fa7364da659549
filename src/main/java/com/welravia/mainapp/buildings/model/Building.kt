/*
 * Holds one building's address, contact details, feature flags, modules and time zone as an
 * immutable value with a local identity. The primary constructor gives every property a default,
 * and the secondary one builds an instance from a Building3 by mapping the nested company, photo
 * and module objects through their own constructors. The Identifiable id is the local id, not the
 * remote one. Equality, hashing and text output cover all constructor properties, so two instances
 * match only when their local ids and all their settings agree.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.modules.model.Module
import com.google.android.gms.maps.model.LatLng
import java.util.TimeZone
import java.util.UUID

/**
 * localId defaults to a fresh random UUID. Two Buildings made without passing a localId therefore
 * never compare equal, even when every other value matches, because equals checks id first.
 */
class Building @JvmOverloads constructor(
    private val localId: String = UUID.randomUUID().toString(),
    val remoteId: String? = null,
    val address: String? = null,
    val city: String? = null,
    val country: String? = null,
    val isAllowedToChangeMaintenanceRequestStatus: Boolean = false,
    val isAllowedToSubmitMaintenanceRequests: Boolean = false,
    val isBulletinBoardModuleActive: Boolean = false,
    val isDoorModuleActive: Boolean = false,
    val isMaintRequestConfirmationMessageLineActive: Boolean = false,
    val isMaintRequestResidentPhoneRequired: Boolean = false,
    val isMaintRequestUrgencyFieldActive: Boolean = false,
    val latitude: String? = null,
    val longitude: String? = null,
    val maintRequestConfirmationMessageLineText: String? = null,
    val managementCompany: ManagementCompany? = null,
    val name: String? = null,
    val pte: Int? = null,
    val phoneNumber: String? = null,
    val photo: LocalPhoto? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val allowResidentsToAddRepairRequestPhotos: Boolean = false,
    val allowResidentsToDeleteRepairRequestPhotos: Boolean = false,
    val mobileModules: List<Module>? = null,
    val isUpdatingContactInfoAllowed: Boolean = false,
    val currencyCode: String? = null,
    val useInternationalPhoneFormat: Boolean = false,
    val timeZone: TimeZone = CalendarUtils.utcTimeZone,
    val postingDisclaimerText: String? = null
) : Identifiable {

    /**
     * The old object's id becomes remoteId, while its localId carries over unchanged. Nullable
     * nested values stay null, and a non-null module list is converted element by element in
     * order. A null timeZoneCode falls back to the device default zone rather than the primary
     * constructor's UTC default. Under java.util.TimeZone, a code that is not recognized yields
     * GMT instead of failing.
     */
    constructor(blBuildingOld: com.welravia.mainapp.buildings.model.Building3) :
            this(
                localId = blBuildingOld.localId,
                remoteId = blBuildingOld.id,
                address = blBuildingOld.address,
                city = blBuildingOld.city,
                country = blBuildingOld.country,
                isAllowedToChangeMaintenanceRequestStatus = blBuildingOld.isAllowedToChangeMaintenanceRequestStatus,
                isAllowedToSubmitMaintenanceRequests = blBuildingOld.isAllowedToSubmitMaintenanceRequests,
                isBulletinBoardModuleActive = blBuildingOld.isBulletinBoardModuleActive,
                isDoorModuleActive = blBuildingOld.isDoorModuleActive,
                isMaintRequestConfirmationMessageLineActive = blBuildingOld.isMaintRequestConfirmationMessageLineActive,
                isMaintRequestResidentPhoneRequired = blBuildingOld.isMaintRequestResidentPhoneRequired,
                isMaintRequestUrgencyFieldActive = blBuildingOld.isMaintRequestUrgencyFieldActive,
                latitude = blBuildingOld.latitude,
                longitude = blBuildingOld.longitude,
                maintRequestConfirmationMessageLineText = blBuildingOld.maintRequestConfirmationMessageLineText,
                managementCompany = blBuildingOld.managementCompany?.let(::ManagementCompany),
                name = blBuildingOld.name,
                pte = blBuildingOld.pte,
                phoneNumber = blBuildingOld.phoneNumber,
                photo = blBuildingOld.photo?.let(::LocalPhoto),
                state = blBuildingOld.state,
                zipCode = blBuildingOld.zipCode,
                allowResidentsToAddRepairRequestPhotos = blBuildingOld.allowResidentsToAddRepairRequestPhotos,
                allowResidentsToDeleteRepairRequestPhotos = blBuildingOld.allowResidentsToDeleteRepairRequestPhotos,
                mobileModules = blBuildingOld.mobileModules?.map(::Module),
                isUpdatingContactInfoAllowed = blBuildingOld.isUpdatingContactInfoAllowed,
                currencyCode = blBuildingOld.currencyCode,
                useInternationalPhoneFormat = blBuildingOld.useInternationalPhoneFormat,
                timeZone = blBuildingOld.timeZoneCode?.let(TimeZone::getTimeZone) ?: TimeZone.getDefault(),
                postingDisclaimerText = blBuildingOld.residentPostingDisclaimerText
            )

    /**
     * Identity is local, so a building fetched again with a new localId counts as a different item
     * even if remoteId matches.
     */
    override val id: String
        get() = localId

    /**
     * A module matches when its remoteId equals the type's id. A null module list and an empty
     * list both give false, the first through the elvis operator and the second because any finds
     * nothing.
     */
    fun hasModuleOfType(type: Module.Type) = mobileModules?.any { it.remoteId == type.id } ?: false

    fun hasDeliveryModule() = hasModuleOfType(Module.Type.DELIVERY)

    val coordinates: LatLng?
        get() = latitude.ifNotBlank { lat ->
            longitude.ifNotBlank { lng ->
                LatLng(lat.toDouble(), lng.toDouble())
            }
        }

    /**
     * Checks the cheap cases first: the same reference, then the type. After that it compares each
     * property in constructor order and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Building) return false

        // id is localId, so this comparison alone separates copies of one remote building that
        // were created with different local ids.
        if (id != other.id) return false
        if (remoteId != other.remoteId) return false
        if (address != other.address) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (isAllowedToChangeMaintenanceRequestStatus != other.isAllowedToChangeMaintenanceRequestStatus) return false
        if (isAllowedToSubmitMaintenanceRequests != other.isAllowedToSubmitMaintenanceRequests) return false
        if (isBulletinBoardModuleActive != other.isBulletinBoardModuleActive) return false
        if (isDoorModuleActive != other.isDoorModuleActive) return false
        if (isMaintRequestConfirmationMessageLineActive != other.isMaintRequestConfirmationMessageLineActive) return false
        if (isMaintRequestResidentPhoneRequired != other.isMaintRequestResidentPhoneRequired) return false
        if (isMaintRequestUrgencyFieldActive != other.isMaintRequestUrgencyFieldActive) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (maintRequestConfirmationMessageLineText != other.maintRequestConfirmationMessageLineText) return false
        // Nested values use their own equals. If ManagementCompany or LocalPhoto do not override
        // it, instances with the same content would still differ here.
        if (managementCompany != other.managementCompany) return false
        if (name != other.name) return false
        if (pte != other.pte) return false
        if (phoneNumber != other.phoneNumber) return false
        if (photo != other.photo) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false
        if (allowResidentsToAddRepairRequestPhotos != other.allowResidentsToAddRepairRequestPhotos) return false
        if (allowResidentsToDeleteRepairRequestPhotos != other.allowResidentsToDeleteRepairRequestPhotos) return false
        // List equality is ordered, so the same modules in a different order make the buildings
        // unequal.
        if (mobileModules != other.mobileModules) return false
        if (isUpdatingContactInfoAllowed != other.isUpdatingContactInfoAllowed) return false
        if (currencyCode != other.currencyCode) return false
        if (useInternationalPhoneFormat != other.useInternationalPhoneFormat) return false
        // Compared with TimeZone.equals, which also looks at the zone's id. Two zones with the
        // same offset but different ids therefore differ.
        if (timeZone != other.timeZone) return false
        if (postingDisclaimerText != other.postingDisclaimerText) return false

        return true
    }

    /**
     * Must stay consistent with equals. It combines the same properties in the same order using
     * the multiply-by-31 pattern, where a null contributes 0 and a Boolean contributes 1 or 0. For
     * example, an id hash of 5 with a null remoteId gives 31 * 5 + 0 = 155 after two steps. Int
     * overflow wraps silently, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (if (isAllowedToChangeMaintenanceRequestStatus) 1 else 0)
        result = 31 * result + (if (isAllowedToSubmitMaintenanceRequests) 1 else 0)
        result = 31 * result + (if (isBulletinBoardModuleActive) 1 else 0)
        result = 31 * result + (if (isDoorModuleActive) 1 else 0)
        result = 31 * result + (if (isMaintRequestConfirmationMessageLineActive) 1 else 0)
        result = 31 * result + (if (isMaintRequestResidentPhoneRequired) 1 else 0)
        result = 31 * result + (if (isMaintRequestUrgencyFieldActive) 1 else 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (maintRequestConfirmationMessageLineText?.hashCode() ?: 0)
        result = 31 * result + (managementCompany?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (pte?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (if (allowResidentsToAddRepairRequestPhotos) 1 else 0)
        result = 31 * result + (if (allowResidentsToDeleteRepairRequestPhotos) 1 else 0)
        // The list hash depends on element order and on each Module's hashCode, matching the
        // ordered list comparison in equals.
        result = 31 * result + (mobileModules?.hashCode() ?: 0)
        result = 31 * result + (if (isUpdatingContactInfoAllowed) 1 else 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (if (useInternationalPhoneFormat) 1 else 0)
        // timeZone is non-null, so it is hashed directly without a null fallback.
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + (postingDisclaimerText?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, labelling id as localId because that is the value behind id. Nested
     * objects and the module list appear through their own toString output.
     */
    override fun toString(): String {
        return "Building(" +
                "localId=$id, " +
                "remoteId=$remoteId, " +
                "address=$address, " +
                "city=$city, " +
                "country=$country, " +
                "isAllowedToChangeMaintenanceRequestStatus=$isAllowedToChangeMaintenanceRequestStatus, " +
                "isAllowedToSubmitMaintenanceRequests=$isAllowedToSubmitMaintenanceRequests, " +
                "isBulletinBoardModuleActive=$isBulletinBoardModuleActive, " +
                "isDoorModuleActive=$isDoorModuleActive, " +
                "isMaintRequestConfirmationMessageLineActive=$isMaintRequestConfirmationMessageLineActive, " +
                "isMaintRequestResidentPhoneRequired=$isMaintRequestResidentPhoneRequired, " +
                "isMaintRequestUrgencyFieldActive=$isMaintRequestUrgencyFieldActive, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "maintRequestConfirmationMessageLineText=$maintRequestConfirmationMessageLineText, " +
                "managementCompany=$managementCompany, " +
                "name=$name, " +
                "pte=$pte, " +
                "phoneNumber=$phoneNumber, " +
                "photo=$photo, " +
                "state=$state, " +
                "zipCode=$zipCode, " +
                "allowResidentsToAddRepairRequestPhotos=$allowResidentsToAddRepairRequestPhotos, " +
                "allowResidentsToDeleteRepairRequestPhotos=$allowResidentsToDeleteRepairRequestPhotos, " +
                "mobileModules=$mobileModules, " +
                "isUpdatingContactInfoAllowed=$isUpdatingContactInfoAllowed, " +
                "currencyCode=$currencyCode, " +
                "useInternationalPhoneFormat=$useInternationalPhoneFormat, " +
                "timeZone=$timeZone, " +
                "postingDisclaimerText=$postingDisclaimerText" +
                ")"
    }
}
