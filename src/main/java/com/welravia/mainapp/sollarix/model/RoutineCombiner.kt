/*
 * Builds a SollarixRoutine from an array in which index 1 may hold scenes and index 2 holds the
 * routine with its triggers and actions; index 0 is not read, and a missing routine yields null.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.action.RoutineAction
import com.sollarix.core.model.routine.RoutineWithTriggersAndActions

internal object RoutineCombiner : Function1<Array<Any?>, SollarixRoutine?> {
    override fun invoke(resources: Array<Any?>): SollarixRoutine? {
        val scenes = (resources[1] as? Resource2<*>?)?.data as List<SollarixScene>?
        val data = (resources[2] as? Resource<*>?)?.data as RoutineWithTriggersAndActions? ?: return null
        val routine = data.routine
        val actions = data.actions
            .groupBy(RoutineAction::device)
            .mapNotNull {
                // Device groups that are absent from the cached device map are dropped.
                val deviceWithFeatures = SollarixRepository.devicesById[it.key]
                if (deviceWithFeatures == null) null
                else SollarixMapper.parseRoutineAccessory(deviceWithFeatures, it.value)
            }
        val timeTrigger = SollarixBaseTimeTrigger(routine)
        // The scene stays null when the routine has no scene id or no listed scene matches that
        // id.
        val scene = routine.sceneActionId?.let { sceneId -> scenes?.firstOrNull { it.id == sceneId } }
        return SollarixRoutine(routine, timeTrigger, scene, actions)
    }
}
