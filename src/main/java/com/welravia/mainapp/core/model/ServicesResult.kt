/*
 * Load result holding one OccupantAccount, null by default, plus the inherited success flag and
 * error.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.servicesandoffers.model.OccupantAccount

class ServicesResult
constructor(val service: OccupantAccount? = null,
            successful: Boolean = true,
            error: Throwable? = null)
    : LoadResult(successful, error)
