/*
 * Category value for the offers model, built from a Category and identified by its localId.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class OfferCategory(
    val localId: String = UUID.randomUUID().toString(),
    val remoteIdentifier: String? = null,
    val name: String? = null
) : Identifiable {
    override val id: String
        get() = localId

    /**
     * Keeps the source's localId, so both objects share one id.
     */
    constructor(blOfferCategory: Category): this(
        localId = blOfferCategory.localId,
        remoteIdentifier = blOfferCategory.categoryId,
        name = blOfferCategory.name
    )

    //возвращаем Имя Категории
    override fun toString(): String {
        // A null name gives an empty string rather than "null".
        return name ?: ""
    }
}
