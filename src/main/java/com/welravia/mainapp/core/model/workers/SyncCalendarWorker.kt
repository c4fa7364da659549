/*
 * Background job that downloads calendar categories and events and stores them in Realm.
 * fetchResult reads the first beta flag value and picks one of two pipelines. Each pipeline zips
 * two repository Singles into a result object and turns a download error into an unsuccessful
 * result instead of failing. Only after a successful download with both lists present does it
 * write them in one Realm transaction. shouldFetch allows the work only when the current building
 * has an events calendar module, and the companion builds the tagged one-time request.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import io.reactivex.Single
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.calendar.model.CalendarCategory
import com.welravia.mainapp.calendar.model.CalendarCategoryRepository
import com.welravia.mainapp.calendar.model.Calendar2 as CalendarDay
import com.welravia.mainapp.calendar.model.CalendarEvent
import com.welravia.mainapp.calendar.model.CalendarEvent2
import com.welravia.mainapp.calendar.model.CalendarEventRepository
import com.welravia.mainapp.calendar.model.CalendarEvent as CalendarRange
import com.welravia.mainapp.core.model.CalendarEventsResult
import com.welravia.mainapp.core.model.CalendarResult
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.modules.model.Module
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.inject

class SyncCalendarWorker(appContext: Context, workerParams: WorkerParameters)
    : BaseSyncResultWorker(appContext, workerParams), KoinComponent {

    private val categoryRepository: CalendarCategoryRepository by inject()
    private val eventRepository: CalendarEventRepository by inject()
    private val betaFlagRepository : BetaFlagsStore by inject()

    /**
     * Returns TAG, the same string used as the work name and as the request tag.
     */
    override val resultKey: String get() {
        return TAG
    }

    override fun shouldFetch(): Boolean {
        val building = BuildingRepository.building
        // A null building means the worker skips fetching.
        return building != null && building.hasModuleOfType(Module.Type.EVENTS_CALENDAR)
    }

    override fun fetchResult(): Single<LoadResult> {
        // The beta flag chooses between the new and the legacy calendar sync
        return betaFlagRepository.betaFlagB.firstOrError().flatMap {
            // firstOrError takes only the current flag value. An empty flag stream makes the
            // Single fail, and the onErrorReturn inside each pipeline does not catch that failure
            // because it happens before either pipeline starts.
            if(it) downloadEvents() else downloadLegacyEvents()
        }
    }


    private fun downloadEvents(): Single<LoadResult> {
        val categories = categoryRepository.getCategories()
        val events = eventRepository.getCalendarEventsInRange()

        // zip emits only after both Singles succeed. If either one errors, the zip errors and the
        // handler below takes over.
        return Single.zip(categories, events,
                io.reactivex.functions.BiFunction { calendarCategories: List<CalendarDay>,
                                                    calendarEventRanges: List<CalendarRange> ->
                    CalendarResult(calendarCategories, calendarEventRanges)
                })
                .onErrorReturn {
                    // Keeps the error in the result and sets successful to false, so the map below
                    // still runs and the worker reports a result instead of an error.
                    CalendarResult(null, null, false, it)
                }
                .map { calendarSyncResult ->
                    if (!calendarSyncResult.successful) {
                        // A failed download still marks the module enabled in the event
                        // repository.
                        eventRepository.setModuleEnabled(true)
                    }

                    if (calendarSyncResult.successful
                            && calendarSyncResult.calendarDays != null
                            && calendarSyncResult.calendarRanges != null) {
                        // use closes the Realm instance even if the transaction throws.
                        // executeTransaction commits both writes together or cancels both on an
                        // exception.
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { realm ->
                                categoryRepository.syncCategories(calendarSyncResult.calendarDays, realm)
                                // Categories are synced before events in the same transaction.
                                eventRepository.mergeEvents(calendarSyncResult.calendarRanges, realm)
                            }
                        }
                    }

                    // The same result object is returned whether or not anything was written.
                    return@map calendarSyncResult
                }
    }

    private fun downloadLegacyEvents(): Single<LoadResult> {
        val categories = categoryRepository.observeOldCategories()
        val events = eventRepository.getCalendarEventsOld()

        // Uses the same zip and error handling as the new pipeline, but with the legacy repository
        // calls and result type.
        return Single.zip(categories, events,
                io.reactivex.functions.BiFunction { categoryResult: List<CalendarCategory>, eventResult: List<CalendarEvent2> ->
                    CalendarEventsResult(categoryResult, eventResult)
                })
                .onErrorReturn {
                    CalendarEventsResult(null, null, false, it)
                }
                .map { calendarSyncResult ->
                    if (!calendarSyncResult.successful) {
                        eventRepository.setModuleEnabled(true)
                    }

                    if (calendarSyncResult.successful
                            && calendarSyncResult.calendarItems != null
                            && calendarSyncResult.calendarSummaries != null) {

                        // The legacy branch uses the same Realm and transaction handling as the
                        // new one.
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { realm ->
                                val result = categoryRepository
                                        .saveCalendarCategories(calendarSyncResult.calendarItems, realm)

                                // Events are merged using the return value of
                                // saveCalendarCategories, so the categories must be saved first in
                                // the same transaction.
                                eventRepository.mergeEventsWithCategories(result, calendarSyncResult.calendarSummaries, realm)
                            }
                        }
                    }

                    return@map calendarSyncResult
                }
    }

    companion object {
        /**
         * The class simple name serves as the tag, the work name and the result key.
         */
        private val TAG = SyncCalendarWorker::class.java.simpleName

        fun getWorkName() = TAG

        fun buildRequest(): OneTimeWorkRequest {
            // No constraints or input data are set, so the request carries only its tag.
            return OneTimeWorkRequest.Builder(SyncCalendarWorker::class.java)
                    .addTag(getWorkName())
                    .build()
        }
    }
}
