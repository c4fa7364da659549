/*
 * Keeps one unit occupant, its unit, its phone numbers, its photo, phone country codes and phone
 * number types in Realm, and moves them between the local store and the server. Reads come from
 * live Realm queries wrapped in Flowables. The stored occupant is also re-posted through a
 * BehaviorSubject, which can trigger a new login. Local edits go through async transactions that
 * set isUpdated, isCreated or isDeleted flags and then queue a worker under the shared
 * "synchronization" name. The updateRemote methods upload the flagged rows and clear the flags
 * when the server accepts them. The sync methods merge server lists into Realm but keep rows whose
 * local changes are still pending.
 */
package com.welravia.mainapp.unitlookup.model

import android.annotation.SuppressLint
import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.unitlookup.model.PhoneNumberType as PhoneNumberType2
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.model.workers.LoginWorker
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

object UnitLookupRepository : BaseRepository(), UnitLookupRepository2 {

    /**
     * Starts with a placeholder Occupant("invalid_id"), so every subscriber gets a value at once.
     * getCurrentOccupant returns the value only when it passes isValid.
     */
    private val occupantSubject: BehaviorSubject<Occupant> =
            BehaviorSubject.createDefault(Occupant("invalid_id"))

    /**
     * Runs on first access to this object, so the subject is already fed from Realm before any
     * caller reads it.
     */
    init {

        initializeObservers()
    }

    // Load and observe data

    private fun observeOccupant(): Flowable<Occupant> = observeLiveEntities { realm: Realm ->
        getOccupant(realm)
    }

    /**
     * Emits a new list of country codes each time the Country table changes, built by
     * getPhoneCountryCodes.
     */
    fun observePhoneCountryCodes(): Flowable<List<PhoneCountryCode>> = observeLiveEntities { realm: Realm ->
        getPhoneCountryCodes(realm)
    }

    /**
     * Emits a new list of wrapped LookupItem rows each time that table changes.
     */
    fun observePhoneNumberTypes(): Flowable<List<PhoneNumberType2>> = observeLiveEntities { realm: Realm ->
        getPhoneNumberTypes(realm)
    }

    fun observeUnsyncedOccupantCount(): Flowable<Int> = getUnsyncedItemsCount<UnitOccupant>()

    // Fetch data from server

    fun fetchPhoneCountryCodes(): Single<List<Country>> = BLClientOld.apiService.countryCodes

    fun fetchPhoneNumberTypes(): Single<List<LookupItem>> = BLClientOld.apiService.phoneNumberTypes

    // Update Data locally

    fun saveOccupant(occupant: Occupant?) {

        // A null occupant returns before any Realm instance is opened, so nothing has to be closed
        // and no sync is queued.
        if (occupant == null) {
            return
        }

        // The async transaction runs on its own Realm instance, which is why the write uses the
        // lambda's realm. This instance stays open until the success or error callback closes it.
        val realm = Realm.getDefaultInstance()

        // The success callback queues the upload worker, and enqueueOccupantSync then closes the
        // realm. The error callback only closes it, so a failed write never schedules a sync.
        realm.executeTransactionAsync(
                { writeOccupant(occupant, it) },
                { enqueueOccupantSync(realm) },
                { realm.close() }
        )
    }

    /**
     * Works like saveOccupant, but writes only the photo and queues the photo worker instead.
     */
    fun saveOccupantPhoto(occupant: Occupant?) {

        if (occupant == null) {
            return
        }

        val realm = Realm.getDefaultInstance()

        realm.executeTransactionAsync(
                { writeOccupantPhoto(occupant, it) },
                { enqueuePhotoSync(realm) },
                { realm.close() }
        )
    }

    // Update Data in the cloud

