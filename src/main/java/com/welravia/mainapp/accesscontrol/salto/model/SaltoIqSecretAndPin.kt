/*
 * Pairs a pin and a secret with a local identifier.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.Identifiable

data class SaltoIqSecretAndPin(
    private val localId: String,
    val pin: String? = null,
    val secret: String? = null
) : Identifiable {
    /**
     * The private localId is exposed only as id, which meets the Identifiable contract.
     */
    override val id: String
        get() = localId

    /**
     * Copies localId, pin and secret from a SaltoCredential; nothing else is carried over.
     */
    constructor(blSaltoIqSecretAndPin: SaltoCredential) : this(
        localId = blSaltoIqSecretAndPin.localId,
        pin = blSaltoIqSecretAndPin.pin,
        secret = blSaltoIqSecretAndPin.secret
    )
}
