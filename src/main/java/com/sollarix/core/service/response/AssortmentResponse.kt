package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Assortment entity). */
data class AssortmentResponse(
    val parentId: String?,
    val parentType: String?,
    val entityType: String,
    val sortedIds: List<String>,
    val children: List<AssortmentResponse>?
)
