package com.welravia.mainapp.core.model

/**
 * The bookkeeping every stored link row has: its server id, its local key and whether it has a
 * local change; fallback is the server id unless a row says otherwise.
 */
interface RealmMembers {
    var serverId: String?
    var localId: String
    var isActive: Boolean
    val fallback: String? get() = serverId
}
