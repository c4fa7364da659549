/*
 * Groups a Device with its Feature rows and offers finders for the feature each kind of control
 * reads. Every finder scans features in list order and returns the first match, or null.
 */
package com.sollarix.core.model.device

import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.feature.FeatureKt

/** A Device row with its Feature rows (filled by the DAO), and lookups of the features a control needs. */
class DeviceWithFeatures(@JvmField val device: Device) {
    /**
     * Empty until the DAO assigns the list. Until then, every finder returns null.
     */
    @JvmField var features: List<Feature> = emptyList()

    /**
     * A null eventType matches any event type. Every caller in this class passes only featureType,
     * so matching is by feature type alone.
     */
    private fun find(featureType: String, eventType: String? = null) =
        features.firstOrNull { it.featureTypeName == featureType && (eventType == null || it.eventTypeName == eventType) }

    /**
     * Matches the ON_OFF event type on either a LIGHT or an OUTLET feature, whichever appears
     * first.
     */
    fun findOnOffLightOutletFeature() =
        features.firstOrNull { it.eventTypeName == FeatureKt.EVENT_TYPE_ON_OFF && (it.featureTypeName == FeatureKt.FEATURE_TYPE_LIGHT || it.featureTypeName == FeatureKt.FEATURE_TYPE_OUTLET) }

    /**
     * Matches on the LEVEL event type alone, whatever the feature type.
     */
    fun findLevelFeature() = features.firstOrNull { it.eventTypeName == FeatureKt.EVENT_TYPE_LEVEL }

    fun findFanFeature() = find(FeatureKt.FEATURE_TYPE_FAN)

    fun findLockFeature() = find(FeatureKt.FEATURE_TYPE_LOCK)

    fun findDoorSensorFeature() = find(FeatureKt.FEATURE_TYPE_DOOR_STATE)

    fun findMotionSensorFeature() = find(FeatureKt.FEATURE_TYPE_MOTION)

    fun findThermostatCurrentTemperatureFeature() = find(FeatureKt.FEATURE_TYPE_CURRENT_TEMPERATURE)

    fun findThermostatHeatSetPointFeature() = find(FeatureKt.FEATURE_TYPE_HEAT_SET_POINT)

    fun findThermostatCoolSetPointFeature() = find(FeatureKt.FEATURE_TYPE_COOL_SET_POINT)

    fun findThermostatModeFeature() = find(FeatureKt.FEATURE_TYPE_THERMOSTAT_MODE)

    fun findThermostatFanModeFeature() = find(FeatureKt.FEATURE_TYPE_FAN_MODE)
}
