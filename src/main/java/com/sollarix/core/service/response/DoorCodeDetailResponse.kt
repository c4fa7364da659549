package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the DoorCodeDetail entity). */
data class DoorCodeDetailResponse(
    val id: Long,
    val deviceId: Long,
    val unitId: Long,
    val pinCode: String?,
    val isCodeSet: Boolean,
    val type: String
)
