package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Feature entity). */
data class FeatureResponse(
    val id: Long,
    val physical: Long?,
    val device: Long?,
    val value: Float?,
    val valuePending: Boolean,
    val values: String?,
    val featureTypeName: String?,
    val eventTypeName: String?,
    val featureTypeSettable: Boolean?,
    val isLight: Boolean
)
