/*
 * Keeps the local Realm store of calendar categories, events and their occurrences in step with
 * the server, and exposes it to the UI as RxJava streams. Reads go through getLiveEntities, which
 * hands a Realm to the private query builders. Those builders turn live query results into wrapper
 * lists, with one CalendarEventItem per occurrence. Server lists are merged by the two sync
 * methods, which keep remembered local rows, reuse saved local ids and delete rows the server no
 * longer returns. syncCalendarEvents expects an already synced category list so it can link each
 * event to a category's localId. Local RSVP edits mark an occurrence dirty in updateOccurrence and
 * queue a worker; updateRemoteCalendarEventOccurrence pushes them and clears the dirty flag only
 * on a true reply.
 */
package com.welravia.mainapp.calendar.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmResults

/**
 * Handles the events data communication
 */
object CalendarRepository : BaseRepository() {

    /**
     * Emits a fresh list of CalendarCategory2 wrappers, covering every stored category, each time
     * the query results change; getLiveEntities supplies the Realm passed in as it.
     */
    fun observeCalendarCategories(): Flowable<List<CalendarCategory2>> {
        return getLiveEntities {
            getCalendarCategories(it)
        }
    }

    /**
     * An empty array means no category filter, so every event with a category is returned;
     * otherwise getCalendarEventsByCategories decides how the ids are matched.
     */
    fun observeCalendarEventsByOccurrences(categoryIds: Array<String>): Flowable<List<CalendarEventItem>>{
        return getLiveEntities {
            queryEventsByCategoryIds(categoryIds, it)
        }
    }

