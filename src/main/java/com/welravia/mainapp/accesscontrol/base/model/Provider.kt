/*
 * Maps numeric provider ids to known providers; fromId returns null for unmatched ids, such as 4.
 */
package com.welravia.mainapp.accesscontrol.base.model

enum class Provider(val id: Int) {
    CYNEFEN(1),
    OPEN_PATH(2),
    SALTO(3),
    TLJ(5);

    companion object {
        fun fromId(id: Int): Provider? {
            return Provider.values().firstOrNull { it.id == id }
        }
    }
}
