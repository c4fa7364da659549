package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the FeatureTypeTrigger entity). */
data class FeatureTypeTriggerResponse(
    val id: Long,
    val routine: Long,
    val featureTypeCategory: String,
    val value: Float,
    val condition: Boolean,
    val operator: String
)
