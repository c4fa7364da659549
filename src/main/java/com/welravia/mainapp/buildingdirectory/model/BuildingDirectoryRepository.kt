/*
 * Serves building contacts and the property location either from Realm or from the legacy
 * BuildingRepository, depending on betaFlagA. The read methods switch on that flag: when it is
 * true they query Realm and wrap rows in BuildingContact or BuildingContactGroup, otherwise they
 * delegate to the old repository. The sync methods take server data plus an open Realm and
 * reconcile the rows whose isCreated is false against it. Because they call insertOrUpdate and
 * deleteFromRealm, they must run inside a Realm write transaction owned by the caller.
 */
package com.welravia.mainapp.buildingdirectory.model

import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.buildingdirectory.model.BuildingContact as BLBuildingContact
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import java.util.HashSet
import io.reactivex.schedulers.Schedulers

class BuildingDirectoryRepository(
    private val apiService: BuildingDirectoryApi,
    private val buildingRepositoryOld: BuildingRepository,
    private val betaRepository: BetaFlagsStore,
    baseRepositoryDelegate: BaseRepository,
) : BaseRepository() {

    private val baseRepository = baseRepositoryDelegate

    /**
     * Wraps only the first row whose localId matches, and returns null when no row matches.
     */
    private fun queryBuildingContact(localId: String?, realm: Realm): BuildingContact? {
        return realm.where(BLBuildingContact::class.java)
            .equalTo("localId", localId)
            .findFirst()
            ?.let { BuildingContact(it) }
    }

    /**
     * The async query re-emits on every Realm change. The filter drops the not-yet-loaded
     * emission, and each loaded snapshot is rebuilt into a complete list of domain contacts.
     */
    private fun getBuildingContacts(realm: Realm): Flowable<List<BuildingContact>> {
        return realm.where(BLBuildingContact::class.java)
            .sort("sortOrder")
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap { contacts ->
                Flowable.fromIterable(contacts)
                    .map { BuildingContact(it) }
                    .toList()
                    .toFlowable()
            }
    }

    private fun getPropertyLocation(realm: Realm): Flowable<BuildingContactGroup> {
        return realm.where(BuildingDirectoryEntry::class.java)
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap {
                // Only entries[0] is used; any further stored entries are ignored.
                it.ifNotEmpty { entries ->
                    BuildingContactGroup(entries[0])
                }.let { value ->
                    // Emit a placeholder location when nothing is stored yet
                    Flowable.just(value ?: BuildingContactGroup("invalid_id"))
                }
            }
    }

    fun getBuildingContact(contactId: String): Single<BuildingContact> {
        // Only the first flag value is read, so later flag changes do not affect this Single. It
        // errors if the flag stream completes without emitting.
        return betaRepository.betaFlagA.firstOrError().flatMap { isBuildingDirectoryInBeta ->
            if (isBuildingDirectoryInBeta) {
                // Starts from an empty contact that is kept when no stored contact matches
                Single.just(BuildingContact())
                    .map {
                        val realm = Realm.getDefaultInstance()
                        // The realm is closed inside apply, before the elvis fallback, so it is
                        // closed whether or not a row was found.
                        queryBuildingContact(contactId, realm).apply {
                            realm.close()
                        } ?: it
                    }
                    .subscribeOn(Schedulers.io())
            } else {
                buildingRepositoryOld.getBuildingContact(contactId).firstOrError()
            }
        }
    }

    /**
     * Worked case: stored A and B, incoming A, C, C. The second C is dropped, A is rewritten with
     * its stored localId, C is inserted, and B stays in the map and is deleted. Returns every
     * contact, including rows whose isCreated is true.
     */
    fun syncBuildingContacts(
        newContacts: List<BLBuildingContact>,
        realm: Realm
    ): RealmResults<BLBuildingContact> {
        val buildingContacts =
            realm.where(BLBuildingContact::class.java).equalTo("isCreated", false).findAll()

        val buildingContactMap = baseRepository.mapByRemoteId(buildingContacts)
        val seen = HashSet<Any?>()
        // HashSet.add returns false for a repeat, so only the first incoming item per fallback is
        // kept.
        val streamContacts = newContacts.filter { seen.add(it.fallback) }
        streamContacts.forEach { streamContact ->
            val inMemoryContact = buildingContactMap.remove(streamContact.fallback)

            // Written when no stored row matched (null) or the match is not remembered. A
            // remembered match is still removed from the map, so it survives the delete pass
            // unchanged.
            if (inMemoryContact?.isRemembered != true) {
                // Reuses the stored row's localId, so queryBuildingContact still finds this
                // contact under the same id.
                inMemoryContact?.let { streamContact.localId = it.localId }
                realm.insertOrUpdate(streamContact)
            }
        }

        // Anything left here had no incoming match and is deleted, whatever its isRemembered
        // value.
        buildingContactMap.values.forEach {
            it.deleteFromRealm()
        }

        // Second pass: rows flagged isUpdated are deleted when their fallback is missing from the
        // full, undeduplicated incoming list.
        val updatedBuildingContacts =
            realm.where(BLBuildingContact::class.java).equalTo("isCreated", false)
                .equalTo("isUpdated", true).findAll()
        if (updatedBuildingContacts.isNotEmpty()) {
            val streamMap = baseRepository.mapByRemoteId(newContacts)
            updatedBuildingContacts.forEach {
                if (streamMap[it.fallback] == null) {
                    it.deleteFromRealm()
                }
            }
        }
        return realm.where(BLBuildingContact::class.java).findAll()
    }

    /**
     * Same reconciliation as syncBuildingContacts, for a single incoming entry. Realm does not
     * cascade deletes, so the nested directory and management company objects are deleted before
     * their entry is overwritten or removed.
     */
    fun syncPropertyLocation(
        propertyLocation: BuildingDirectoryEntry,
        realm: Realm
    ): BuildingDirectoryEntry? {
        val streamList = listOf(propertyLocation)
        val propertyLocations =
            realm.where(BuildingDirectoryEntry::class.java).equalTo("isCreated", false).findAll()

        val buildingContactMap = baseRepository.mapByRemoteId(propertyLocations)
        val seen = HashSet<Any?>()
        val streamPropertyLocations = streamList.filter { seen.add(it.fallback) }
        streamPropertyLocations.forEach { streamPropertyLocation ->
            val inMemoryPropertyLocation = buildingContactMap.remove(streamPropertyLocation.fallback)

            if (inMemoryPropertyLocation?.isRemembered != true) {
                inMemoryPropertyLocation?.let { streamPropertyLocation.localId = it.localId }
                inMemoryPropertyLocation?.getBuildingDirectoryValue()?.deleteFromRealm()
                inMemoryPropertyLocation?.getManagementCompanyValue()?.deleteFromRealm()
                realm.insertOrUpdate(streamPropertyLocation)
            }
        }

        buildingContactMap.values.forEach {
            it.getBuildingDirectoryValue()?.deleteFromRealm()
            it.getManagementCompanyValue()?.deleteFromRealm()
            it.deleteFromRealm()
        }

        val updatedPropertyLocations =
            realm.where(BuildingDirectoryEntry::class.java).equalTo("isCreated", false)
                .equalTo("isUpdated", true).findAll()
        if (updatedPropertyLocations.isNotEmpty()) {
            val streamMap = baseRepository.mapByRemoteId(streamList)
            updatedPropertyLocations.forEach {
                if (streamMap[it.fallback] == null) {
                    it.getBuildingDirectoryValue()?.deleteFromRealm()
                    it.getManagementCompanyValue()?.deleteFromRealm()
                    it.deleteFromRealm()
                }
            }
        }
        // Returns the first stored entry, or null when none exists.
        return realm.where(BuildingDirectoryEntry::class.java).findAll().getOrNull(0)
    }

    fun observeBuildingContacts(): Flowable<List<BuildingContact>> {
        // switchMap drops the previous source whenever the flag emits, so subscribers move between
        // Realm and the legacy repository as the flag changes.
        return betaRepository.betaFlagA
            .switchMap { isBuildingDirectoryInBeta ->
                if (isBuildingDirectoryInBeta) getLiveEntities { getBuildingContacts(it) }
                else buildingRepositoryOld.getBuildingContacts()
            }
    }

    fun observePropertyLocation(): Flowable<BuildingContactGroup> {
        return betaRepository.betaFlagA
            .switchMap { isBuildingDirectoryInBeta ->
                if (isBuildingDirectoryInBeta) getLiveEntities { getPropertyLocation(it) }
                else buildingRepositoryOld.observeBuildingStream().map { BuildingContactGroup(it) }
            }
    }

    fun setBuildingContactsEnabled(enabled: Boolean) {
        baseRepository.setModuleEnabled(enabled, Module.Type.BUILDING_CONTACTS)
    }

    fun setBuildingContactsVisible(visible: Boolean) {
        baseRepository.setModuleEnabled(visible, Module.Type.BUILDING_CONTACTS)
    }

    fun getBuildingContactsStream(): Single<List<BLBuildingContact>> =
        apiService.getActiveContacts()

    fun getPropertyLocationStream(): Single<BuildingDirectoryEntry> =
        apiService.getPropertyLocation()
}
