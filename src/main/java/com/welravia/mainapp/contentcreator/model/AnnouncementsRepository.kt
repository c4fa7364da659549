/*
 * Keeps announcements from the web service as BlAnnouncement rows in Realm and exposes them as
 * AnnouncementModel lists. fetchAnnouncements only loads from the network, and syncAnnouncements
 * merges that result into Realm inside a write transaction the caller opens. observeAnnouncements
 * and observeAnnouncementsSyncFailedStatus wrap async Realm queries in Flowables through
 * BaseRepository.getLiveEntities. A single BooleanFlag row holds the sync-failed state, and
 * setSyncFailedStatus replaces it.
 */
package com.welravia.mainapp.contentcreator.model

import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.NoSuchElementException

class AnnouncementsRepository (
        private val contentCreatorWebService: AnnouncementsApi,
        private val baseRepositoryDelegate: BaseRepository
) {

    /**
     * The request is sent with an empty map argument, so no extra parameters are added.
     */
    fun fetchAnnouncements(): Single<List<BlAnnouncement>> = contentCreatorWebService.getAnnouncements(emptyMap())
    fun observeAnnouncements(): Flowable<List<AnnouncementModel>> = baseRepositoryDelegate.getLiveEntities { getAnnouncements(it) }
    /**
     * The row is matched on localId, not on the remote id, and the model is built inside the use
     * block so it never reads a closed Realm; a missing row ends in NoSuchElementException.
     */
    fun getAnnouncementById(announcementId: String): Single<AnnouncementModel> {
        return Single.create { emitter ->
            val outerRealm = Realm.getDefaultInstance()
            Realm.getDefaultInstance().use { realm ->
                realm
                        .where(BlAnnouncement::class.java)
                        .equalTo("localId", announcementId)
                        .findFirst()
                        ?.let { AnnouncementModel(blAnnouncement = it) }
            }
                    ?.let { emitter.onSuccess(it) }
                    ?: emitter.onError(NoSuchElementException("Cannot find element by id: $announcementId"))
            outerRealm.close()
        }
    }

    fun observeAnnouncementsSyncFailedStatus(): Flowable<Boolean> = baseRepositoryDelegate.getLiveEntities { getAnnouncementsSyncFailedStatus(it) }
    /**
     * Opens its own default Realm and transaction and closes the Realm through use, so callers
     * need no open transaction.
     */
    fun setSyncFailedStatus(isFlagSet: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                saveSyncFailedStatus(isFlagSet, it)
            }
        }
    }
    /**
     * insertOrUpdate and deleteFromRealm need a write transaction open on realm. Only rows with
     * deleted false are compared.
     */
    fun syncAnnouncements(
            newAnnouncements: List<BlAnnouncement>,
            realm: Realm
    ): RealmResults<BlAnnouncement> {
        //Update or add new
        val oldAnnouncements = baseRepositoryDelegate.mapByRemoteId(realm.where(
                BlAnnouncement::class.java)
                .equalTo("deleted", false)
                .findAll()
        );
        // When the server sends duplicate ids, distinctBy keeps only the first: for ids A, A, B,
        // only the first A and B are written.
        for (newAnnouncement in newAnnouncements.distinctBy { it.id }) {
            //Find the old announcement
            val old = oldAnnouncements.remove(newAnnouncement.id);
            //Only save the new one if the stored one isn't flagged as sent
            if(old == null || !old.pendingSync) {
                //Keep the local id of the stored copy
                old?.let { newAnnouncement.localId = it.localId }
                //Update or add the new announcement
                realm.insertOrUpdate(newAnnouncement);
            }
        }
        // For example, with stored ids A, B, C and server ids A, C, row B is deleted here.
        for(toDelete in oldAnnouncements.values) {
            toDelete.deleteFromRealm();
        }

        //Clear out the invalid announcements
        val announcementsToGetRidOf = realm
                .where(BlAnnouncement::class.java)
                .equalTo("deleted", false)
                .equalTo("pendingSync", true)
                .findAll();
        // Second pass: pendingSync rows whose id is missing from the map built from
        // newAnnouncements are deleted.
        if(announcementsToGetRidOf.isNotEmpty()) {
            // The map is built only when pending rows exist, and it uses the full list including
            // duplicates.
            val newAnnouncementsMap = baseRepositoryDelegate.mapByRemoteId(newAnnouncements)
            for(announcement in announcementsToGetRidOf) {
                if(newAnnouncementsMap[announcement.id] == null) {
                    announcement.deleteFromRealm();
                }
            }
        }

        // Returns every BlAnnouncement, including rows whose deleted flag is true.
        return realm.where(BlAnnouncement::class.java).findAll();
    }
    /**
     * Only emissions whose async result has loaded pass the filter, and each emission becomes a
     * fresh list of AnnouncementModel sorted by endDate in ascending order.
     */
    private fun getAnnouncements(realm: Realm): Flowable<List<AnnouncementModel>> = realm
            .where(BlAnnouncement::class.java)
            .findAllAsync()
            .sort("endDate", Sort.ASCENDING)
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap { announcements ->
                Flowable.fromIterable(announcements
                        .map { AnnouncementModel(blAnnouncement = it) })
                        .toList()
                        .toFlowable()
            }
    /**
     * When no BooleanFlag row exists, the stream emits false.
     */
    private fun getAnnouncementsSyncFailedStatus(realm: Realm): Flowable<Boolean> = realm
            .where(BooleanFlag::class.java)
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .map { it.firstOrNull()?.flag ?: false }
    /**
     * Deleting before inserting keeps at most one BooleanFlag row; the caller must have a write
     * transaction open.
     */
    private fun saveSyncFailedStatus(isFlagSet: Boolean, realm: Realm) {
        realm.delete(BooleanFlag::class.java)
        realm.insert(BooleanFlag(isFlagSet))
    }
}
