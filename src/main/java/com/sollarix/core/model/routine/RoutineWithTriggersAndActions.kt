package com.sollarix.core.model.routine

import com.sollarix.core.model.action.RoutineAction
import com.sollarix.core.model.trigger.FeatureTypeTrigger
import com.sollarix.core.model.trigger.RoutineTrigger

/** A Routine row with its child rows (filled by the DAO). */
class RoutineWithTriggersAndActions(@JvmField val routine: Routine) {
    @JvmField var actions: List<RoutineAction> = emptyList()
    @JvmField var triggers: List<RoutineTrigger> = emptyList()
    @JvmField var featureTypeTriggers: List<FeatureTypeTrigger> = emptyList()
}
