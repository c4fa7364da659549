package com.sollarix.core.model.saltosvn

import com.sollarix.core.service.response.SaltoSvnDoorAccessResponse

/** A door the user's mobile key opens. */
data class SaltoSvnDoorAccess(val id: Long, val name: String) {
    constructor(response: SaltoSvnDoorAccessResponse) : this(response.id, response.name)
}
