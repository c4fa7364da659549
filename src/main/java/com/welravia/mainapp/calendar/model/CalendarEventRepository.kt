/*
 * Keeps calendar events in Realm and chooses, per call, between a newer Realm-backed path and an
 * older `CalendarRepository`, based on `betaFlagB`. Server events come in through
 * `getCalendarEventsInRange` and are merged into Realm by `mergeEvents`. Local RSVP changes follow
 * a set order: `updateEventOccurrence` writes the change to Realm, `enqueueSyncWorker` queues a
 * worker, and `updateRemoteRsvpStatus` pushes the marked rows and clears their flags. Reads go
 * through `getCalendarEventById` and `observeCalendarEvents`, both of which turn stored events
 * into event items.
 */
package com.welravia.mainapp.calendar.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.core.utils.toRealmList
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import java.util.Calendar
import java.util.Date
import java.util.NoSuchElementException
import kotlin.text.toIntOrNull

class CalendarEventRepository(
    private val apiService: CalendarApi,
    private val calendarEventsOldRepository: CalendarRepository,
    private val betaRepository: BetaFlagsStore,
    private val calendarUtils: CalendarUtils,
    private val baseRepositoryDelegate: BaseRepository
) {

    /**
     * Moves one month ahead and then to that month's last day at 23:59:59.999. For example, 15 Jan
     * becomes 15 Feb, `getActualMaximum` returns 28 or 29, and the result is the final millisecond
     * of February.
     */
    private val endOfNextMonth: Date
        get() {
            val calendar = calendarUtils.utcMidnightCalendar
            calendar.add(Calendar.MONTH, 1)

            val lastDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            calendar.set(Calendar.DAY_OF_MONTH, lastDate)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)

            return calendar.time
        }

    /**
     * Moves one month back and sets the day to the 1st, so 15 Jan gives 1 Dec. The time of day is
     * left as `utcMidnightCalendar` supplies it.
     */
    private val startOfPreviousMonth: Date
        get() {
            val calendar = calendarUtils.utcMidnightCalendar
            calendar.add(Calendar.MONTH, -1)

            val firstDate = 1
            calendar.set(Calendar.DAY_OF_MONTH, firstDate)

            return calendar.time
        }

    /**
     * Takes only the first flag value. In the beta path, the event is found by `localId`, and no
     * match ends as a `NoSuchElementException` error. `eventOccurrenceId` is used only by the
     * older repository.
     */
    fun getCalendarEventById(id: String, eventOccurrenceId: String?) = betaRepository.betaFlagB
        .firstOrError()
        .flatMapMaybe { isInBetaGroup ->
            when {
                isInBetaGroup -> {
                    Single.create<CalendarEvent> { emitter ->
                        val realm = Realm.getDefaultInstance()
                        val result = Realm.getDefaultInstance().use { queryRealm ->
                            queryRealm.where(CalendarEvent::class.java).equalTo("localId", id).findFirst()
                        }
                        when {
                            result != null -> emitter.onSuccess(result)
                            else -> emitter.onError(NoSuchElementException("Cannot find element by id: $id"))
                        }
                        realm.close()
                    }.map { dbo -> dbo.toEventItem(dbo.toOccurrence()) }
                        .toMaybe()
                }
                else -> calendarEventsOldRepository.getCalendarEvent(id, eventOccurrenceId).toMaybe()
            }
        }

    /**
     * Writes through the caller's Realm, so it must run inside a write transaction. It returns
     * every `CalendarEvent` in that Realm, not only the merged ones.
     */
    fun mergeEvents(newCalendarEvents: List<CalendarEvent>, realm: Realm): RealmResults<CalendarEvent> = newCalendarEvents
        .asSequence()
        .map { event ->
            val categoryId = event.categoryId
            // A null `categoryId` leaves the category null. Otherwise it is the first `Calendar2`
            // whose `serverId` matches, or null if none does.
            event.category = (when (categoryId == null) {
                true -> null
                else -> realm.where(Calendar2::class.java).equalTo("serverId", categoryId).findFirst()
            })
            return@map event
        }
        .toList()
        .also { newEvents ->
            val localEvents = realm.where(CalendarEvent::class.java).equalTo("visible", false).findAll()
            // Matched entries are removed from this map one by one, so whatever remains after the
            // loop had no counterpart among the incoming events.
            val localEventsMap = baseRepositoryDelegate.mapByRemoteId(localEvents)

            // Only the first incoming event for each `userId` is merged. The full `newEvents` list
            // is still what builds `newEventsMap` further down.
            val distinctNewEvents = newEvents.distinctBy { it.userId }
            distinctNewEvents.forEach { newEvent ->
                val oldEvent = localEventsMap.remove(newEvent.userId)

                // Stored events marked remembered are left untouched. An event with no stored
                // match passes this check because null is not true.
                if (oldEvent?.isRemembered != true) {
                    // Reusing the stored `localId` makes `insertOrUpdate` overwrite the existing
                    // row instead of adding a second one.
                    oldEvent?.let { newEvent.localId = it.localId }
                    oldEvent?.rsvps?.let { rsvpList ->
                        val rsvpToSync = rsvpList.filter { it.deleted || it.isRemembered }
                        rsvpToSync.ifNotEmpty { newEvent.rsvps = it.toRealmList() }
                    }
                    // The rsvps to keep are attached to the incoming event, and only the other old
                    // rsvps are deleted from Realm.
                    oldEvent?.rsvps?.filterNot { it.deleted || it.isRemembered }?.forEach { it.deleteFromRealm() }
                    oldEvent?.recurrences?.deleteFromRealm()
                    realm.insertOrUpdate(newEvent)
                }
            }

            // Stored events with no incoming match are deleted together with their RSVPs and
            // recurrences.
            localEventsMap.values.forEach {
                it.rsvps?.deleteAllFromRealm()
                it.recurrences?.deleteFromRealm()
                it.deleteFromRealm()
            }

            // Hidden stored events whose `fallback` is not among the incoming remote ids are
            // removed as well.
            val modifiedEvents = realm.where(CalendarEvent::class.java)
                .equalTo("visible", false)
                .equalTo("hidden", true)
                .findAll()

            if (modifiedEvents.isNotEmpty()) {
                val newEventsMap = baseRepositoryDelegate.mapByRemoteId(newEvents)
                modifiedEvents.forEach {
                    if (newEventsMap[it.fallback] == null) {
                        it.rsvps?.deleteAllFromRealm()
                        it.recurrences?.deleteFromRealm()
                        it.deleteFromRealm()
                    }
                }
            }
        }
        .run {
            realm.where(CalendarEvent::class.java).findAll()
        }

    fun mergeEventsWithCategories(
        synchedCategories: List<CalendarCategory>,
        newCalendarEvents: List<CalendarEvent2>,
        realm: Realm
    ): RealmResults<CalendarEvent2> {
        return calendarEventsOldRepository.syncCalendarEvents(synchedCategories, newCalendarEvents, realm)
    }

    /**
     * Requests events from the start of the previous month through the end of the next month.
     */
    fun getCalendarEventsInRange() = apiService.getFilteredEventsRsvp(
        startOfPreviousMonth,
        endOfNextMonth
    )

    fun getCalendarEventsOld() = calendarEventsOldRepository.fetchRemoteCalendarEvents()

    fun updateEventOccurrence(updatedCalendarEventOccurrence: CalendarEventOccurrence) {
        // `blockingFirst` blocks the calling thread until the flag emits.
        val isInBetaGroup = betaRepository.betaFlagB.blockingFirst()
        when {
            isInBetaGroup -> updateRsvpInRealm(updatedCalendarEventOccurrence)
            else -> calendarEventsOldRepository.updateOccurrence(updatedCalendarEventOccurrence)
        }
    }

    /**
     * Selects every RSVP that is dirty or deleted. One without a `startDate` goes to `updateRsvp`,
     * and one with a date goes to `updateRecurrenceRsvp`. Flags are cleared only when
     * `resource.data` is non-null, so unanswered RSVPs are selected again on the next call.
     */
    fun updateRemoteRsvpStatus() = baseRepositoryDelegate.changeRemoteEntity(
        query = {
            where(EventRsvp::class.java).equalTo("dirty", true).or().equalTo("deleted", true)
        },
        apiCall = {
            val rsvp = this
            when (rsvp.startDate) {
                null -> apiService.updateRsvp(rsvp)
                else -> apiService.updateRecurrenceRsvp(rsvp)
            }
        },
        handleResult = { eventRsvp, resource, _ ->
            when (resource.data) {
                null -> Unit
                else -> {
                    eventRsvp.dirty = false
                    eventRsvp.deleted = false
                }
            }
        }
    )

    fun setModuleEnabled(isEnabled: Boolean) {
        baseRepositoryDelegate.setModuleEnabled(isEnabled, Module.Type.EVENTS_CALENDAR)
    }

    /**
     * Because of `switchMap`, a change in the flag drops the previous stream and subscribes to the
     * other source.
     */
    fun observeCalendarEvents(categoryIds: Array<String> = emptyArray()) = betaRepository.betaFlagB
        .switchMap { isInBetaGroup ->
            when {
                isInBetaGroup -> baseRepositoryDelegate.observeAll<CalendarEvent> {
                    // An empty `categoryIds` array applies no filter, so every event is observed.
                    if (categoryIds.isNotEmpty()) {
                        `in`("category.localId", categoryIds)
                    }
                }.map(::toCalendarEventModels)
                else -> calendarEventsOldRepository.observeCalendarEventsByOccurrences(categoryIds)
            }
        }

    private fun toCalendarEventModels(calendarEvents: List<CalendarEvent>) = calendarEvents.map {
        it.toEventItem(it.toOccurrence())
    }

    /**
     * The success and error callbacks both end by closing `realm`, which is why
     * `enqueueSyncWorker` takes it as a parameter.
     */
    private fun updateRsvpInRealm(updatedCalendarEventOccurrence: CalendarEventOccurrence) {
        val realm = Realm.getDefaultInstance()
        // The transaction gets its own Realm instance. This one is closed in enqueueSyncWorker
        // after the transaction succeeds, or in the error callback.
        realm.executeTransactionAsync(
            { transactionRealm -> updateLocalRsvp(updatedCalendarEventOccurrence, transactionRealm) },
            { enqueueSyncWorker(realm) },
            { realm.close() }
        )
    }

    private fun updateLocalRsvp(updatedCalendarEventOccurrence: CalendarEventOccurrence, realm: Realm) {
        val existingEvent = realm.where(CalendarEvent::class.java).equalTo("localId", updatedCalendarEventOccurrence.id).findFirst()
        // An all-zero id means the event id is taken from the event's recurrence.
        val calendarEventId = existingEvent?.let {
            when (it.fallback) {
                "00000000-0000-0000-0000-000000000000" -> it.recurrences?.categoryId
                else -> it.fallback
            }
        }
        val status = updatedCalendarEventOccurrence.rsvpStatus?.status
        // Only the event's first RSVP is read or changed.
        val eventRsvp = existingEvent?.rsvps?.firstOrNull()
        when {
            eventRsvp != null -> {
                // `dirty` becomes the inverse of `deleted`, so an RSVP flagged deleted ends up not
                // dirty. `updateRemoteRsvpStatus` still picks it up, because its query also
                // matches `deleted`.
                eventRsvp.dirty = !eventRsvp.deleted
                eventRsvp.rsvpResponseId = status
            }
            else -> {
                val user = BuildingRepository.getAuthorizedBuilding()
                val userId = user?.userId?.toIntOrNull()
                // A start date is set only when the event has recurrences. That start date is what
                // sends this RSVP to `updateRecurrenceRsvp` later.
                val startDate = existingEvent?.recurrences?.let { updatedCalendarEventOccurrence.startDateUTC }
                // The new RSVP is stored with `deleted` true and `dirty` false, which places it in
                // the set `updateRemoteRsvpStatus` selects.
                val newEventRsvp = realm.copyToRealm(
                    EventRsvp(
                        dirty = false,
                        deleted = true,
                        rsvpUserId = userId,
                        eventId = calendarEventId,
                        rsvpResponseId = status,
                        startDate = startDate
                    )
                )
                // The event's RSVP list is replaced by a list holding only the new RSVP.
                existingEvent?.rsvps = RealmList(newEventRsvp)
            }
        }
    }

    private fun enqueueSyncWorker(realm: Realm) {
        val request = UpdateCalendarEventRsvpWorker.createRequest()
        // With `APPEND`, this request waits behind any pending work named "synchronization"
        // instead of replacing it.
        appWorkManager.enqueueUniqueWork("synchronization", ExistingWorkPolicy.APPEND, request)
        realm.close()
    }
}
