/*
 * Wraps an optional list of property providers with the success flag and error held by LoadResult.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.servicesandoffers.model.PropertyProvider

class ServicesResource @JvmOverloads
constructor(
    val services: List<PropertyProvider>? = null,
    successful: Boolean = true,
    error: Throwable? = null) : LoadResult(successful, error)
