package com.sollarix.core.model.device

import com.sollarix.core.model.feature.Feature

/** A Device row with its child rows (filled by the DAO). */
class DeviceWithFeatures(@JvmField val device: Device) {
    @JvmField var features: List<Feature> = emptyList()
}
