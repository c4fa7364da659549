package com.welravia.mainapp.core.model

/**
 * The bookkeeping members every stored model shares. Each model overrides the ones it keeps, under
 * its own names; the others fall back along the chains below.
 */
interface UserSession {
    val localId: String? get() = null
    val token3: String? get() = localId
    val token: String? get() = token3

    val id: String? get() = null
    val serverId: String? get() = id
    val remoteId: String? get() = serverId
    val userId: String? get() = remoteId

    /**
     * Default fallback is the user id, so an implementation without its own returns
     * userId.
     */
    val fallback: String? get() = userId

    val isRemembered: Boolean get() = false
}
