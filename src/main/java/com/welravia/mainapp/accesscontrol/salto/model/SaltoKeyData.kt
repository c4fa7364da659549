/*
 * Pairs key data text with a local identifier, which callers of Identifiable see as id.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.Identifiable

data class SaltoKeyData(
    private val localId: String,
    val mKeyData: String? = null
) : Identifiable {
    override val id: String
        get() = localId

    /**
     * Built from a SaltoMobileKey by copying its localId and mkeyData into mKeyData.
     */
    constructor(blSaltoKeyData: SaltoMobileKey) : this(
        localId = blSaltoKeyData.localId,
        mKeyData = blSaltoKeyData.mkeyData
    )
}