    fun updateRemoteOccupant(): Single<List<Resource2<Boolean>>> {
        // Selects every stored occupant with local edits not yet uploaded. writeOccupant sets this
        // flag.
        val query = { realm: Realm ->
            realm.where(UnitOccupant::class.java).equalTo("isUpdated", true)
        }
        // Phone numbers flagged isDeleted are removed from the object before it goes to
        // updateUser, so those numbers are left out of the request.
        return zipResource(query, { blOccupant ->

            blOccupant.phoneNumbers?.removeAll { phoneNumber -> phoneNumber.isDeleted }

            BLClientOld.apiService.updateUser(blOccupant)

        }, { blOccupant, resource, _ ->

            if (resource.data == true) {

                // Clearing the flag takes the occupant out of this method's query and lets
                // syncOccupant overwrite it again.
                blOccupant.isUpdated = false
                blOccupant.phoneNumbers?.takeIf { it.isNotEmpty() }?.let {
                    // Walk backwards so removals keep the remaining indices valid
                    for (i in it.size - 1 downTo 0)
                        // Walking backwards keeps the indices valid. For example, with [A deleted,
                        // B, C], the loop clears C at index 2 and B at index 1, then deletes A at
                        // index 0. Going forward, deleting A would shift B to index 0, and index 1
                        // would then skip it.
                        it[i]?.apply {
                            if (isDeleted)
                                it.deleteFromRealm(i)
                            else {
                                isUpdated = false
                                isCreated = false
                            }
                        }
                }
            }
        })
    }

    /**
     * Picks up every PhotoRecord with a pending upload or deletion. The query is not limited to
     * one occupant.
     */
    fun updateRemoteOccupantPhoto(): Single<List<Resource2<Boolean>>> {

        val query = { realm: Realm ->

            realm.where(PhotoRecord::class.java).equalTo("isUpdated", true)
                    .or()
                    .equalTo("isDeleted", true)
        }
        return zipResource(query, { blPhoto ->

            when {
                // isUpdated is checked first, so a record flagged both ways is uploaded.
                // writeOccupantPhoto clears isUpdated when it marks a photo deleted, so those
                // records reach the delete branch.
                blPhoto.isUpdated -> {
                    // When imageUrl is set, the image is loaded into the image field and imageUrl
                    // is cleared before updateUserPhoto is called. With no imageUrl, the record is
                    // sent with whatever image it already holds.
                    blPhoto.imageUrl?.let { imageUrl ->

                        blPhoto.image = ImageUtils.convertImageToIntArray(imageUrl)
                        blPhoto.imageUrl = null
                    }
                    BLClientOld.apiService.updateUserPhoto(blPhoto)
                }
                // The delete call takes no argument. The fallback Single.just(false) leads the
                // callback below to leave the record unchanged.
                blPhoto.isDeleted -> BLClientOld.apiService.deleteOccupantPhoto()
                else -> Single.just(false)
            }
        }, { blPhoto, resource, _ ->

            if (resource.data == true) {

                // Only a true result changes Realm. Deleted records are removed, and uploaded ones
                // lose isUpdated so this query skips them next time.
                when {
                    blPhoto.isDeleted -> blPhoto.deleteFromRealm()
                    else -> {

                        blPhoto.isUpdated = false
                    }
                }
            }
        })
    }

    // Post Data to Subscribers

    override fun getCurrentOccupant() = occupantSubject.value?.takeIf { it.isValid }

