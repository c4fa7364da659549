package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class ProviderPropertyLink(
    val localId: String = UUID.randomUUID().toString(),
    val property: Property? = null
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * Keeps the source's localId. property stays null when the source has no property.
     */
    constructor(blProviderPropertyLink: ServiceRecord) : this(
        blProviderPropertyLink.localId,
        blProviderPropertyLink.property?.let { Property(it) }
    )
}
