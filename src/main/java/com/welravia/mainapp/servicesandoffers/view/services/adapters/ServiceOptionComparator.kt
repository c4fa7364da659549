/*
 * Orders service products by ascending sortOrder, so a product with sortOrder 2 sorts before one
 * with 5.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import com.welravia.mainapp.servicesandoffers.model.ServiceRequestFormProduct

class ServiceOptionComparator : Comparator<ServiceRequestFormProduct> {

    override fun compare(o1: ServiceRequestFormProduct, o2: ServiceRequestFormProduct): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
