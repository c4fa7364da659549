/*
 * Wraps the repository's service request query as a function from an open Realm to a stream of
 * request lists.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm

object ServiceRequestsObservable:(Realm)->Flowable<List<ServiceRequest>>{
    override fun invoke(realm: Realm): Flowable<List<ServiceRequest>> {
        return ServicesAndOffersRepository.serviceRequests(realm)
    }
}
