package scheduling

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager

/** The SDK's background task, kept as one unique WorkManager work; logout cancels it. */
object ScheduledTaskManager {
    private const val WORK_NAME = "sollarixScheduledTask"

    fun isScheduled(context: Context): Boolean = WorkManager.isInitialized() &&
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(WORK_NAME).get().any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }

    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }
}
