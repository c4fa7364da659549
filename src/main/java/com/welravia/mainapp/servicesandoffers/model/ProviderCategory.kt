package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class ProviderCategory(
    override val localId: String = UUID.randomUUID().toString(),
    val name: String? = null
) : Identifiable {

    /**
     * Keeps the source's localId, so the category keeps the same identity.
     */
    constructor(blProviderCategory: BLServiceCategory) : this(
        blProviderCategory.localId,
        blProviderCategory.name
    )
}
