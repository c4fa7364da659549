/*
 * Immutable link value built from a ServiceOffer's property, deactivation date and approval flag.
 */
package com.welravia.mainapp.servicesandoffers.model

import java.util.Date

/**
 * Связь между объявлением и домом.
 */
data class OfferPropertyLink(
    val property: Property? = null,
    val deactivateDate: Date? = null,
    val isApproved: Boolean = false
) {
    /**
     * The property is wrapped only when present; a missing one leaves property null.
     */
    constructor(blOfferPropertyLink: ServiceOffer): this(
        property = blOfferPropertyLink.property?.run { Property(this) },
        deactivateDate = blOfferPropertyLink.deactivatedDate,
        isApproved = blOfferPropertyLink.isApproved
    )
}
