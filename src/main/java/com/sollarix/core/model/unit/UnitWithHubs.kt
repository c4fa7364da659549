package com.sollarix.core.model.unit

import com.sollarix.core.model.hub.Hub

/** A Unit row with its child rows (filled by the DAO). */
class UnitWithHubs(@JvmField val unit: Unit) {
    @JvmField var hubs: List<Hub> = emptyList()
}
