/*
 * Reads and changes event logs stored in Realm, exposes them as a live list of UI entries, and
 * syncs local authorizations with the server. A local authorization edits the matching records and
 * sets their dirty flag. Once that write commits, an AuthorizeEventLogWorker request is appended
 * to the unique "synchronization" chain. That worker calls authorizeRemoteEvents, which sends each
 * dirty record to the server and clears its flag after an active reply. mergeEventLogs applies a
 * server list to the stored records, replacing them and deleting stale ones, and the dirty flag
 * decides which local records get a second check.
 */
package com.welravia.mainapp.eventlog.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.ODataQuery
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

object EventLogRepository : BaseRepository() {

    // region [Public]

    fun observeEvents(): Flowable<List<EventLogEntry>> {
        return getLiveEntities { getEventLogs(it) }
    }

    fun updateEventLogsAsync(events: List<EventLogEntry>) {
        val realm = Realm.getDefaultInstance()
        // The instance opened above is closed by enqueueSync in the second callback, or by the
        // third when the write fails, so it stays open until one of them runs.
        realm.executeTransactionAsync({
            updateEventLogs(events, it)
        }, {
            enqueueSync(realm)
        }, {
            realm.close()
        })
    }

    fun refreshEvents(force: Boolean) {
        setModuleEnabled(force, Module.Type.DELIVERY)
    }

    // endregion


    fun authorizeRemoteEvents(): Single<List<Resource2<EventLogStatus>>> {
        // The dirty flag is cleared only when the server returns an active status, so any other
        // reply leaves the event queued for the next sync. An event without a remote id fails with
        // an error instead of being sent.
        return changeRemoteEntity(
            {
                where(Event2::class.java)
                    .equalTo("dirty", true)
            },
            {
                remoteId?.let { eventId -> BLClient.apiService.authorizeEvent(eventId) } ?: Single.error(IllegalArgumentException("Remote id is missing"))
            },
            { event: Event2, resource: Resource2<EventLogStatus>, _: Realm ->
                if (resource.data?.isActive == true) {
                    event.setDirtyFlag(false)
                }
            })
    }

    /**
     * Runs inside the asynchronous transaction, so the realm is the transaction's own. A local id
     * with no matching record is skipped.
     */
    private fun updateEventLogs(events: List<EventLogEntry>, realm: Realm) {
        realm.where(Event2::class.java)
            .`in`("localId", events.map { it.localId }.toTypedArray())
            .findAll()
            .forEach {
                it.setDirtyFlag(true)
                val authorizations = it.authorizations
                // A record with no authorizations gets one new managed authorization. Otherwise
                // only the first entry in the list is updated, and any later ones stay unchanged.
                // A missing occupant stores an empty name.
                if (authorizations.isNullOrEmpty()) {
                    val current = Date()
                    val occupant = UnitLookupRepository.getCurrentOccupant()
                    val occupantName = occupant?.fullName ?: ""
                    it.authorizations = RealmList(
                        realm.copyToRealm(
                            EventAuthorization(
                                authorizationDate = current,
                                authorizedName = occupantName,
                                authorized = true
                            )
                        )
                    )
                } else {
                    it.authorizations?.firstOrNull()?.apply {
                        this.authorizationDate = Date()
                        this.authorizedName = UnitLookupRepository.getCurrentOccupant()?.fullName ?: ""
                        this.authorized = true
                    }
                }
            }
    }

    private fun enqueueSync(realm: Realm) {
        val workRequest = AuthorizeEventLogWorker.createWorkRequest()
        // With APPEND, the new request runs after any work already queued under the same unique
        // name has finished.
        appWorkManager.enqueueUniqueWork(
            
            "synchronization", ExistingWorkPolicy.APPEND,
            workRequest
        )
        // This closes the realm opened in updateEventLogsAsync on the success path.
        realm.close()
    }

    /**
     * findAllAsync first emits results that have not loaded yet, and the filter drops them. Every
     * later change is mapped into a fresh list of entries, newest openDate first.
     */
    private fun getEventLogs(realm: Realm): Flowable<List<EventLogEntry>> {
        return realm.where(Event2::class.java)
            .sort("openDate", Sort.DESCENDING)
            .findAllAsync()
            .asFlowable()
            .filter { it.isLoaded }
            .flatMap {
                Flowable.fromIterable(it)
                    .map { entity -> EventLogEntry(entity) }
                    .toList()
                    .toFlowable()
            }
    }

    /**
     * Method for merging current and new event logs.
     *
     * @param newEventLogs    New event log list from server
     * @param realm           Current realm connection
     * @return All event logs stored after the merge
     */
    fun mergeEventLogs(newEventLogs: List<Event2>, realm: Realm): RealmResults<Event2> {
        // Find all non-created event logs
        val localEventLogs = realm.where(Event2::class.java)
            .equalTo("deleted", false)
            .findAll()

        // Index saved event logs
        val oldEventLogs = mapByRemoteId(localEventLogs)
        // distinctBy keeps only the first log for each userId. For example, userIds [7, 7, 9]
        // process the first 7 and then 9. Removing the match from the index keeps it out of the
        // deletion pass below.
        newEventLogs
            .distinctBy(Event2::userId)
            .forEach {
                val oldEventLog = oldEventLogs.remove(it.userId)
                // A remembered old log is kept exactly as it is. Otherwise the old token carries
                // over, and the old children are deleted so they are not left orphaned after the
                // replacement is inserted.
                if (oldEventLog == null || !oldEventLog.isRemembered) {
                    oldEventLog?.let { old -> it.token = old.token }
                    oldEventLog?.type?.deleteFromRealm()
                    oldEventLog?.location?.deleteFromRealm()
                    oldEventLog?.authorizations?.deleteAllFromRealm()
                    realm.insertOrUpdate(it)
                }
            }

        // Delete saved event logs that were not replaced
        oldEventLogs.values.forEach {
            it.type?.deleteFromRealm()
            it.location?.deleteFromRealm()
            it.authorizations?.deleteAllFromRealm()
            it.deleteFromRealm()
        }

        // Dirty records whose remote id is missing from the server list are deleted, even though
        // they hold unsynced local changes.
        val currentEventLogs = realm.where(Event2::class.java)
            .equalTo("deleted", false)
            .equalTo("dirty", true)
            .findAll()

        if (!currentEventLogs.isEmpty()) {
            val entities = mapByRemoteId(newEventLogs)

            currentEventLogs.forEach {
                // Check state of object on server
                val entity = entities[it.remoteId]

                // Delete entity that don't exist on server
                if (entity == null) {
                    it.type?.deleteFromRealm()
                    it.location?.deleteFromRealm()
                    it.authorizations?.deleteAllFromRealm()
                    it.deleteFromRealm()
                }
            }
        }

        // The result includes records flagged as deleted, because this query has no filter.
        return realm.where(Event2::class.java)
            .findAll()
    }


    // region [Remote Api]

    fun fetchRemoteEventLogs(): Single<List<Event2>> {
        val apiService = BLClient.apiService
        return apiService
            .getEvents(
                ODataQuery()
                    .apply {
                        setExpand("Type,Location,Authorizations")
                        // The server returns only open events whose type is shown on the tenant
                        // home page, with the type, location and authorizations expanded inline.
                        setFilter("IsOpen eq true and Type/IsShownOnTenantHomePage eq true")
                    }
                    .toMap()
            )
            .compose(getODataTransformer(Event2::class))
    }

    // endregion
}
