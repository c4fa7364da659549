package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Unit entity). */
data class UnitResponse(
    val id: Long,
    val building: Long,
    val name: String,
    val hubs: List<HubResponse>? = null
)
