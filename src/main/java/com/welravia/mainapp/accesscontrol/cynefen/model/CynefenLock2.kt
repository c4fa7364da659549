package com.welravia.mainapp.accesscontrol.cynefen.model

import com.welravia.mainapp.core.model.Identifiable

data class CynefenLock2(
    private val localId: String,
    val remoteId: String? = null,
    val name: String? = null,
    val isFavourite: Boolean = false,
) : Identifiable {

    /**
     * token becomes the local id and fallback becomes remoteId, the same mapping the credentials
     * model uses for its id.
     */
    constructor(accessPoint: CynefenLock) : this(
        accessPoint.token,
        accessPoint.fallback,
        accessPoint.nameValue,
        accessPoint.isFavouriteValue
    )

    override val id: String
        get() = localId

    override fun toString(): String =
        "CynefenLock(localId=$id, remoteId=$remoteId, name=$name, isFavourite=$isFavourite)"

}
