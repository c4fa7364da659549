package com.welravia.mainapp.servicesandoffers.model

import bl.a_2
import io.realm.d0_2
import clay.callbacks.c_2

/**
 * Per-item conversion comes from PropertyProviderToPreferredVendor, so changes to the wrapping
 * belong there, not here.
 */
private object PreferredVendorsMapper : (d0_2<PropertyProvider>) -> a_2<out List<PreferredVendor>> {
    override fun invoke(providers: d0_2<PropertyProvider>): a_2<out List<PreferredVendor>> =
        c_2.K(providers)
            .O(PropertyProviderToPreferredVendor)
            .k0()
            .E()
}
