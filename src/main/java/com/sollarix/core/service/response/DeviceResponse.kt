package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Device entity). */
data class DeviceResponse(
    val id: Long,
    val room: Long?,
    val name: String?,
    val active: Boolean,
    val icon: String?,
    val category: String?,
    val movable: Boolean,
    val triggerTags: List<String>,
    val thirdPartyUrl: String?,
    val features: List<FeatureResponse> = emptyList()
)
