package com.sollarix.core.model.device

/** Device categories a routine may be triggered by. */
val DEVICE_ALLOWED_ROUTINE_TRIGGER_CATEGORIES = listOf(DeviceCategory.DOOR, DeviceCategory.LOCK, DeviceCategory.MOTION_DIMMER, DeviceCategory.MOTION_SWITCH)
