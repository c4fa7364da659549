/*
 * Keeps Cynefen locks and client credentials in Realm in step with the backend, and serves reads,
 * favourites and unlocks as RxJava streams. A sync replaces the stored rows inside one transaction
 * while carrying over each stored row's primary key and, for locks, its favourite flag. Reads wrap
 * the found row, or one built from "invalid_id" when nothing matches.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import android.os.CancellationSignal
import com.cynefen.sdk.access.CynefenSDKAccess
import com.cynefen.sdk.model.CynefenResult
import com.cynefen.sdk.onair.model.CynefenOnairPass
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.realm.Realm
import java.util.ArrayList

class CynefenRepository : BaseRepository() {

    /**
     * The server list replaces the stored locks in one Realm transaction, then each lock is
     * returned wrapped as CynefenLock2.
     */
    fun fetchCynefenLocks(): Single<List<CynefenLock2>> {
        return BLClient.apiService.getCynefenLocks().map { locks ->
            Realm.getDefaultInstance()
                .use {
                    it.executeTransaction {
                        syncCynefenLocks(it, locks)
                    }
                }
            // These wrap the incoming objects, not the stored rows; sync has already copied token
            // and favourite onto them.
            locks.map { CynefenLock2(it) }
        }
    }

    /**
     * Only rows with isCreated false take part. Entries still left in oldCynefenLocks after the loop
     * matched no incoming userId and are deleted.
     */
    private fun syncCynefenLocks(realm: Realm, newCynefenLocks: List<CynefenLock>) {
        // Rows with isCreated true are left out, so the sync neither overwrites nor deletes them.
        val oldCynefenLocks = mapByRemoteId(realm.where(CynefenLock::class.java).equalTo(
            CynefenLock::isCreated.name,
            false
        ).findAll())

        // If several incoming locks share a userId, only the first one is kept.
        newCynefenLocks.distinctBy { it.userId }.forEach { newItem ->
            val oldItem = oldCynefenLocks.remove(newItem.userId)
            // Reusing the old token gives the incoming lock the stored primary key, so
            // copyToRealmOrUpdate overwrites that row instead of inserting a duplicate under a
            // fresh UUID.
            oldItem?.also {
                newItem.token = it.token
                newItem.updateFavourite(it.isFavouriteValue)
            }
            // A stored row with isUpdated true wins: the incoming lock is not written, and since
            // it was already removed from the map, it also escapes the delete below.
            if (oldItem?.isRemembered != true) {
                realm.copyToRealmOrUpdate(newItem)
            }
        }
        oldCynefenLocks.values.forEach { it.deleteFromRealm() }

        // Delete outdated updated lock
        val updatedInstance = realm.where(CynefenLock::class.java)
            .equalTo(CynefenLock::isCreated.name, false)
            .equalTo(CynefenLock::isUpdated.name, true).findAll()
        if (updatedInstance.isNotEmpty()) {
            // Each updated row's fallback (its remoteId) is looked up here; a row whose remoteId 7
            // finds no entry is deleted.
            val uuidMap = mapByRemoteId(newCynefenLocks)
            updatedInstance.forEach {
                if (uuidMap[it.fallback] == null) {
                    it.deleteFromRealm()
                }
            }
        }
        realm.where(CynefenLock::class.java).findAll()
    }

    /**
     * A missing row is reported as success with a wrapper built from "invalid_id", not as an
     * error.
     */
    fun getCynefenClientCredentials(): Single<CynefenClientCredentials2> = Single.create { e ->

        Realm.getDefaultInstance()
            .use {
                val result = it.where(CynefenClientCredentials::class.java).findFirst()

                if (result != null) {
                    e.onSuccess(CynefenClientCredentials2(result))
                } else {
                    e.onSuccess(CynefenClientCredentials2("invalid_id"))
                }
            }
    }


    fun getCynefenLock(cynefenLockId: String): Single<CynefenLock2> {

        // The lock is wrapped before the instance closes, while the managed row is still readable.
        return Single.create { emitter ->
            val realm = Realm.getDefaultInstance()

            emitter.onSuccess(
                findCynefenLock(
                    cynefenLockId,
                    realm
                )
            )

            realm.close()

        }
    }

    private fun findCynefenLock(cynefenLockId: String, realm: Realm): CynefenLock2 {
        return realm.where(CynefenLock::class.java)
            .equalTo(CynefenLock::localId.name, cynefenLockId)
            .findFirst()?.let {
                CynefenLock2(it)
            } ?: CynefenLock2("invalid_id")
    }

    fun getCynefenMobileKey(): Single<BLCynefenMobileKey> =
        BLClient.apiService.getCynefenMobileKey()


    fun replaceCynefenClientCredentials(
        newCynefenClientCredentials: CynefenClientCredentials,
        realm: Realm
    ): CynefenClientCredentials? {
        // Wrapping the single object in a list lets the lock-sync steps apply; the loop runs once.
        val result = listOf(newCynefenClientCredentials)

        val oldCynefenClientCredentials = mapByRemoteId(realm.where(CynefenClientCredentials::class.java).equalTo(
            CynefenClientCredentials::isCreated.name,
            false
        ).findAll())

        result.distinctBy { it.userId }.forEach { newItem ->
            val oldItem = oldCynefenClientCredentials.remove(newItem.userId)
            // Unlike the lock sync, the token is copied only when the stored row is not isUpdated;
            // otherwise the new object is dropped.
            if (oldItem?.isRemembered != true) {
                oldItem?.also {
                    newItem.token = it.token
                }
                realm.copyToRealmOrUpdate(newItem)
            }
        }
        oldCynefenClientCredentials.values.forEach { it.deleteFromRealm() }

        // Delete outdated updated credentials
        val updatedInstance = realm.where(CynefenClientCredentials::class.java)
            .equalTo(CynefenClientCredentials::isCreated.name, false)
            .equalTo(CynefenClientCredentials::isUpdated.name, true).findAll()
        if (updatedInstance.isNotEmpty()) {
            val uuidMap = mapByRemoteId(result)
            updatedInstance.forEach {
                if (uuidMap[it.fallback] == null) {
                    it.deleteFromRealm()
                }
            }
        }
        // The caller must hold a write transaction on realm. Returns the first credentials row
        // left after the replace, or null if none remain.
        return realm.where(CynefenClientCredentials::class.java).findAll().firstOrNull()
    }

    fun observeFavouriteCynefenLocks(): Flowable<List<CynefenLock2>> {
        return getLiveEntities { getFavouriteCynefenLocks(it) }
    }

    private fun getFavouriteCynefenLocks(realm: Realm): Flowable<List<CynefenLock2>> {
        // findAllAsync first emits unloaded results, which the isLoaded filter skips; each later
        // change re-emits the whole favourite list as wrappers.
        return realm.where(CynefenLock::class.java)
            .equalTo(CynefenLock::isFavourite.name, true)
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap {
                Flowable.fromIterable(it)
                    .map { CynefenLock2(it) }
                    .toList()
                    .toFlowable()
            }
    }

    fun fetchCynefenClientCredentials(): Single<CynefenClientCredentials> {
        return BLClient.apiService.getCynefenClientCredentials()
    }

    /**
     * Only the lock id is sent, to the API's updateAccessPoint call; no Bluetooth is used here.
     */
    fun unlockAccessPoint(cynefenLockId: String): Single<Unit> {
        return BLClient.apiService.updateAccessPoint(cynefenLockId)
    }

    fun unlockNearestAccessPoint(
        passes: ArrayList<CynefenOnairPass>,
        cancellationSignal: CancellationSignal
    ): Flowable<CynefenResult> {
        // LATEST keeps only the newest SDK result when the subscriber lags.
        return Flowable.create({ unlockNearestBle(passes, cancellationSignal, it) }, BackpressureStrategy.LATEST)
    }

    private fun unlockNearestBle(
        passes: ArrayList<CynefenOnairPass>,
        cancellationSignal: CancellationSignal,
        emitter: FlowableEmitter<CynefenResult>
    ) {
        CynefenSDKAccess.getInstance().unlockNearestBLEAccessPoint(
            passes,
            cancellationSignal,
            AccessPointListener(emitter)
        )
    }

    fun updateFavouriteLock(lock: CynefenLock2) {
        Realm.getDefaultInstance().use {
            it.executeTransaction { setFavourite(lock, it) }
        }
    }

    /**
     * Matches localId against lock.id; an unknown id changes nothing. Must run inside a
     * transaction, as updateFavouriteLock provides.
     */
    private fun setFavourite(lock: CynefenLock2, realm: Realm) {
        realm.where(CynefenLock::class.java)
            .equalTo(CynefenLock::localId.name, lock.id)
            .findFirst()
            ?.apply {
                updateFavourite(lock.isFavourite)
            }
    }
}
