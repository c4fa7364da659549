/*
 * Room entity for an ordering of entity ids under a parent. It can nest child Assortments and uses
 * a locally generated key.
 */
package com.sollarix.core.model.assortment

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.AssortmentResponse

/** Row of the `Assortment` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Assortment @JvmOverloads constructor(
    val parentId: String?,
    val parentType: String?,
    val entityType: String,
    val sortedIds: List<String>,
    val children: List<Assortment>?,
    @PrimaryKey(autoGenerate = true) var tableId: Long = 0
) {
    /**
     * Converts children recursively, so a whole tree is copied; null children stay null. tableId
     * is left at 0 for Room to generate.
     */
    constructor(response: AssortmentResponse) : this(response.parentId, response.parentType, response.entityType, response.sortedIds, response.children?.map { Assortment(it) })
}
