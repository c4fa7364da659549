/*
 * Captures the offer query settings up front, then runs the repository's offers query against
 * whichever Realm is passed in later.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm

/**
 * The nullable filters are passed to the repository exactly as given.
 */
class OffersObservable(private val sortOrder:OfferSortOrder
                       , private val categoryId:String?
                       , private val distance:Float?
                       , private val providerName:String?)
    :(Realm)->Flowable<List<Offer>>{
    override fun invoke(realm: Realm): Flowable<List<Offer>> {
        return ServicesAndOffersRepository.offers(sortOrder,categoryId,distance,providerName,realm)
    }
}
