/*
 * Holds a room's id, name and its list of Device2 entries.
 */
package com.welravia.mainapp.sollarix.model

data class Room2(
    val id: Long,
    val name: String,
    val devices: List<Device2>
) {

}
