package com.welravia.mainapp.servicesandoffers.model

import java.util.Date

// Orders service requests by creation date, newest first.
class ReversedComparator(private val comparator: Comparator<Date?>) :Comparator<ServiceRequest>{

    override fun compare(o1: ServiceRequest, o2: ServiceRequest): Int {
        // Swapping o1 and o2 inverts the wrapped order, so nulls-first becomes nulls-last.
        return comparator.compare(o2.createDate, o1.createDate)
    }
}
