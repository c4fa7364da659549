/*
 * Streams the service request whose localId matches the given id, emitting again whenever Realm's
 * live results change.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm

class ServiceRequestByIdQuery(private val serviceRequestId:String)
    :(Realm)->Flowable<ServiceRequest>{
    override fun invoke(realm: Realm): Flowable<ServiceRequest> {
        // Results that have not finished loading are dropped, and an empty match becomes a
        // placeholder request rather than an error.
        return realm
                .where(ServiceRequestRealm::class.java)
                .equalTo("localId",serviceRequestId)
                .findAll()
                .asFlowable()
                .filter(ServiceRequestLoadedFilter)
                .map(ServiceRequestByIdMapper(realm))
    }
}
