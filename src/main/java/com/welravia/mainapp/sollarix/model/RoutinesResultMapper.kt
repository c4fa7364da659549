/*
 * Converts a core resource of routines into a Resource2 of SollarixRoutine and carries over the
 * status, message and error code; a null list stays null.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.routine.Routine

internal object RoutinesResultMapper : Function1<Resource<out List<Routine>>, Resource2<List<SollarixRoutine>>> {
    override fun invoke(it: Resource<out List<Routine>>): Resource2<List<SollarixRoutine>> {
        return Resource2(
            status = SollarixStatus.fromStatus(status = it.status),
            data = it.data?.map { routine ->
                SollarixRoutine(routine).apply {
                    // Each routine gets a time trigger built from that same routine.
                    timeTrigger = SollarixBaseTimeTrigger(routine)
                }
            },
            message = it.message,
            errorCode = it.errorCode
        )
    }
}
