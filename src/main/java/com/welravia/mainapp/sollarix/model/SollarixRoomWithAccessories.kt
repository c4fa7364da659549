/*
 * Holds a room's id and name with a mutable accessory list.
 */
package com.welravia.mainapp.sollarix.model

data class RoomWithAccessories(
    val id: Long,
    val name: String,
    val accessories: MutableList<SollarixDevice>
) {

}
