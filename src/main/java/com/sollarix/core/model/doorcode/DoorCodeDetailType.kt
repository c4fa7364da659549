package com.sollarix.core.model.doorcode

/** Values of the Device/notification columns as the server sends them. */
enum class DoorCodeDetailType(val doorCodeDetailTypeString: String) {
    UNIT("unit"),
    UNKNOWN("unknown")
}
