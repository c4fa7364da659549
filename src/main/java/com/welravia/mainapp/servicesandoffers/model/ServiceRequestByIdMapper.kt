package com.welravia.mainapp.servicesandoffers.model

import io.realm.Realm
import io.realm.RealmResults

/**
 * Only the first match is converted; any further rows sharing the localId are ignored.
 */
class ServiceRequestByIdMapper(private val realm:Realm):(RealmResults<ServiceRequestRealm>)->ServiceRequest{
    override fun invoke(p1: RealmResults<ServiceRequestRealm>): ServiceRequest {
        // Falls back to a placeholder request when none matches the id.
        return p1
                .firstOrNull()
                ?.let{realmRequest-> ServicesAndOffersRepository.toServiceRequest(realmRequest,realm)}
                ?: ServiceRequest(localId = "invalid_id")
    }
}
