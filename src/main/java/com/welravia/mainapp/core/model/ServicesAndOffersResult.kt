package com.welravia.mainapp.core.model

import com.welravia.mainapp.servicesandoffers.model.Offer2

/**
 * Result from the service and offers query
 *
 * @property services List of services and offers given to the result model.
 */
class ServicesAndOffersResult(
    val services: List<Offer2>? = null,
    successful: Boolean = true,
    error: Throwable? = null
) : LoadResult(successful, error)
