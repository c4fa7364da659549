/*
 * Holds client credentials for the SDK under a local id, which is exposed as the Identifiable id,
 * and can be built from a CynefenClientCredentials.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.welravia.mainapp.core.model.Identifiable

data class CynefenClientCredentials2(
    private val localId: String,
    val clientSecret: String? = null,
    val clientId: String? = null
) : Identifiable {

    /**
     * The token becomes localId, while the secret and client id are copied as they are and may
     * stay null.
     */
    constructor(clientCredentials: CynefenClientCredentials) : this(
        clientCredentials.token,
        clientCredentials.clientSecretValue,
        clientCredentials.clientIdValue
    )

    override val id: String
        get() = localId

    override fun toString(): String =
        "CynefenClientCredentials(localId=$id, clientSecret=$clientSecret, clientId=$clientId)"
}
