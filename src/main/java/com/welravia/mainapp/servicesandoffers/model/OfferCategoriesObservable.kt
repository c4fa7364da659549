/*
 * Wraps the repository's offer category query as a function from an open Realm to a stream of
 * category lists.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm

object OfferCategoriesObservable:(Realm)->Flowable<List<OfferCategory>>{
    override fun invoke(realm: Realm): Flowable<List<OfferCategory>> {
        return ServicesAndOffersRepository.offerCategories(realm)
    }
}
