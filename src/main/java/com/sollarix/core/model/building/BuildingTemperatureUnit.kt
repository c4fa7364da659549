package com.sollarix.core.model.building

/** Values of the Device/notification columns as the server sends them. */
enum class BuildingTemperatureUnit {
    FAHRENHEIT, CELSIUS, UNKNOWN
}