    /**
     * Always emits an item: an empty CalendarEventItem when id is null or no event has that
     * localId. The map runs on the io scheduler, so the Realm inside it is opened and closed on
     * that same thread.
     */
    fun getCalendarEvent(id: String?, eventOccurrenceId: String?): Single<CalendarEventItem> {
        return Single.just(CalendarEventItem())
                .map {
                    return@map if (id != null) {
                        val realm = Realm.getDefaultInstance()
                        val foundEvent: CalendarEventItem? = queryCalendarEvent(id, eventOccurrenceId, realm)
                        realm.close()
                        foundEvent ?: it
                    } else {
                        it
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Counts unsynced EventOccurrence rows, not events, through the shared base-class helper.
     */
    fun observeUnsyncedCalendarEventsCount(): Flowable<Int> {
        return getUnsyncedItemsCount<EventOccurrence>()
    }

    /**
     * Only performs the request; nothing is written to Realm here.
     */
    fun fetchRemoteCalendarCategories(): Single<List<CalendarCategory>> {
        return BLClientOld.apiService.calendarCategories
    }

    fun fetchRemoteCalendarEvents(): Single<List<CalendarEvent2>> {
        return BLClientOld.apiService.calendarEvents
    }

    fun updateRemoteCalendarEventOccurrence(): Single<List<Resource2<Boolean>>>{
        // Selects occurrences that are dirty and not deleted; each one is sent with its parent
        // event's remote id, and the third lambda decides whether it stays dirty.
        return changeRemoteEntity({
            where(EventOccurrence::class.java)
                    .equalTo("dirty", true)
                    .equalTo("deleted", false)
        }, { val calendarEventOccurrence = this
            // Link query: finds the event whose occurrences list holds an occurrence with this
            // localId. When none is found, the request is sent with an empty event id.
            val event = queryEventByOccurrence(calendarEventOccurrence.localId)
            val eventId = event?.remoteId
            BLClientOld.apiService.updateEventRsvp(
                    eventId ?: "",
                    calendarEventOccurrence
            )
        }, {
            calendarEventOccurrence: EventOccurrence,
            resource: Resource2<Boolean>, _ ->
            if (resource.data == true) {
                calendarEventOccurrence.dirty = false
            }
        })
    }

    /**
     * Synchronizes the given calendar categories with the database
     * and returns the corresponding database entities.
     */
    fun syncCalendarCategories(
            newCalendarCategories: List<CalendarCategory>,
            realm: Realm
    ): RealmResults<CalendarCategory> {
        // Cache database entities
        val savedEntities = realm.where(CalendarCategory::class.java).equalTo("visible", false).findAll()
        // Keyed lookup of saved non-visible categories. Matches are removed below, so whatever
        // remains afterwards was absent from the incoming list. Incoming items with a repeated
        // userId are dropped after the first by distinctBy.
        val savedEntitiesMap = mapByRemoteId(savedEntities)

        // Save new calendar categories if they don't exist or if they haven't been remembered
        newCalendarCategories.distinctBy { it.userId }
                .forEach { newCategory ->
                    val savedCategory = savedEntitiesMap.remove(newCategory.userId)
                    // Remembered saved categories are left untouched but still removed from the
                    // map, so they survive the delete pass. Example: saved A (remembered) and B,
                    // with incoming entries matching A and C. A stays as stored, C is written and
                    // B is deleted.
                    if (savedCategory == null || !savedCategory.isRemembered) {
                        if (savedCategory != null) {
                            // The written copy keeps the saved row's local id instead of bringing
                            // its own.
                            newCategory.localId = savedCategory.localId
                        }
                        realm.copyToRealmOrUpdate(newCategory)
                    }
                }

        // Delete the remaining saved entities
        savedEntitiesMap.forEach { (_, entity) -> entity.deleteFromRealm() }

        // Also drop updated, server-side entities whose remote id is absent from the incoming
        // list. Entities with visible set are never deleted here.
        val updatedEntities = realm.where(CalendarCategory::class.java).equalTo("visible", false).equalTo("hidden", true).findAll()
        // Skipped when no row matches, so the incoming list is only mapped when needed.
        if (updatedEntities.isNotEmpty()) {
            val newEntitiesMap = mapByRemoteId(newCalendarCategories)
            updatedEntities.forEach { savedEntity ->
                if (newEntitiesMap[savedEntity.remoteId] == null) {
                    savedEntity.deleteFromRealm()
                }
            }
        }
        // Returns every category, visible ones included, not only those touched above.
        return realm.where(CalendarCategory::class.java).findAll()
    }

    /**
     * Synchronizes the given calendar events with the database
     * and returns the corresponding database entities.
     */
    fun syncCalendarEvents(
            synchedCategories: List<CalendarCategory>,
            newCalendarEvents: List<CalendarEvent2>,
            realm: Realm
    ): RealmResults<CalendarEvent2> {

        // Lets each event find its category's localId from the event's categoryId.
        val synchedCategoriesMap = mapByRemoteId(synchedCategories)

        // Cache database entities
        val savedEntities = realm.where(CalendarEvent2::class.java).equalTo("deleted", false).findAll()
        // Only non-deleted events are considered, so deleted ones are neither matched nor removed
        // by the delete pass below.
        val savedEntitiesMap = mapByRemoteId(savedEntities)

        // Save new calendar event if they don't exist or if they haven't been remembered
        newCalendarEvents.distinctBy { it.userId }
                .forEach { newEvent ->
                    val savedEvent = savedEntitiesMap.remove(newEvent.userId)
                    // Same rule as for categories: a remembered saved event is kept as stored and
                    // its incoming version is ignored.
                    if (savedEvent == null || !savedEvent.isRemembered) {
                        if (savedEvent != null) {
                            newEvent.localId = savedEvent.localId
                        }
                        // Unmanaged copy, taken before the saved occurrences are deleted further
                        // down, so their dates and RSVP ids stay readable for the merge.
                        val savedCopy = if (savedEvent != null) realm.copyFromRealm(savedEvent) else null
                        // Link the category Id
                        val category = synchedCategoriesMap[newEvent.categoryId]
                        // Null when the category is not in the synced list, which leaves the event
                        // out of getCalendarEvents.
                        newEvent.categoryLocalId = category?.localId

                        // Local RSVP answers are carried over only when the saved and incoming
                        // events share a remote id.
                        if (newEvent.remoteId == savedCopy?.remoteId && savedCopy != null) {
                            // Keep the local changes of occurrences that still exist
                            savedCopy.occurrences?.filter { it.isRemembered }?.forEach { savedOccurrence ->
                                val occurrence = newEvent.occurrences?.find { occurrence ->
                                    occurrence.startDate?.compareTo(savedOccurrence.startDate) == 0
                                    && occurrence.endDate?.compareTo(savedOccurrence.endDate) == 0
                                }
                                // An incoming occurrence with the same start and end dates takes
                                // over the saved RSVP id and is marked dirty, so
                                // updateRemoteCalendarEventOccurrence sends it again. Saved
                                // occurrences with no date match lose their answer.
                                if (occurrence?.startDate == savedOccurrence.startDate && occurrence?.endDate == savedOccurrence.endDate) {
                                    occurrence?.dirty = true
                                    occurrence?.rsvpResponseId = savedOccurrence.rsvpResponseId
                                }
                            }
                        }
                        // Realm does not cascade deletes, so the old occurrence rows are removed
                        // here before the new event and its occurrences are written.
                        savedEvent?.occurrences?.deleteAllFromRealm()
                        realm.copyToRealmOrUpdate(newEvent)
                    }
                }

        // Delete the remaining saved entities
        savedEntitiesMap.forEach { (_, entity) ->
            entity.occurrences?.deleteAllFromRealm()
            // Occurrences are removed first because the event's list can't be read once the event
            // itself is deleted.
            entity.deleteFromRealm()
        }

        // Dirty, non-deleted events whose remote id is missing from the incoming list are deleted
        // together with their occurrences.
        val updatedEntities = realm.where(CalendarEvent2::class.java).equalTo("deleted", false).equalTo("dirty", true).findAll()
        if (updatedEntities.isNotEmpty()) {
            val newEntitiesMap = mapByRemoteId(newCalendarEvents)
            updatedEntities.forEach { savedEntity ->
                if (newEntitiesMap[savedEntity.remoteId] == null) {
                    savedEntity.occurrences?.deleteAllFromRealm()
                    savedEntity.deleteFromRealm()
                }
            }
        }
        // Returns all stored events, including those flagged deleted.
        return realm.where(CalendarEvent2::class.java).findAll()
    }

    fun updateOccurrence(updatedCalendarEventOccurrence: CalendarEventOccurrence) {
        // Opened on the calling thread, which must have a Looper for the async callbacks.
        val realm = Realm.getDefaultInstance()
        // Realm requires a Looper thread for async transactions. The realm closes in the success
        // or error callback, once the transaction has ended.
        realm.executeTransactionAsync({ transactionRealm ->
            transactionRealm.where(EventOccurrence::class.java)
                    .equalTo("localId", updatedCalendarEventOccurrence.localId)
                    .findFirst()
                    ?.run {
                        dirty = true
                        // A null rsvpStatus stores a null response id.
                        rsvpResponseId = updatedCalendarEventOccurrence.rsvpStatus?.id
                    }
        }, {
            val syncWork = UpdateCalendarEventOccurrenceWorker.createRequest()
            // APPEND chains this request after any work already queued under the same unique name
            // instead of replacing it.
            appWorkManager.enqueueUniqueWork("synchronization", ExistingWorkPolicy.APPEND, syncWork)
            realm.close()
        }, {
            // On failure nothing is queued; the Realm is only closed.
            realm.close()
        })
    }

    private fun getCalendarCategories(realm: Realm): Flowable<List<CalendarCategory2>> {
        // The filter skips the first emission of an async query, which arrives before the results
        // are loaded.
        return realm.where(CalendarCategory::class.java).findAllAsync().asFlowable()
                .filter { it.isLoaded }
                .flatMap {
                    // Converts each result snapshot into one list. toList completes because the
                    // iterable is finite, so one list is emitted per change.
                    Flowable.fromIterable(it)
                            .map { category -> CalendarCategory2(category) }
                            .toList()
                            .toFlowable()
                }
    }

    /**
     * Null when no category has this localId.
     */
    private fun queryCalendarCategory(localId: String, realm: Realm): CalendarCategory2? {
        val category = realm.where(CalendarCategory::class.java)
                .equalTo("localId", localId)
                .findFirst()
        return if (category != null) CalendarCategory2(category) else null
    }

    private fun queryCalendarEvent(id: String, eventOccurrenceId: String?, realm: Realm): CalendarEventItem? {
        val event = realm.where(CalendarEvent2::class.java).equalTo("localId", id).findFirst()
        var foundEvent: CalendarEventItem? = null
        if (event != null) {
            // The occurrence is null when eventOccurrenceId is null or matches nothing. The
            // category stays null when the event has no categoryLocalId.
            foundEvent = CalendarEventItem(event, queryEventOccurrence(eventOccurrenceId, realm))
            val categoryLocalId = event.categoryLocalId
            foundEvent.category = if (categoryLocalId != null) queryCalendarCategory(categoryLocalId, realm) else null
        }
        return foundEvent
    }

    private fun queryEventByOccurrence(occurrenceLocalId: String?): CalendarEvent2? {
        // use closes the Realm when the block ends, even if the query throws.
        return Realm.getDefaultInstance().use { realm ->
            realm.where(CalendarEvent2::class.java)
                    .equalTo("occurrences.localId", occurrenceLocalId)
                    .findFirst()
        }
    }

    private fun queryEventOccurrence(localId: String?, realm: Realm): CalendarEventOccurrence? {
        val occurrence = realm.where(EventOccurrence::class.java)
                .equalTo("localId", localId)
                .findFirst()
        return if (occurrence != null) CalendarEventOccurrence(occurrence) else null
    }

    private fun getCalendarEvents(realm: Realm): Flowable<List<CalendarEventItem>> {
        // Events without a categoryLocalId are excluded. Each event is expanded into one item per
        // occurrence, so two events with three and one occurrences give four items.
        return realm.where(CalendarEvent2::class.java)
                .isNotNull("categoryLocalId")
                .findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .flatMap { events ->
                    Flowable.fromIterable(events)
                            .flatMap { event ->
                                Flowable.fromIterable(event.occurrences)
                                        .map {
                                            val categoryLocalId = event.categoryLocalId
                                            // The category is looked up per occurrence with a
                                            // synchronous query on the same Realm.
                                            val category = if (categoryLocalId != null) queryCalendarCategory(categoryLocalId, realm) else null
                                            CalendarEventItem(event, CalendarEventOccurrence(it)).apply { this.category = category }
                                        }
                            }
                            .toList()
                            .toFlowable()
                }
    }

    private fun getCalendarEventsByCategories(categoryIds: Array<String>, realm: Realm): Flowable<List<CalendarEventItem>> {
        // Only categories not marked hidden count; the filter runs in memory on the loaded
        // results.
        val selectedCategories = realm.where(CalendarCategory::class.java)
                .findAll()
                .filter { !it.hidden }
        // RealmQuery methods change the query they are called on, so the values returned in the
        // branches below need not be kept.
        val query = realm.where(CalendarEvent2::class.java)
        // Only counts are compared, not which ids. With three non-hidden categories, passing any
        // three ids also includes events whose categoryLocalId is null, while passing two ids
        // returns just those categories' events.
        if (selectedCategories.size == categoryIds.size) {
            // All selected categories are requested, so events without a category are shown too
            query.`in`("categoryLocalId", categoryIds).or().isNull("categoryLocalId")
        } else if (categoryIds.isNotEmpty()) {
            query.`in`("categoryLocalId", categoryIds)
        } else {
            // An empty id array matches no events.
            query.alwaysFalse()
        }
        // Mapped like getCalendarEvents: one CalendarEventItem per occurrence, re-emitted whenever
        // the query results change.
        return query.findAllAsync()
                .asFlowable()
                .filter { it.isLoaded }
                .flatMap { events ->
                    Flowable.fromIterable(events)
                            .flatMap { event ->
                                Flowable.fromIterable(event.occurrences)
                                        .map {
                                            val categoryLocalId = event.categoryLocalId
                                            val category = if (categoryLocalId != null) queryCalendarCategory(categoryLocalId, realm) else null
                                            CalendarEventItem(event, CalendarEventOccurrence(it)).apply { this.category = category }
                                        }
                            }
                            .toList()
                            .toFlowable()
                }
    }

    private fun queryEventsByCategoryIds(categoryIds: Array<String>, realm: Realm): Flowable<List<CalendarEventItem>> {
        // Choosing getCalendarEvents for an empty array means an empty selection shows every
        // categorised event rather than none.
        return if (categoryIds.isNotEmpty()) {
            getCalendarEventsByCategories(categoryIds, realm)
        } else {
            getCalendarEvents(realm)
        }
    }
}
