/*
 * Immutable Provider model built from a BLProvider by the secondary constructor. That constructor
 * converts each nested record through the matching model's own constructor: category, state,
 * property links and location. Identity for Identifiable comes from localId, which is carried over
 * from the source.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class Provider (
    val localId: String = UUID.randomUUID().toString(),
    val category: ProviderCategory? = null,
    val state: State? = null,
    val properties: List<ProviderPropertyLink>? = null,
    val aboutUs: String? = null,
    val address: String? = null,
    val city: String? = null,
    val email: String? = null,
    val fax: String? = null,
    val hours: String? = null,
    val isActive: Boolean = false,
    val location: DbGeography? = null,
    val logo: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val productListMod: Boolean = false,
    val website: String? = null,
    val zip: String? = null
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * Arguments are positional and must follow the primary constructor's order exactly, since many
     * neighbours are String? and a swap would still compile. Each nested value stays null when its
     * source is null, and properties maps link by link. isProductListMod feeds productListMod.
     */
    constructor(blProvider: BLProvider) : this(
        blProvider.localId,
        blProvider.category?.let {
            ProviderCategory(
                it
            )
        },
        blProvider.state?.let { State(it) },
        blProvider.properties?.map { ProviderPropertyLink(it) },
        blProvider.aboutUs,
        blProvider.address,
        blProvider.city,
        blProvider.email,
        blProvider.fax,
        blProvider.hours,
        blProvider.isActive,
        blProvider.location?.let { DbGeography(it) },
        blProvider.logo,
        blProvider.name,
        blProvider.phone,
        blProvider.isProductListMod,
        blProvider.website,
        blProvider.zip
    )
}
