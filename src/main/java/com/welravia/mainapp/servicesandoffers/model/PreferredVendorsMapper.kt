package com.welravia.mainapp.servicesandoffers.model

import org.reactivestreams.Publisher
import io.realm.d0_2
import io.reactivex.Flowable

/**
 * Per-item conversion comes from PropertyProviderToPreferredVendor, so changes to the wrapping
 * belong there, not here.
 */
private object PreferredVendorsMapper : (d0_2<PropertyProvider>) -> Publisher<out List<PreferredVendor>> {
    override fun invoke(providers: d0_2<PropertyProvider>): Publisher<out List<PreferredVendor>> =
        Flowable.fromIterable(providers)
            .map(PropertyProviderToPreferredVendor)
            .toList()
            .toFlowable()
}
