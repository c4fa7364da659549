/*
 * In-memory property model, not stored by Realm, built from a BLServiceFormProperty. Its id is its
 * localId.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

/**
 * Because it is a data class, equality and copies include every field, localId as well.
 */
data class Property(
    var localId: String = UUID.randomUUID().toString(),
    var location: DbGeography? = null,
    var areServicesApprovalRequired: Boolean = false,
    var areOffersApprovalRequired: Boolean = false,
    var name: String? = null,
    var preferredVendors: List<PreferredVendor>? = null
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * Reuses the source's localId. It wraps location and each preferred vendor in new objects, and
     * leaves a null location or a null vendor list as null.
     */
    constructor(blProperty: BLServiceFormProperty) : this(
            blProperty.localId,
            blProperty.location?.let { DbGeography(it) },
            blProperty.areServicesApprovalRequired,
            blProperty.areOffersApprovalRequired,
            blProperty.name,
            blProperty.preferredVendors?.map { PreferredVendor(it) })
}
