package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the RecentRoutine entity). */
data class RecentRoutineResponse(
    val timestamp: String,
    val routineId: Long,
    val routineName: String,
    val routineActive: Boolean
)
