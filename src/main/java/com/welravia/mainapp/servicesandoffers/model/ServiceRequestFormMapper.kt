/*
 * Builds one request form from a single offer record, for use as a stream map step.
 */
package com.welravia.mainapp.servicesandoffers.model

object ServiceRequestFormMapper:(ServiceOffer3)->ServiceRequestForm{
    override fun invoke(p1: ServiceOffer3): ServiceRequestForm {
        return ServiceRequestForm(p1)
    }
}
