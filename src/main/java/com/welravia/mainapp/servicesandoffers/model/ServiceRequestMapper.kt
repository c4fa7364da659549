/*
 * Converts one stored service request to its model form through the repository, using the Realm
 * held from construction.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.realm.Realm

class ServiceRequestMapper(private val realm:Realm):(ServiceRequestRealm)->ServiceRequest{
    override fun invoke(p1: ServiceRequestRealm): ServiceRequest {
        return ServicesAndOffersRepository.toServiceRequest(p1, realm)
    }
}
