package com.welravia.mainapp.core.model

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.bulletinboard.model.CreatePostingWorker
import com.welravia.mainapp.bulletinboard.model.UpdatePostingWorker
import com.welravia.mainapp.calendar.model.UpdateCalendarEventOccurrenceWorker
import com.welravia.mainapp.calendar.model.UpdateCalendarEventRsvpWorker
import com.welravia.mainapp.core.model.workers.SyncAccessControlProviderWorker
import com.welravia.mainapp.core.model.workers.SyncAmenitiesV2Worker
import com.welravia.mainapp.core.model.workers.SyncAmenitiesWorker
import com.welravia.mainapp.core.model.workers.SyncApplicationVersionControlWorker
import com.welravia.mainapp.core.model.workers.SyncBetaFlagsWorker
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker
import com.welravia.mainapp.core.model.workers.SyncBulletinBoardWorker
import com.welravia.mainapp.core.model.workers.SyncCalendarWorker
import com.welravia.mainapp.core.model.workers.SyncContactsWorker
import com.welravia.mainapp.core.model.workers.SyncContentCreatorAnnouncementsWorker
import com.welravia.mainapp.core.model.workers.SyncEventLogsWorker
import com.welravia.mainapp.core.model.workers.SyncFrontDeskInstructionsWorker
import com.welravia.mainapp.core.model.workers.SyncNotificationPreferencesWorker
import com.welravia.mainapp.core.model.workers.SyncOccupantProfileWorker
import com.welravia.mainapp.core.model.workers.SyncOffersWorker
import com.welravia.mainapp.core.model.workers.SyncPaymentsConfigWorker
import com.welravia.mainapp.core.model.workers.SyncPreferredVendorsWorker
import com.welravia.mainapp.core.model.workers.SyncPropertyLocationWorker
import com.welravia.mainapp.core.model.workers.SyncReservationsV2Worker
import com.welravia.mainapp.core.model.workers.SyncResultWorker
import com.welravia.mainapp.core.model.workers.SyncServiceRequestsWorker
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.beginUniqueWorkChain
import com.welravia.mainapp.core.utils.isPlayServicesAvailable
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.eventlog.model.AuthorizeEventLogWorker
import com.welravia.mainapp.fcm.model.CreateDeviceRegistrationWorker
import com.welravia.mainapp.fcm.model.UpdateDeviceRegistrationWorker
import com.welravia.mainapp.instructions.model.CreateInstructionWorker
import com.welravia.mainapp.instructions.model.UpdateInstructionWorker
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.Environment
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.mainapp.profile.model.UpdateNotificationPreferencesWorker
import com.welravia.mainapp.requests.model.CreateRequestWorker
import com.welravia.mainapp.requests.model.UpdateRequestWorker
import com.welravia.mainapp.servicesandoffers.model.CreateServiceRequestWorker
import com.welravia.mainapp.unitlookup.model.UpdateOccupantPhotoWorker
import com.welravia.mainapp.unitlookup.model.UpdateOccupantWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.get
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Single process-wide instance. The timer path posts to the main thread before it touches the
 * status, the timer or the work observer.
 */
