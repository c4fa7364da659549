package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the VirtualKey entity). */
data class VirtualKeyResponse(
    val id: Long,
    val guestId: Long,
    val startDate: String,
    val endDate: String,
    val startTime: String,
    val endTime: String,
    val daysOfWeek: String,
    val expired: Boolean,
    val createdAt: String,
    val message: String?,
    val accessOptions: List<AccessOptionResponse> = emptyList()
)