    /**
     * With LATEST, a slow subscriber gets only the newest occupant. Intermediate emissions are
     * dropped.
     */
    fun getOccupantFlowable(): Flowable<Occupant> {

        return occupantSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * The returned Disposable is not kept, and the lint warning for that is suppressed. The
     * subscription stays active for as long as the Realm Flowable keeps emitting.
     */
    @SuppressLint("CheckResult")
    private fun initializeObservers() {

        observeOccupant()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { occupant ->

                    // Repost user events

                    occupantSubject.onNext(occupant)

                    // Log in again when the stored authorization no longer matches the occupant

                    if (occupant.isValid) {

                        // This compares the stored authorization with the occupant. If
                        // getUserAuthorization returns null, the left side is null, so a login is
                        // queued unless hasParentUserId is null too.
                        val userAuthorization =
                                BuildingRepository.getUserAuthorization()

                        if (userAuthorization?.hasParentUser != occupant.hasParentUserId) {

                            val request = LoginWorker.buildWorkRequest()

                            // This uses a plain enqueue, not unique work. Each mismatching
                            // emission adds another LoginWorker request.
                            appWorkManager.enqueue(request)
                        }
                    }
                }
    }

    /**
     * Runs inside the async transaction from saveOccupant. If no stored occupant has this localId,
     * it returns without writing, but the transaction still succeeds and a sync is still queued.
     */
    private fun writeOccupant(occupant: Occupant, realm: Realm) {
        val blOccupant = realm.where(UnitOccupant::class.java)
                .equalTo("localId", occupant.id).findFirst()

                ?: return

        // The flag puts the occupant in updateRemoteOccupant's query and makes syncOccupant skip
        // it until the upload succeeds.
        blOccupant.isUpdated = true
        blOccupant.cellPhone = occupant.cellPhone
        blOccupant.homePhone = occupant.homePhone
        blOccupant.workPhone = occupant.workPhone
        blOccupant.emailAddress = occupant.emailAddress
        blOccupant.emergencyContactInfo = occupant.emergencyContactInfo

        // Stored numbers are keyed by localId. Each incoming number removes its match, so the
        // numbers left at the end are those the caller dropped. For example, with stored {1,2,3}
        // and incoming {1,4}, number 1 is compared, 4 is created, and 2 and 3 are marked deleted.
        val phoneNumbers = blOccupant.phoneNumbers?.let {
            mapByLocalId(it)
        } ?: HashMap()

        occupant.phoneNumbers?.forEach { incomingPhoneNumber: PhoneNumber ->

            when (val blPhoneNumber = phoneNumbers.remove(incomingPhoneNumber.id)) {
                // An incoming number with no stored match is new. Its typeRemoteId is looked up
                // from the LookupItem whose localId equals its typeId, and stays null when there
                // is no such item.
                null -> {

                    UnitPhoneNumber(incomingPhoneNumber).apply {
                        typeRemoteId = typeId?.let {
                            val type = realm.where(LookupItem::class.java)
                                    .equalTo("localId", it)
                                    .findFirst()
                            type?.remoteId
                        }
                    }.let {

                        // A stored occupant may have no list yet. copyToRealm returns the managed
                        // copy that is added to it.
                        if (blOccupant.phoneNumbers == null) {

                            blOccupant.phoneNumbers = RealmList<UnitPhoneNumber>()
                        }

                        blOccupant.phoneNumbers?.add(realm.copyToRealm(it))
                    }
                }
                else -> {

                    // The incoming number is compared with a wrapper built from the stored row.
                    // Only when they differ is the row overwritten and flagged, so an unchanged
                    // number keeps its flags as they were.
                    if (incomingPhoneNumber != createPhoneNumber(blPhoneNumber, realm)) {

                        blPhoneNumber.isUpdated = true
                        blPhoneNumber.countryCode = incomingPhoneNumber.countryCode
                        blPhoneNumber.areaCode = incomingPhoneNumber.areaCode
                        blPhoneNumber.phoneNumber = incomingPhoneNumber.phoneNumber
                        blPhoneNumber.extension = incomingPhoneNumber.extension
                        blPhoneNumber.notes = incomingPhoneNumber.notes
                        // typeId comes from the incoming type's id. typeRemoteId is looked up
                        // again, so it becomes null if that type has no LookupItem.
                        blPhoneNumber.typeId = incomingPhoneNumber.type?.id
                        blPhoneNumber.typeRemoteId =
                                incomingPhoneNumber.type?.let {
                                    realm.where(LookupItem::class.java)
                                            .equalTo("localId", it.id)
                                            .findFirst()?.remoteId
                                }
                    }
                }
            }
        }
        // Numbers that are no longer present are marked for deletion
        phoneNumbers.values.forEach { blPhoneNumber ->

            blPhoneNumber.isCreated = false
            // Clearing the other flags leaves isDeleted as the only pending state. That is the
            // first flag both updateRemoteOccupant and syncOccupant branch on.
            blPhoneNumber.isUpdated = false
            blPhoneNumber.isDeleted = true
        }
    }

    /**
     * The worker is appended to the unique chain named "synchronization", which enqueuePhotoSync
     * also uses. Occupant and photo uploads therefore run one after another in the order they were
     * queued.
     */
    private fun enqueueOccupantSync(realm: Realm) {

        UpdateOccupantWorker.createWorkRequest().let { request ->

            appWorkManager.enqueueUniqueWork(
                    "synchronization",
                    ExistingWorkPolicy.APPEND,
                    request
            )
        }
        // Closes the instance opened in saveOccupant after the write succeeds; its error callback
        // closes it otherwise.
        realm.close()
    }

    /**
     * Runs inside the async transaction from saveOccupantPhoto. A missing occupant is skipped
     * without error.
     */
    private fun writeOccupantPhoto(occupant: Occupant, realm: Realm) {
        val blOccupant = realm.where(UnitOccupant::class.java)
                .equalTo("localId", occupant.id).findFirst()

                ?: return

        // A null photo marks the stored one for deletion only, so one not yet uploaded (a new
        // record is flagged both ways) is not sent; with none stored it does nothing.
        when (val photo = occupant.photo) {
            null -> blOccupant.photo?.apply { isUpdated = false; isDeleted = true }
            else -> when (photo.imageUrl) {
                // If the incoming imageUrl equals the stored photo's localId, the stored photo is
                // left as it is and nothing is flagged.
                blOccupant.photo?.localId -> Unit
                else -> {

                    // The old record is deleted before the new copy is attached, so no
                    // unreferenced PhotoRecord is left behind. The new record is flagged for
                    // updateRemoteOccupantPhoto.
                    blOccupant.photo?.deleteFromRealm()
                    blOccupant.photo = realm.copyToRealm(PhotoRecord(photo))
                    blOccupant.photo?.isUpdated = true
                }
            }
        }
    }

    /**
     * Works like enqueueOccupantSync: it queues the photo worker under the same name and closes
     * the realm opened in saveOccupantPhoto.
     */
    private fun enqueuePhotoSync(realm: Realm) {

        UpdateOccupantPhotoWorker.createWorkRequest().let { request ->

            appWorkManager.enqueueUniqueWork(
                    "synchronization",
                    ExistingWorkPolicy.APPEND,
                    request
            )
        }
        realm.close()
    }

    // Sync server data into Realm

    fun syncUnit(unit: UnitEntity?, realm: Realm): UnitEntity? {
        // Merges at most one server unit into Realm. A null unit makes the list empty, so every
        // stored server unit is deleted by the passes below.
        val units = unit?.let { listOf(it) } ?: emptyList()
        val savedEntities = realm.where(UnitEntity::class.java)
                .equalTo("isCreated", false)
                .findAll()
        // Only rows not created locally take part, keyed by userId. Locally created units are
        // never touched here.
        mapByUserId(savedEntities)
                .let { savedEntitiesMap ->
                    units
                            .distinctBy { it.userId }
                            .forEach { blUnit ->
                                val savedUnit = savedEntitiesMap.remove(blUnit.userId)
                                // Skip entries with local changes that are still pending upload
                                if (savedUnit == null || !savedUnit.isUpdated) {
                                    savedUnit?.let {
                                        blUnit.localId = it.localId
                                    }
                                    // The stored localId is copied onto the server object, so
                                    // insertOrUpdate replaces that stored row instead of adding a
                                    // second one. A stored row with pending edits is skipped and
                                    // keeps its local values.
                                    realm.insertOrUpdate(blUnit)
                                }
                            }
                    // Stored units that no incoming unit matched by userId are deleted, even if
                    // they have pending edits.
                    savedEntitiesMap.values.forEach { blUnit ->

                        blUnit.deleteFromRealm()
                    }
                }
        // Second pass: a pending-edit row that survived is deleted when its remoteId is not a key
        // in the map built from the incoming units.
        realm.where(UnitEntity::class.java)
                .equalTo("isCreated", false)
                .equalTo("isUpdated", true)
                .findAll()
                .takeIf { it.isNotEmpty() }
                ?.let { updatedEntities ->
                    val unitsMap = mapByUserId(units)
                    for (blUnit in updatedEntities) {
                        if (unitsMap[blUnit.remoteId] == null) {
                            blUnit.deleteFromRealm()
                        }
                    }
                }
        // Returns whichever UnitEntity Realm lists first, which may be a locally created one.
        return realm.where(UnitEntity::class.java)
                .findAll()
                .firstOrNull()
    }

    /**
     * Uses the same merge rules as syncUnit, but also keeps pending phone-number and photo
     * changes, and deletes an occupant's photo and numbers together with it.
     */
    fun syncOccupant(
            phoneNumberTypes: List<LookupItem>?,
            unit: UnitEntity?,
            occupant: UnitOccupant?,
            realm: Realm
    ): UnitOccupant? {
        // The types are keyed with mapByUserId and looked up below by each number's typeRemoteId.
        // A null list turns off the phone-number merge.
        val phoneNumberTypesMap = phoneNumberTypes?.let { mapByUserId(it) }
        val occupants = occupant?.let { listOf(it) } ?: emptyList()
        val savedEntities = realm.where(UnitOccupant::class.java)
                .equalTo("isCreated", false)
                .findAll()
        mapByUserId(savedEntities)
                .let { savedEntitiesMap ->
                    occupants
                            .distinctBy { it.userId }
                            .forEach { blOccupant ->
                                val savedOccupant = savedEntitiesMap.remove(blOccupant.userId)
                                // Skip entries with local changes that are still pending upload
                                if (savedOccupant == null || !savedOccupant.isUpdated) {
                                    savedOccupant?.let {
                                        blOccupant.localId = it.localId
                                    }
                                    // The occupant is linked to the given unit's localId. A null
                                    // unit leaves unitId null.
                                    blOccupant.unitId = unit?.localId
                                    if (phoneNumberTypesMap != null) {
                                        // Carry over phone number changes that are still pending upload
                                        savedOccupant?.phoneNumbers?.forEach { savedPhoneNumber ->
                                            when {
                                                // A number deleted locally is marked deleted on the
                                                // matching server number (same remoteId), so the
                                                // deletion is still uploaded later.
                                                savedPhoneNumber.isDeleted -> {
                                                    blOccupant.phoneNumbers
                                                            ?.firstOrNull { it.remoteId == savedPhoneNumber.remoteId }
                                                            ?.isDeleted = true
                                                }
                                                // A locally edited number replaces the server number
                                                // with the same remoteId at the same index. If there
                                                // is no match, the edit is dropped.
                                                savedPhoneNumber.isUpdated -> {
                                                    val index = blOccupant.phoneNumbers
                                                            ?.indexOfFirst { it.remoteId == savedPhoneNumber.remoteId }
                                                            ?: -1
                                                    if (index >= 0) {
                                                        blOccupant.phoneNumbers?.set(index, realm.copyFromRealm(savedPhoneNumber))
                                                    }
                                                }
                                                // A locally created number is appended, because the
                                                // server copy does not have it yet.
                                                savedPhoneNumber.isCreated -> {
                                                    if (blOccupant.phoneNumbers == null) {
                                                        blOccupant.phoneNumbers = RealmList<UnitPhoneNumber>()
                                                    }
                                                    blOccupant.phoneNumbers?.add(realm.copyFromRealm(savedPhoneNumber))
                                                }
                                            }
                                        }
                                        // typeId is resolved for all numbers, including those
                                        // carried over, from the remote type id. An unknown type
                                        // gives null.
                                        blOccupant.phoneNumbers?.forEach { blPhoneNumber ->
                                            blPhoneNumber.typeId = phoneNumberTypesMap[blPhoneNumber.typeRemoteId]?.localId
                                        }
                                    }
                                    // Keep a photo that is still pending upload or deletion
                                    if (savedOccupant?.photo?.isUpdated == true || savedOccupant?.photo?.isDeleted == true) {
                                        // copyFromRealm makes an unmanaged copy, which lives on
                                        // after the managed photo is deleted just below.
                                        savedOccupant?.photo?.let {
                                            blOccupant.photo = realm.copyFromRealm(it)
                                        }
                                    }
                                    // The old children are deleted only after the unmanaged copies
                                    // are taken. insertOrUpdate then writes the server occupant
                                    // with fresh photo and number rows and leaves no orphans.
                                    savedOccupant?.photo?.deleteFromRealm()
                                    savedOccupant?.phoneNumbers?.deleteAllFromRealm()
                                    realm.insertOrUpdate(blOccupant)
                                }
                            }
                    // Unmatched stored occupants are deleted with their photo and numbers, so no
                    // child rows are left behind.
                    savedEntitiesMap.values.forEach { blOccupant ->

                        blOccupant.photo?.deleteFromRealm()
                        blOccupant.phoneNumbers?.deleteAllFromRealm()
                        blOccupant.deleteFromRealm()
                    }
                }
        // Second pass: an occupant with pending edits is deleted, children included, when its
        // remoteId is not a key in the map built from the incoming occupants.
        realm.where(UnitOccupant::class.java)
                .equalTo("isCreated", false)
                .equalTo("isUpdated", true)
                .findAll()
                .takeIf { it.isNotEmpty() }
                ?.let { updatedEntities ->
                    val occupantsMap = mapByUserId(occupants)
                    for (blOccupant in updatedEntities) {
                        if (occupantsMap[blOccupant.remoteId] == null) {
                            blOccupant.photo?.deleteFromRealm()
                            blOccupant.phoneNumbers?.deleteAllFromRealm()
                            blOccupant.deleteFromRealm()
                        }
                    }
                }
        // Returns the first stored occupant, the same row getOccupant wraps.
        return realm.where(UnitOccupant::class.java)
                .findAll()
                .firstOrNull()
    }

    /**
     * Merges the server country list with the same two passes as syncUnit. Entries repeated by
     * userId are used once, and the table is returned in full afterwards.
     */
    fun syncPhoneCountryCodes(
            phoneCountryCodes: List<Country>,
            realm: Realm
    ): RealmResults<Country> {
        val savedEntities = realm.where(Country::class.java)
                .equalTo("isCreated", false)
                .findAll()
        mapByUserId(savedEntities)
                .let { savedEntitiesMap ->
                    phoneCountryCodes
                            .distinctBy { it.userId }
                            .forEach { country: Country ->
                                val savedCountry = savedEntitiesMap.remove(country.userId)
                                // Skip entries with local changes that are still pending upload
                                if (savedCountry == null || !savedCountry.isUpdated) {
                                    savedCountry?.let {
                                        country.localId = it.localId
                                    }
                                    realm.insertOrUpdate(country)
                                }
                            }
                    savedEntitiesMap.values.forEach { country: Country ->

                        country.deleteFromRealm()
                    }
                }
        realm.where(Country::class.java)
                .equalTo("isCreated", false)
                .equalTo("isUpdated", true)
                .findAll()
                .takeIf { it.isNotEmpty() }
                ?.let { updatedEntities ->
                    val countriesMap = mapByUserId(phoneCountryCodes)
                    for (blCountry in updatedEntities) {
                        if (countriesMap[blCountry.remoteId] == null) {
                            blCountry.deleteFromRealm()
                        }
                    }
                }
        return realm.where(Country::class.java)
                .findAll()
    }

    /**
     * Merges the server phone number types with the same rules as the other sync methods.
     * syncOccupant relies on these rows to resolve each number's typeId.
     */
    fun syncPhoneNumberTypes(
            phoneNumberTypes: List<LookupItem>,
            realm: Realm
    ): RealmResults<LookupItem> {
        val savedEntities = realm.where(LookupItem::class.java)
                .equalTo("isCreated", false)
                .findAll()
        mapByUserId(savedEntities)
                .let { savedEntitiesMap ->
                    phoneNumberTypes
                            .distinctBy { it.userId }
                            .forEach { phoneNumberType ->
                                val phoneType = savedEntitiesMap.remove(phoneNumberType.userId)
                                // Skip entries with local changes that are still pending upload
                                if (phoneType == null || !phoneType.isUpdated) {
                                    phoneType?.let {
                                        phoneNumberType.localId = it.localId
                                    }
                                    realm.insertOrUpdate(phoneNumberType)
                                }
                            }
                    savedEntitiesMap.values.forEach { phoneNumberType: LookupItem ->

                        phoneNumberType.deleteFromRealm()
                    }
                }
        realm.where(LookupItem::class.java)
                .equalTo("isCreated", false)
                .equalTo("isUpdated", true)
                .findAll()
                .takeIf { it.isNotEmpty() }
                ?.let { updatedEntities ->
                    val phoneNumberTypesMap = mapByUserId(phoneNumberTypes)
                    for (phoneType in updatedEntities) {
                        if (phoneNumberTypesMap[phoneType.remoteId] == null) {
                            phoneType.deleteFromRealm()
                        }
                    }
                }
        return realm.where(LookupItem::class.java)
                .findAll()
    }

    // Occupant wrappers

    private fun createPhoneNumber(number: UnitPhoneNumber, realm: Realm) =
            PhoneNumber(number).apply {

                // A null typeId leaves type unset. Otherwise the lookup is passed to ifNotBlank,
                // and the type stays null when no LookupItem has that localId.
                number.typeId?.ifNotBlank {
                    type = findPhoneNumberType(it, realm)
                }
            }

    /**
     * Wraps the unit with this localId in an Occupancy, or returns null when no such unit is
     * stored.
     */
    private fun findOccupantUnit(id: String, realm: Realm) =
            realm.where(UnitEntity::class.java)
                    .equalTo("localId", id)
                    .findFirst()
                    ?.let(::Occupancy)

    /**
     * Emits only after the async query has loaded, then again on each change to the occupant
     * table. Only the first row is wrapped.
     */
    private fun getOccupant(realm: Realm): Flowable<Occupant> =
            realm.where(UnitOccupant::class.java)
                    .findAllAsync()
                    .asFlowable()
                    .filter { it.isLoaded }
                    .flatMap { results ->
                        Flowable.just(results.ifNotEmpty { blOccupants ->
                            val blOccupant = blOccupants[0]
                            // When ifNotEmpty yields null, the placeholder Occupant("invalid_id")
                            // is emitted instead. That is the same value occupantSubject starts
                            // with.
                            Occupant(blOccupant).apply {
                                occupancy = blOccupant.unitId?.let { findOccupantUnit(it, realm) }
                                // Numbers marked for deletion are hidden from readers, so they see
                                // the list as edited even before the deletion is uploaded.
                                phoneNumbers = blOccupant.phoneNumbers?.filter { !it.isDeleted }?.map { blPhoneNumber ->
                                    createPhoneNumber(blPhoneNumber, realm)
                                }
                            }
                        }
                                ?: Occupant("invalid_id"))
                    }

    // Country wrappers

    private fun getPhoneCountryCodes(realm: Realm): Flowable<List<PhoneCountryCode>> =
            realm.where(Country::class.java)
                    .findAllAsync()
                    .asFlowable()
                    .filter { it.isLoaded }
                    .flatMap { results ->
                        Flowable.fromIterable(results)
                                .map { PhoneCountryCode(it) }
                                .toList()
                                .toFlowable()
                    }

    // PhoneNumberType wrappers

    private fun findPhoneNumberType(id: String, realm: Realm) =
            realm.where(LookupItem::class.java)
                    .equalTo("localId", id)
                    .findFirst()
                    ?.let(::PhoneNumberType2)

    /**
     * toList gathers the whole loaded result set into one list, so subscribers get one complete
     * list for each change.
     */
    private fun getPhoneNumberTypes(realm: Realm): Flowable<List<PhoneNumberType2>> =
            realm.where(LookupItem::class.java)
                    .findAllAsync()
                    .asFlowable()
                    .filter { it.isLoaded }
                    .flatMap { results ->
                        Flowable.fromIterable(results)
                                .map { PhoneNumberType2(it) }
                                .toList()
                                .toFlowable()
                    }
}
