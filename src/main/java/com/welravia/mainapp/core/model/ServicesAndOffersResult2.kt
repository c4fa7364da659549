/*
 * Module-internal result that pairs optional ServiceRequestRealm services and ServiceOffer3 offers
 * with LoadResult's success flag and error; both lists default to null.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.servicesandoffers.model.ServiceOffer3
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm

internal class ServicesAndOffersResult2 constructor(
    val services: List<ServiceRequestRealm>? = null,
    val offers: List<ServiceOffer3>? = null,
    successful : Boolean = true,
    error : Throwable? = null
) : LoadResult(successful, error) {
}