object SyncManager : KoinComponent {
    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000). This is the minimum gap after a
     * successful sync, and the retry delay after a failure or while offline.
     */
    private const val SYNCHRONIZATION_REQUIRED_DELAY = 300000L
    private const val SYNCHRONIZATION_TAG = "synchronization"

    /**
     * Synchronization status. Note that this does not hold the status of workers within
     * the work manager; it relays the status of the synchronization to its observers.
     */
    private val statusSubject: BehaviorSubject<SyncStatus> =
        BehaviorSubject.createDefault(SyncStatus.UNKNOWN)

    /**
     * Resolved from Koin on first use, not when the object loads. NONE skips locking, so a
     * concurrent first access could resolve it twice.
     */
    private val crashlyticsLazy = lazy(LazyThreadSafetyMode.NONE) { get<CrashReporter>() }
    private val crashlytics: CrashReporter by crashlyticsLazy

    /**
     * LATEST keeps only the newest status for slow subscribers. The BehaviorSubject gives each new
     * subscriber the current value, which starts as UNKNOWN.
     */
    val statusFlowable = statusSubject.toFlowable(BackpressureStrategy.LATEST)

    val status: SyncStatus?
        get() = statusSubject.getValue()

    val isStatusUnknown: Boolean
        get() = status == SyncStatus.UNKNOWN

    private val isInProgress: Boolean
        get() = status == SyncStatus.IN_PROGRESS

    private var timer: Timer? = null

    /**
     * Whether no synchronization has completed yet.
     */
    val isNeverSynced: Boolean
        get() = SyncPreferences.lastSyncTime == null


    /**
     * Create a list of synchronization work that can be worked in parallel.
     *
     * @return A new list of work requests that can be enqueued on the WorkManager
     * for synchronization work.
     */
    private val syncWork: List<OneTimeWorkRequest>
        get() {
            val work = arrayListOf<OneTimeWorkRequest>(
                SyncServiceRequestsWorker.buildRequest(),
                SyncBulletinBoardWorker.buildRequest(),
                SyncCalendarWorker.buildRequest(),
                SyncContactsWorker.buildWorkRequest(),
                SyncPropertyLocationWorker.createWorkRequest(),
                SyncOccupantProfileWorker.createRequest(),
                SyncOffersWorker.createRequest(),
                SyncPreferredVendorsWorker.createWorkRequest(),
                SyncEventLogsWorker.createRequest(),
                SyncAmenitiesV2Worker.buildRequest(),
                SyncReservationsV2Worker.createWorkRequest(),
                SyncNotificationPreferencesWorker.createRequest(),
                SyncPaymentsConfigWorker.createRequest(),
                SyncFrontDeskInstructionsWorker.createRequest()
            )

            when {
                // A LIVE config with a branch set does not get these two workers. Only LIVE
                // without a branch, VQA and UAT add them. A null apiConfig adds neither.
                BLClient.apiConfig?.environment == Environment.LIVE &&
                        BLClient.apiConfig?.branch == null -> {
                    work.add(SyncAmenitiesWorker.createRequest())
                    work.add(SyncContentCreatorAnnouncementsWorker.buildWorkRequest())
                }
                BLClient.apiConfig?.environment == Environment.VQA -> {
                    work.add(SyncAmenitiesWorker.createRequest())
                    work.add(SyncContentCreatorAnnouncementsWorker.buildWorkRequest())
                }
                BLClient.apiConfig?.environment == Environment.UAT -> {
                    work.add(SyncAmenitiesWorker.createRequest())
                    work.add(SyncContentCreatorAnnouncementsWorker.buildWorkRequest())
                }
            }

            return work
        }

    /**
     * Create a list of work that uploads changes to local data to the server.
     *
     * @return A new list of work requests that can be enqueued on the WorkManager
     * after the synchronization work.
     */
    private val reverseSyncWork: MutableList<OneTimeWorkRequest>
        get() {
            val work = mutableListOf<OneTimeWorkRequest>(
                UpdateOccupantPhotoWorker.createWorkRequest(),
                UpdateOccupantWorker.createWorkRequest(),
                CreateInstructionWorker.createWorkRequest(),
                UpdateInstructionWorker.createWorkRequest(),
                CreateRequestWorker.createWorkRequest(),
                UpdateRequestWorker.buildWorkRequest(),
                AuthorizeEventLogWorker.createWorkRequest(),
                UpdateNotificationPreferencesWorker.buildRequest(),
                CreateServiceRequestWorker.createWorkRequest(),
                CreatePostingWorker.buildWorkRequest(),
                UpdatePostingWorker.buildWorkRequest(),
                UpdateCalendarEventOccurrenceWorker.createRequest(),
                UpdateCalendarEventRsvpWorker.createRequest(),
                SyncResultWorker.createWorkRequest()
            )

            // Device registration work is added only when Play Services is available.
            if (isPlayServicesAvailable()) {
                work.add(CreateDeviceRegistrationWorker.buildWorkRequest())
                work.add(UpdateDeviceRegistrationWorker.createWorkRequest())
            }

            return work
        }

    /**
     * Enqueues new workers for the synchronization activity and observes their states
     * to update the synchronization status.
     */
    private fun enqueueSyncWork() {
        // Both getters build new request lists on each access.
        // REPLACE cancels any chain already queued under this name. The four single workers run
        // one after another before the sync group, and the upload group waits for the sync group.
        val liveData =
            appWorkManager.beginUniqueWorkChain(SYNCHRONIZATION_TAG, ExistingWorkPolicy.REPLACE, SyncBetaFlagsWorker.createRequest())
                .then(SyncBuildingDataOldWorker.buildRequest())
                .then(SyncApplicationVersionControlWorker.createRequest())
                .then(SyncAccessControlProviderWorker.buildRequest())
                .then(syncWork)
                .then(reverseSyncWork)

        val workInfoLiveData = liveData.workInfosLiveData
        // Empty lists are skipped. An UNKNOWN status, set by resetStatus, is also skipped, so
        // after a reset this chain no longer changes the status.
        val workInfoObserver = Observer<List<WorkInfo>> { workInfo ->
            if (workInfo.isEmpty() || isStatusUnknown) {
                if (workInfo.isNotEmpty() && workInfo.all { it.state.isFinished }) {
                    workInfoLiveData.removeObservers(ProcessLifecycleOwner.get())
                }
                return@Observer
            }

            when {
                // The order of checks matters. Any pending or running worker keeps IN_PROGRESS.
                // CANCELLED does not count toward success. FAILED is reported only when no worker is
                // pending or running.
                workInfo.any {
                    it.state == WorkInfo.State.RUNNING ||
                            it.state == WorkInfo.State.ENQUEUED ||
                            it.state == WorkInfo.State.BLOCKED
                } -> onSyncStarted()

                workInfo.all {
                    it.state == WorkInfo.State.SUCCEEDED
                } -> onSyncSucceeded(workInfoLiveData)

                workInfo.any {
                    it.state == WorkInfo.State.FAILED
                } -> onSyncFailed(workInfoLiveData)

                workInfo.any {
                    it.state == WorkInfo.State.CANCELLED
                } -> onSyncCancelled(workInfoLiveData)
            }
        }

        // The process lifecycle keeps updates arriving while no activity is visible. The success
        // and failure handlers detach this observer.
        workInfoLiveData.observe(ProcessLifecycleOwner.get(), workInfoObserver)
        liveData.enqueue()
    }

    private fun onSyncStarted() {
        statusSubject.onNext(SyncStatus.IN_PROGRESS)
    }

    private fun onSyncSucceeded(liveData: LiveData<MutableList<WorkInfo>>) {
        // Only success records lastSyncTime, so timeUntilNextSync measures from the last
        // successful sync. A failure leaves it unchanged.
        SyncPreferences.lastSyncTime = Date()
        statusSubject.onNext(SyncStatus.SUCCESS)

        scheduleSync(SYNCHRONIZATION_REQUIRED_DELAY)
        liveData.removeObservers(ProcessLifecycleOwner.get())
    }

    private fun onSyncCancelled(liveData: LiveData<MutableList<WorkInfo>>) {
        statusSubject.onNext(SyncStatus.FAILED)

        scheduleSync(SYNCHRONIZATION_REQUIRED_DELAY)
        liveData.removeObservers(ProcessLifecycleOwner.get())
    }

    private fun onSyncFailed(liveData: LiveData<MutableList<WorkInfo>>) {
        // The failure is logged as a non-fatal exception. The retry uses the fixed delay, not an
        // immediate restart.
        crashlytics.logException(Exception("sync_failed"))
        statusSubject.onNext(SyncStatus.FAILED)

        scheduleSync(SYNCHRONIZATION_REQUIRED_DELAY)
        liveData.removeObservers(ProcessLifecycleOwner.get())
    }

    /**
     * Starts a synchronization event if the current status is not "in_progress."
     */
    private fun startSync() {
        // This guard prevents a second chain. The status is set before enqueueing, so scheduleSync
        // calls made meanwhile return early.
        if (isInProgress) return
        statusSubject.onNext(SyncStatus.IN_PROGRESS)
        // Drops any pending timer so it cannot fire a second sync.
        timer?.cancel()
        enqueueSyncWork()
    }

    /**
     * Handles a timer task for the synchronization.
     */
    private class SyncTimerTask : TimerTask() {
        override fun run() {
            // TimerTask runs on the Timer's background thread. Posting to the main looper keeps
            // the status, the timer and the LiveData observation on the main thread, which
            // LiveData.observe requires.
            Handler(Looper.getMainLooper()).post { syncIfOnline() }
        }

        private fun syncIfOnline() {
            if (NetworkMonitor.isOnline()) {
                startSync()
            } else {
                // Delay the task to re-run again in 5 minutes. This allows the task to
                // continue re-running until the network is available again.
                scheduleSync(SYNCHRONIZATION_REQUIRED_DELAY)
            }
        }
    }


    /**
     * Schedule a synchronization event delayed by a certain amount
     *
     * @param delay The amount in milliseconds to delay the synchronization. By default is set
     * to the time until the next time to synchronize.
     */
    fun scheduleSync(delay: Long = timeUntilNextSync) {
        if (isInProgress) return

        if (delay == 0L) {
            startSync()
        } else {
            timer?.cancel()
            // A new Timer is created each time because a cancelled java.util.Timer cannot schedule
            // again.
            val newTimer = Timer()
            newTimer.schedule(SyncTimerTask(), delay)
            timer = newTimer
        }
    }

    /**
     * Syncs immediately.
     */
    fun syncNow() {
        scheduleSync(0)
    }

     /**
     * Observes network changes and schedules a synchronization when the network is
     * available and a building is selected.
     */
    @SuppressLint("CheckResult")
    fun observeNetwork() {
        // Each time the network is reported available with a building selected, the default delay
        // applies. A sync then starts at once only if five minutes have passed since the last
        // success.
        NetworkMonitor.networkFlowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isNetworkAvailable ->
                if (isNetworkAvailable && BLClientOld.hasSelectedBuilding()) scheduleSync()
            }
    }

    /**
     * Gets the amount of time that is required until the next synchronization.
     *
     * @return The amount of time in milliseconds, if any, before the next synchronization.
     * returns zero if the sync should happen immediately.
     */
    private val timeUntilNextSync: Long
        get() {
            // Example: a last sync 120000 ms ago gives 300000 - 120000 = 180000 ms. A device that
            // never synced, or one that synced 300000 ms or more ago, gets 0.
            var timeRemaining = 0L

            val lastSyncTime = SyncPreferences.lastSyncTime
            if (lastSyncTime != null) {
                val timeSinceLastSync = Date().time - lastSyncTime.time
                if (SYNCHRONIZATION_REQUIRED_DELAY > timeSinceLastSync) {
                    // Wait until the required delay since the last sync has passed.
                    timeRemaining = SYNCHRONIZATION_REQUIRED_DELAY - timeSinceLastSync
                }
            }

            if (timeRemaining == 0L) crashlytics.logMessage("Sync started by the timer.")

            return timeRemaining
        }

    /**
     * Cancels the queued synchronization work and schedules the next synchronization.
     */
    fun cancelAndReschedule() {
        appWorkManager.cancelUniqueWork(SYNCHRONIZATION_TAG)
        // If the status is still IN_PROGRESS, the scheduleSync call below returns without setting
        // a new timer.
        timer?.cancel()
        scheduleSync(SYNCHRONIZATION_REQUIRED_DELAY)
    }

    /**
     * After this, isInProgress is false, so scheduleSync works again. The old chain's observer
     * ignores updates until startSync sets IN_PROGRESS.
     */
    fun resetStatus() {
        timer?.cancel()
        statusSubject.onNext(SyncStatus.UNKNOWN)
    }
}
