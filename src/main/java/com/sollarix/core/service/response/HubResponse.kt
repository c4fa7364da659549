package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Hub entity). */
data class HubResponse(
    val id: Long,
    val serialNumber: String,
    val unit: Long,
    val online: Boolean
)
