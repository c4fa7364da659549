/*
 * Keeps the local Realm calendar categories in step with the server and exposes them as reactive
 * streams. syncCategories merges a server list into a Realm the caller supplies, and that Realm
 * must be in a write transaction because it inserts and deletes. observeCategories picks the
 * Realm-backed Calendar2 list or the older CalendarRepository stream each time the beta flag
 * emits. The remaining methods pass straight through to the API or to CalendarRepository.
 */
package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.model.BaseRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class CalendarCategoryRepository(
    private val apiService: CalendarApi,
    private val calendarEventsOldRepository: CalendarRepository,
    private val betaRepository: BetaFlagsStore,
    private val baseRepositoryDelegate: BaseRepository
) {

    fun syncCategories(
        newCategories: List<Calendar2>,
        realm: Realm
    ): RealmResults<Calendar2> {

        // Only entries with deleted false take part in the sync; locally created entries are
        // never matched or deleted here.
        val savedEntities = realm.where(Calendar2::class.java)
            .equalTo("deleted", false)
            .findAll()

        val savedEntitiesMap = baseRepositoryDelegate.mapByRemoteId(savedEntities)

        // Duplicate userIds are dropped, keeping the first. Each server entry removes its saved
        // match from the map, so any saved entries still in the map afterwards had no server
        // match.
        newCategories.distinctBy { it.userId }.forEach { entryFromServer ->
            val savedEntry = savedEntitiesMap.remove(entryFromServer.userId)
            // A saved entry that is remembered locally is kept instead of the server copy
            if (savedEntry?.isRemembered != true) {
                // The saved row's localId is carried over to the server copy, so the stored entry
                // keeps its local identity.
                if (savedEntry != null) entryFromServer.localId = savedEntry.localId
                realm.insertOrUpdate(entryFromServer)
            }
        }

        // Saved entries the server no longer returns are removed
        savedEntitiesMap.values.forEach { it.deleteFromRealm() }

        // Dirty entries that are not deleted are removed when their fallback value is not a key
        // among the server categories. The map is only built if such entries exist.
        val updatedEntities = realm.where(Calendar2::class.java)
            .equalTo("deleted", false)
            .equalTo("dirty", true)
            .findAll()

        if (updatedEntities.isNotEmpty()) {
            val newEntitiesMap = baseRepositoryDelegate.mapByRemoteId(newCategories)
            updatedEntities.forEach {
                if (newEntitiesMap[it.fallback] == null) it.deleteFromRealm()
            }
        }

        // This query has no deleted filter, so the result also includes entries marked deleted.
        return realm.where(Calendar2::class.java).findAll()
    }

    fun saveCalendarCategories(
        newCalendarCategories: List<CalendarCategory>,
        realm: Realm
    ): RealmResults<CalendarCategory> {
        return calendarEventsOldRepository.syncCalendarCategories(newCalendarCategories, realm)
    }

    /**
     * switchMap drops the previous inner stream whenever betaFlagB emits, so only the source for
     * the latest flag value is observed.
     */
    fun observeCategories(): Flowable<List<CalendarCategory2>> =
        betaRepository.betaFlagB
            .switchMap { isCalendarInBeta ->
                if (isCalendarInBeta) {
                    // findAllAsync can first emit results that are not yet loaded, and the
                    // isLoaded filter skips them. Each loaded result set, sorted by name, is then
                    // mapped into a new list of category items.
                    baseRepositoryDelegate.getLiveEntities { realm ->
                        realm.where(Calendar2::class.java)
                            .apply { sort("name", Sort.ASCENDING) }
                            .findAllAsync()
                            .asFlowable()
                            .filter { it.isLoaded }
                            .flatMap { results ->
                                Flowable.fromIterable(results)
                                    .map { it.toCategoryItem() }
                                    .toList()
                                    .toFlowable()
                            }
                    }
                } else calendarEventsOldRepository.observeCalendarCategories()
            }

    fun getCategories(): Single<List<Calendar2>> = apiService.getCategories()

    fun observeOldCategories(): Single<List<CalendarCategory>> =
        calendarEventsOldRepository.fetchRemoteCalendarCategories()

}
