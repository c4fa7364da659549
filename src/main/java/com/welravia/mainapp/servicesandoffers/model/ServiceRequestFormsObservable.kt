/*
 * Wraps the repository's service request form query as a function from an open Realm to a stream
 * of form lists.
 */
package com.welravia.mainapp.servicesandoffers.model

import io.reactivex.Flowable
import io.realm.Realm

object ServiceRequestFormsObservable:(Realm)->Flowable<List<ServiceRequestForm>>{
    override fun invoke(realm: Realm): Flowable<List<ServiceRequestForm>> {
        return ServicesAndOffersRepository.serviceRequestForms(realm)
    }
}
