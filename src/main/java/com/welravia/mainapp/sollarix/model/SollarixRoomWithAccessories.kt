package com.welravia.mainapp.sollarix.model

/**
 * Equality and copy cover id, name and the full accessory list.
 */
data class SollarixRoomWithAccessories(
    val id: Long,
    val name: String,
    val accessories: List<SollarixDevice>
) {

}
