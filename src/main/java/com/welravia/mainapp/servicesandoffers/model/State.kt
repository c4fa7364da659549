/*
 * Plain state model built from a Region. It keeps that region's localId as its id.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class State(
    var localId: String = UUID.randomUUID().toString(),
    private var countryId: String? = null,
    var name: String? = null
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * Copies localId, countryId and name.
     */
    constructor(blState: Region) : this(blState.localId, blState.countryId, blState.name)
}
