/*
 * Builds a PreferredVendor from a stored PropertyProvider through the PreferredVendor constructor.
 */
package com.welravia.mainapp.servicesandoffers.model

internal object PropertyProviderToPreferredVendor : (PropertyProvider) -> PreferredVendor {
    override fun invoke(propertyProvider: PropertyProvider): PreferredVendor =
        PreferredVendor(propertyProvider)
}
