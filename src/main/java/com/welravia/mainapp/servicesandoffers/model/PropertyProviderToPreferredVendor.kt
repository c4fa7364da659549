package com.welravia.mainapp.servicesandoffers.model

/**
 * Wraps one PropertyProvider, and PreferredVendorsMapper applies it to each item.
 */
private object PropertyProviderToPreferredVendor : (PropertyProvider) -> PreferredVendor {
    override fun invoke(propertyProvider: PropertyProvider): PreferredVendor =
        PreferredVendor(propertyProvider)
}
