/*
 * Adapts an Amenity3 into the AmenityItem interface, keeping its availability, local id, name,
 * thumbnail URL and fallback as externalId.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.amenity.view.adapters.AmenityItem
import java.util.UUID

class AmenityV2(
    private val active: Boolean = false,
    private val localId: String = UUID.randomUUID().toString(),
    private val name: String? = null,
    val thumbnailUrl: String? = null,
    val externalId: String? = null
): AmenityItem {

    /**
     * Arguments are positional: active, localId, name, thumbnailUrl, externalId, in that order.
     */
    constructor(item: Amenity3): this(
        item.isAvailable,
        item.token3.orEmpty(),
        item.name,
        item.thumbnail,
        item.fallback
    )

    /**
     * Returns localId, which the Amenity3 constructor fills from token3 through orEmpty, so a null
     * token3 becomes an empty id.
     */
    override val id: String get() = localId

    override fun getName() = name

    override fun isActive() = active
}
