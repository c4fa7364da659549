/*
 * Turns every property provider result into a PreferredVendor through
 * PropertyProviderToPreferredVendor, collects them in order into one list and emits it once; no
 * providers emit an empty list.
 */
package com.welravia.mainapp.servicesandoffers.model

import org.reactivestreams.Publisher
import io.realm.RealmResults
import io.reactivex.Flowable

internal object PreferredVendorsMapper : (RealmResults<PropertyProvider>) -> Publisher<out List<PreferredVendor>> {
    override fun invoke(providers: RealmResults<PropertyProvider>): Publisher<out List<PreferredVendor>> =
        Flowable.fromIterable(providers)
            .map(PropertyProviderToPreferredVendor)
            .toList()
            .toFlowable()
}
