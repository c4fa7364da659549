/*
 * Reads, observes and saves the access control provider record in Realm, and fetches the current
 * one from the network. Reads map the entity to the immutable domain class and fall back to an
 * "invalid_id" provider when the table is empty. Saving merges the incoming entity into existing
 * rows, deletes unmatched rows, then returns the first row left.
 */
package com.welravia.mainapp.accesscontrol.base.model

import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.network.BLClient
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm

class AccessControlRepository : BaseRepository() {

    private fun getAccessControlProvider(realm: Realm): Flowable<AccessControlProvider> {
        // Falls back to a provider with an invalid id when nothing is stored
        return realm.where(AccessControlProviderEntity::class.java)
                .findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .flatMap { entities -> Flowable.just(entities.ifNotEmpty { AccessControlProvider(it[0]) } ?: AccessControlProvider("invalid_id")) }
    }

    fun getAccessControlProviderOnce(): Single<AccessControlProvider> {
        return Single.create<AccessControlProvider> {

            // This instance is opened and closed inside the subscriber; the domain copy holds
            // plain values, so it stays usable after close.
            val realm = Realm.getDefaultInstance()
            val storedProvider = realm.where(AccessControlProviderEntity::class.java).findFirst()

            it.onSuccess(if (storedProvider != null) AccessControlProvider(storedProvider) else AccessControlProvider("invalid_id"))

            realm.close()
        }
    }

    /**
     * Must run inside a write transaction on the given Realm, since it inserts and deletes
     * objects.
     */
    fun saveAccessControlProvider(newAccessControlProvider: AccessControlProviderEntity,
                                  realm: Realm): AccessControlProviderEntity? {

        val entities: List<AccessControlProviderEntity> = listOf(newAccessControlProvider)
        val oldRememberedProviders = realm.where(AccessControlProviderEntity::class.java)
                .equalTo("isCreated", false)
                .findAll()
        val oldSessionMap = mapByRemoteId(oldRememberedProviders)

        // Update or insert
        entities.distinctBy { it.userId }.forEach { newSession ->
            val oldSession = oldSessionMap.remove(newSession.userId)
            if (oldSession?.isCreated != true) {
                // Reusing the matched row's localId keeps the stored record's local identity
                // instead of the new random one.
                if (oldSession != null) newSession.localId = oldSession.localId
                realm.insertOrUpdate(newSession)
            }
        }

        // Delete saved entities that are not in the new data
        oldSessionMap.values.forEach { it.deleteFromRealm() }

        // Saved entities marked as updated
        val tempSessions = realm.where(AccessControlProviderEntity::class.java)
                .equalTo("isCreated", false)
                .equalTo("isUpdated", true)
                .findAll()

        // Delete updated entities missing from the new data
        if (tempSessions.isNotEmpty()) {
            // Updated rows survive only if their remoteId appears in the incoming data.
            val newSessionMap = mapByRemoteId(entities)
            tempSessions.forEach {
                if (newSessionMap[it.remoteId] == null) {
                    it.deleteFromRealm()
                }
            }
        }

        // Returns null only if the table ends up empty.
        return realm.where(AccessControlProviderEntity::class.java).findAll().firstOrNull()
    }

    fun observeAccessControlProvider(): Flowable<AccessControlProvider> {
        return this.getLiveEntities {
            this@AccessControlRepository.getAccessControlProvider(it)
        }
    }

    fun fetchAccessControlProvider(): Single<AccessControlProviderEntity> {
        // Returns the raw entity; nothing here stores it.
        return BLClient.apiService.getCurrentProvider()
    }
}
