package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable

 data class DbGeography(
    val localId: String = java.util.UUID.randomUUID().toString(),
    private val coordinateSystemId: Int? = null,
    val wellKnownText: String? = null,
    val wellKnownBinary: String? = null

):Identifiable {
    override val id: String
        get() = localId

    /**
     * Reuses the record's localId, so repeated conversions keep one identity. A null
     * geography leaves every geography field null.
     */
    constructor(blDbGeography : OfferRecord) : this(
        blDbGeography.localId,
        blDbGeography.geography?.coordinateSystemId,
        blDbGeography.geography?.wellKnownText,
        blDbGeography.geography?.wellKnownBinary

    )
}
