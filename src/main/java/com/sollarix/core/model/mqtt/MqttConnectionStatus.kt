package com.sollarix.core.model.mqtt

/** State of the live-update connection. */
enum class MqttConnectionStatus { CONNECTED, CONNECTING, NOT_CONNECTED }
