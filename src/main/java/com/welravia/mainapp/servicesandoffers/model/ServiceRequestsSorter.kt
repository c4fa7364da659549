/*
 * Returns a new list of service requests sorted by creation date, with later dates first.
 */
package com.welravia.mainapp.servicesandoffers.model

import java.util.Date

object ServiceRequestsSorter:(List<ServiceRequest>)->List<ServiceRequest>{
    override fun invoke(p1: List<ServiceRequest>): List<ServiceRequest> {
        // nullsFirst puts undated requests at the low end, and the reversed comparison then places
        // them after every dated request.
        val comparator:Comparator<Date?>
                = nullsFirst(naturalOrder())
        return p1
                .sortedWith(ReversedComparator(comparator))
    }
}
