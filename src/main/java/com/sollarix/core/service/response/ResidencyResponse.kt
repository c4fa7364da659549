package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Residency entity). */
data class ResidencyResponse(
    val id: Long,
    val accountId: Long,
    val unit: Long,
    val buildingId: Long,
    val unitName: String,
    val dateFrom: String,
    val dateTo: String?,
    val tenant: Boolean,
    val unitAdmin: Boolean,
    val suspended: Boolean,
    val email: String?,
    val firstName: String?,
    val lastName: String?
)
