/*
 * Takes a pending-routine result and either starts creating that routine for the current unit or
 * returns a LiveData that already holds an error.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import com.welravia.mainapp.core.utils.sollarixCore
import com.welravia.mainapp.core.utils.liveDataOf
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.routine.PendingRoutine

object CreateRoutineLiveDataMapper : (Resource<PendingRoutine>) -> LiveData<Resource<Boolean>> {

    override fun invoke(res: Resource<PendingRoutine>): LiveData<Resource<Boolean>> {
        // Only the data is checked, not the status, so any non-null routine starts creation, even
        // one carrying a LOADING or ERROR status.
        return res.data
            ?.let { sollarixCore.routineRepository.createRoutineForCurrentUnit(it) }
            ?: liveDataOf(Resource(Status.ERROR, false, res.message, res.errorCode))
    }
}
