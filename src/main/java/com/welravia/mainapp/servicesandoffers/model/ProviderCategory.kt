/*
 * Immutable category model whose id is the localId copied from its BLServiceCategory source.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class ProviderCategory(
    val localId: String = UUID.randomUUID().toString(),
    val name: String? = null
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * Reusing the source's localId keeps the id stable across conversions instead of drawing a
     * fresh UUID.
     */
    constructor(blProviderCategory: BLServiceCategory) : this(
        blProviderCategory.localId,
        blProviderCategory.name
    )
}
