/*
 * Background job that pushes pending RSVP changes to the server, then refetches categories and
 * events and writes both into the default Realm in one transaction. createRequest builds a
 * one-time request that waits for a connected network, while createWork checks a boolean input
 * keyed by SyncCalendarWorker.getWorkName() before starting the chain. Errors the chain emits are
 * turned into success.
 */
package com.welravia.mainapp.calendar.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.welravia.mainapp.core.model.workers.SyncCalendarWorker
import io.reactivex.Single
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.get
import kotlin.io.use

class UpdateCalendarEventRsvpWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams), KoinComponent {
    companion object {
        val tag: String = UpdateCalendarEventRsvpWorker::class.java.simpleName

        /**
         * ArrayCreatingInputMerger combines values that several inputs give under the same key
         * into arrays.
         */
        fun createRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<UpdateCalendarEventRsvpWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputMerger(ArrayCreatingInputMerger::class.java)
                .addTag(tag)
                .build()
        }
    }

    /**
     * Resolved from Koin when the worker is constructed, so the Koin modules must be loaded before
     * WorkManager creates it.
     */
    val eventRepository: CalendarEventRepository = get()
    val categoryRepository: CalendarCategoryRepository = get()

    override fun createWork(): Single<Result> {
        // If the key is absent, the default true runs the sync; only an explicit false skips it
        // and reports failure.
        return if (inputData.getBoolean(SyncCalendarWorker.getWorkName(), true)) {
            // The refetch runs inside flatMap, so it starts only after the RSVP push succeeds.
            eventRepository.updateRemoteRsvpStatus()
                // Store the fetched categories and events, then pass the RSVP update result on
                .flatMap { updateResult ->
                    Single.zip(
                        categoryRepository.getCategories(),
                        eventRepository.getCalendarEventsInRange()
                    ) { categories, events -> Pair(categories, events) }
                        .map { calendarSyncResult ->
                            val calendarCategories = calendarSyncResult.first
                            val calendarEvents = calendarSyncResult.second
                            // use closes the Realm instance after the transaction, even if the
                            // transaction throws.
                            Realm.getDefaultInstance().use { defaultRealm ->
                                defaultRealm.executeTransaction { realm ->
                                    categoryRepository.syncCategories(calendarCategories, realm)
                                    // Both writes share one transaction, so a throw in either
                                    // leaves neither committed, and the error reaches
                                    // onErrorReturn.
                                    eventRepository.mergeEvents(calendarEvents, realm)
                                }
                            }

                            return@map updateResult
                        }
                }
                .flatMap {
                    // The update result is discarded, so every completed run reports success.
                    Single.just(Result.success())
                }
                .onErrorReturn {
                    // Under no circumstances should this cause a failure
                    Result.success()
                }
        } else {
            Single.just(Result.failure())
        }
    }
}
