package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the BuildingAccessOption entity). */
data class AccessOptionResponse(
    val id: Long,
    val name: String,
    val description: String,
    val buildingId: Long
)
