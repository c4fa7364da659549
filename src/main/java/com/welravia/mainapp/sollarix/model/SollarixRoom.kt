package com.welravia.mainapp.sollarix.model

/**
 * Equality and copy cover id, name and the full device list.
 */
data class SollarixRoom(
    val id: Long,
    val name: String,
    val devices: List<Device2>
) {

}
