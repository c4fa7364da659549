/*
 * Applies a time trigger's start, end and day settings to a pending routine through the routine
 * repository. It returns that call's LiveData, or an error LiveData with null data when the result
 * holds no routine.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import com.welravia.mainapp.core.utils.sollarixCore
import com.welravia.mainapp.core.utils.liveDataOf
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.routine.PendingRoutine

/**
 * trigger must be an SollarixTimeTrigger. Any other SollarixLabeled throws ClassCastException, but only
 * when res carries data.
 */
class UpdatedRoutineLiveDataMapper(
    private val trigger: SollarixLabeled
) : (Resource<PendingRoutine>) -> LiveData<Resource<PendingRoutine>> {

    override fun invoke(res: Resource<PendingRoutine>): LiveData<Resource<PendingRoutine>> {
        // Only the presence of data decides the path; the status is never checked.
        return res.data
            ?.let { pendingRoutine ->
                val timeTrigger = trigger as SollarixTimeTrigger
                // A null startDate or endDate is passed on as null. daysOfWeek goes through
                // toBinaryString and is passed alongside the trigger's dayConditions.
                sollarixCore.routineRepository.setTimeAndDayConditionsForPendingRoutine(
                    timeTrigger.startDate?.formatTime(),
                    timeTrigger.endDate?.formatTime(),
                    timeTrigger.dayConditions(),
                    timeTrigger.daysOfWeek.toBinaryString(),
                    pendingRoutine
                )
            }
            ?: liveDataOf(Resource(Status.ERROR, null, res.message, res.errorCode))
    }
}
