/*
 * Maps integer permission codes to who may post; fromId returns RESIDENT_AND_STUFF for any code
 * that matches no entry.
 */
package com.welravia.mainapp.bulletinboard.model

@Suppress("unused")
enum class BulletinBoardPostPermission(val id: Int) {
    RESIDENT_AND_STUFF(0),
    STAFF_ONLY(1),
    BOARD_ONLY(2);

    companion object {
        fun fromId(id: Int): BulletinBoardPostPermission {
            return values().firstOrNull { it.id == id } ?: RESIDENT_AND_STUFF
        }
    }
}
