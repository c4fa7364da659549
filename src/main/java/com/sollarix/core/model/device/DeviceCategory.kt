package com.sollarix.core.model.device

/** Values of the Device/notification columns as the server sends them. */
enum class DeviceCategory(val deviceCategoryString: String) {
    DIMMER("dimmer"),
    DOOR("door"),
    FAN("fan"),
    LOCK("lock"),
    MOTION_DIMMER("motion_dimmer"),
    MOTION_SWITCH("motion_switch"),
    OUTLET("outlet"),
    PLUG_IN_OUTLET("plug_in_outlet"),
    SWITCH("switch"),
    THERMOSTAT("thermostat"),
    UNKNOWN("unknown")
}
