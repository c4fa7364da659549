/*
 * Preferred vendor value built from a PropertyProvider, with localId as its id and the provider
 * wrapped when present.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class PreferredVendor(
    val localId: String = UUID.randomUUID().toString(),
    private val managementPropertyId: Int? = null,
    val isActive: Boolean = false,
    val showOnResidentPortal: Boolean = false,
    val provider: Provider? = null
) : Identifiable {
    override val id: String
        get() = localId

    /**
     * Reuses the source's localId, so the id stays the same across both objects.
     */
    constructor(blPreferredVendor: PropertyProvider): this(
        localId = blPreferredVendor.localId,
        managementPropertyId = blPreferredVendor.managementCompanyId,
        isActive = blPreferredVendor.isProviderActiveFlag,
        showOnResidentPortal = blPreferredVendor.isShowOnResidentPortal,
        provider = blPreferredVendor.provider?.let { Provider(it) }
    )
}
