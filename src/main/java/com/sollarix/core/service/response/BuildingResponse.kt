package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Building entity). */
data class BuildingResponse(
    val id: Long,
    val city: String,
    val state: String,
    val facilityName: String?,
    val unitCount: Long?,
    val timezoneName: String,
    val temperatureUnits: String,
    val name: String
)
