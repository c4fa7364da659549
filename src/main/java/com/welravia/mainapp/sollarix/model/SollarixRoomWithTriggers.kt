/*
 * Holds a room's id and name with its SollarixAccessory triggers.
 */
package com.welravia.mainapp.sollarix.model

data class RoomWithTriggers(
    val id: Long,
    val name: String,
    val triggers: List<SollarixAccessory>
) {

}
