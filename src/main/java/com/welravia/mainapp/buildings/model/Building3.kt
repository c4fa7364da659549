/*
 * Describes one building as a Realm-persisted record that Gson fills from server JSON with
 * PascalCase keys, each mapped by its @SerializedName. The record links to one ManagementCompany2
 * object and a list of ModuleRecord entries, so Realm stores them as related objects. It also
 * implements UserSession, which exposes id, localId and isRemembered through that interface.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.UserSession
import com.welravia.mainapp.modules.model.ModuleRecord
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.UUID

open class Building3(
    override var localId: String = UUID.randomUUID().toString(),
    override var isRemembered: Boolean = false,
    var isVerified: Boolean = false,
    @SerializedName("Id") override var id: String? = null,
    @SerializedName("Address") var address: String? = null,
    @SerializedName("City") var city: String? = null,
    @SerializedName("Country") var country: String? = null,
    @SerializedName("IsAllowedToChangeMaintenanceRequestStatus") var isAllowedToChangeMaintenanceRequestStatus: Boolean = false,
    @SerializedName("IsAllowedToSubmitMaintenanceRequests") var isAllowedToSubmitMaintenanceRequests: Boolean = false,
    @SerializedName("IsBulletinBoardModuleActive") var isBulletinBoardModuleActive: Boolean = false,
    @SerializedName("IsDoorModuleActive") var isDoorModuleActive: Boolean = false,
    @SerializedName("IsMaintRequestConfirmationMessageLineActive") var isMaintRequestConfirmationMessageLineActive: Boolean = false,
    @SerializedName("IsMaintRequestResidentPhoneRequired") var isMaintRequestResidentPhoneRequired: Boolean = false,
    @SerializedName("IsMaintRequestUrgencyFieldActive") var isMaintRequestUrgencyFieldActive: Boolean = false,
    @SerializedName("Latitude") var latitude: String? = null,
    @SerializedName("Longitude") var longitude: String? = null,
    @SerializedName("MaintRequestConfirmationMessageLineText") var maintRequestConfirmationMessageLineText: String? = null,
    @SerializedName("ManagementCompany") var managementCompany: ManagementCompany2? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("PTE") var pte: Int? = null,
    @SerializedName("PhoneNumber") var phoneNumber: String? = null,
    @SerializedName("Photo") var photo: PhotoRecord? = null,
    @SerializedName("State") var state: String? = null,
    @SerializedName("ZipCode") var zipCode: String? = null,
    @SerializedName("AllowResidentsToAddRepairRequestPhotos") var allowResidentsToAddRepairRequestPhotos: Boolean = false,
    @SerializedName("AllowResidentsToDeleteRepairRequestPhotos") var allowResidentsToDeleteRepairRequestPhotos: Boolean = false,
    @SerializedName("MobileModules") var mobileModules: RealmList<ModuleRecord>? = null,
    @SerializedName("IsUpdatingContactInfoAllowed") var isUpdatingContactInfoAllowed: Boolean = false,
    @SerializedName("CurrencyCode") var currencyCode: String? = null,
    @SerializedName("UseInternationalPhoneFormat") var useInternationalPhoneFormat: Boolean = false,
    @SerializedName("TimeZoneCode") var timeZoneCode: String? = null,
    @SerializedName("ResidentPostingDisclaimerText") var residentPostingDisclaimerText: String? = null
) : RealmObject(), UserSession
