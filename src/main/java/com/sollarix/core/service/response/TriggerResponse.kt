package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the RoutineTrigger entity). */
data class TriggerResponse(
    val id: Long,
    val device: Long,
    val room: Long,
    val routine: Long,
    val feature: Long,
    val featureTypeCategory: String,
    val value: Float,
    val condition: Boolean,
    val operator: String
)
