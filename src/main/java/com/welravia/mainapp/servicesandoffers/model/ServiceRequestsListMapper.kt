/*
 * Converts a whole service request query result into a single emitted list of model requests.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import org.reactivestreams.Publisher

class ServiceRequestsListMapper(val realm: Realm):(RealmResults<ServiceRequestRealm>)->Publisher<out List<ServiceRequest>>{
    override fun invoke(p1: RealmResults<ServiceRequestRealm>): Publisher<out List<ServiceRequest>> {
        // Each record is converted one by one, then toList collects them into one list emitted
        // once; an empty result gives an empty list.
        return Flowable
                .fromIterable(p1)
                .map(ServiceRequestMapper(realm))
                .toList()
                .toFlowable()
    }

}
