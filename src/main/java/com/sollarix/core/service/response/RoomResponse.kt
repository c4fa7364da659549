package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Room entity). */
data class RoomResponse(
    val id: Long,
    val unit: Long,
    val defaultName: String,
    val name: String,
    val devices: List<DeviceResponse> = emptyList()
)
