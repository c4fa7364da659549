/*
 * Wraps the repository's preferred vendor query as a function from an open Realm to a stream of
 * vendor lists.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm

object PreferredVendorsObservable:(Realm)->Flowable<List<PreferredVendor>>{
    override fun invoke(realm: Realm): Flowable<List<PreferredVendor>> {
        return ServicesAndOffersRepository.preferredVendors(realm)
    }
}
