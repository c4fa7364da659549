/*
 * An open class whose only stored property is id, which Gson maps from the JSON id key; localId,
 * serverId, remoteId and emptyModel are plain constructor arguments, not properties.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName

open class SaltoEntity(
        localId: String? = null,
        @SerializedName("id")
        var id: String? = null,
        serverId: String? = null,
        remoteId: String? = null,
        emptyModel: SaltoEmptyModel? = null

)
