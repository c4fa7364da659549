package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Guest entity). */
data class GuestResponse(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String?,
    val hostResidencyId: Long,
    val hostUnitId: Long,
    val virtualKeys: List<VirtualKeyResponse> = emptyList()
)
