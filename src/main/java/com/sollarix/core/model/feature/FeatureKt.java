/*
 * Defines the shared string vocabulary for device features: event type names, feature type names,
 * lower-case feature category keys and thermostat mode names, plus one list of category keys. The
 * class has no state beyond these constants and one getter. Values sometimes repeat across groups,
 * for example EVENT_TYPE_FAN_MODE and FEATURE_TYPE_FAN_MODE are both "FanMode", and
 * EVENT_TYPE_THERMOSTAT_MODE and FEATURE_TYPE_THERMOSTAT_MODE are both "ThermostatMode". A bare
 * string therefore cannot show which group it came from.
 */
package com.sollarix.core.model.feature;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeatureKt {
    /**
     * Event type names are joined CamelCase words without spaces. Two of them carry the same text
     * as the matching FEATURE_TYPE constants further down.
     */
    public static final String EVENT_TYPE_FAN_MODE = "FanMode";
    public static final String EVENT_TYPE_LEVEL = "Level";
    public static final String EVENT_TYPE_LIST = "List";
    public static final String EVENT_TYPE_ON_OFF = "OnOff";
    public static final String EVENT_TYPE_TEMPERATURE = "Temperature";
    public static final String EVENT_TYPE_THERMOSTAT_MODE = "ThermostatMode";
    public static final String FEATURE_TYPE_BRIGHTNESS = "Brightness";
    /**
     * Category keys are lower_snake_case, so a category key and a type name for the same feature
     * differ in text, e.g. "fan_mode" against "FanMode". Java string equality is case-sensitive,
     * so the two forms never compare equal.
     */
    public static final String FEATURE_TYPE_CATEGORY_AUTO_RELOCK = "auto_relock";
    public static final String FEATURE_TYPE_CATEGORY_BATTERY = "battery";
    public static final String FEATURE_TYPE_CATEGORY_BLINDS = "blinds";
    public static final String FEATURE_TYPE_CATEGORY_COLOR_HEX = "color_hex";
    public static final String FEATURE_TYPE_CATEGORY_COOL_SET_POINT = "cool_set_point";
    public static final String FEATURE_TYPE_CATEGORY_CURRENT_TEMPERATURE = "current_temperature";
    public static final String FEATURE_TYPE_CATEGORY_DOOR_LOCK_STATE = "door_lock_state";
    public static final String FEATURE_TYPE_CATEGORY_DOOR_STATE = "door_state";
    public static final String FEATURE_TYPE_CATEGORY_ECO_COOL_SET_POINT = "eco_cool_set_point";
    public static final String FEATURE_TYPE_CATEGORY_ECO_HEAT_SET_POINT = "eco_heat_set_point";
    public static final String FEATURE_TYPE_CATEGORY_FAN = "fan";
    public static final String FEATURE_TYPE_CATEGORY_FAN_MODE = "fan_mode";
    public static final String FEATURE_TYPE_CATEGORY_FLOOD = "flood";
    public static final String FEATURE_TYPE_CATEGORY_GARAGE_DOOR = "garage_door";
    public static final String FEATURE_TYPE_CATEGORY_HEAT_SET_POINT = "heat_set_point";
    public static final String FEATURE_TYPE_CATEGORY_HUMIDITY = "humidity";
    public static final String FEATURE_TYPE_CATEGORY_IN_USE = "in_use";
    public static final String FEATURE_TYPE_CATEGORY_LIGHT = "light";
    public static final String FEATURE_TYPE_CATEGORY_LOCK = "lock";
    public static final String FEATURE_TYPE_CATEGORY_LUMINANCE = "luminance";
    public static final String FEATURE_TYPE_CATEGORY_MOISTURE = "moisture";
    public static final String FEATURE_TYPE_CATEGORY_MOTION = "motion";
    public static final String FEATURE_TYPE_CATEGORY_MOTION_RESET = "motion_reset";
    public static final String FEATURE_TYPE_CATEGORY_NOTIFICATION_TYPE = "notification_type";
    public static final String FEATURE_TYPE_CATEGORY_ONLINE = "online";
    public static final String FEATURE_TYPE_CATEGORY_OPERATION_MODE = "operation_mode";
    public static final String FEATURE_TYPE_CATEGORY_OUTLET = "outlet";
    public static final String FEATURE_TYPE_CATEGORY_POWER = "power";
    public static final String FEATURE_TYPE_CATEGORY_SECURED = "secured";
    public static final String FEATURE_TYPE_CATEGORY_THERMOSTAT_MODE = "thermostat_mode";
    public static final String FEATURE_TYPE_CATEGORY_UNKNOWN = "unknown";
    public static final String FEATURE_TYPE_CATEGORY_WAKE_UP_INTERVAL = "wake_up_interval";
    /**
     * Feature type names mix two spellings: some contain spaces ("Color List", "Door State", "Set
     * Point") and others are joined words ("CoolSetPoint", "HeatSetPoint"). Matching must use the
     * exact text, spaces included.
     */
    public static final String FEATURE_TYPE_COLOR_LIST = "Color List";
    public static final String FEATURE_TYPE_COOL_SET_POINT = "CoolSetPoint";
    public static final String FEATURE_TYPE_CURRENT_TEMPERATURE = "CurrentTemperature";
    public static final String FEATURE_TYPE_DOOR_STATE = "Door State";
    public static final String FEATURE_TYPE_FAN = "Fan";
    public static final String FEATURE_TYPE_FAN_MODE = "FanMode";
    public static final String FEATURE_TYPE_HEAT_SET_POINT = "HeatSetPoint";
    public static final String FEATURE_TYPE_LIGHT = "Light";
    public static final String FEATURE_TYPE_LOCK = "Lock";
    public static final String FEATURE_TYPE_MOTION = "Motion";
    public static final String FEATURE_TYPE_ONLINE = "Online";
    public static final String FEATURE_TYPE_OUTLET = "Outlet";
    public static final String FEATURE_TYPE_SET_POINT = "Set Point";
    public static final String FEATURE_TYPE_THERMOSTAT_MODE = "ThermostatMode";
    /**
     * Thermostat mode values are single capitalised words. "Off" here is a separate value from the
     * "OnOff" event type.
     */
    public static final String THERMOSTAT_MODE_AUTO = "Auto";
    public static final String THERMOSTAT_MODE_COOL = "Cool";
    public static final String THERMOSTAT_MODE_HEAT = "Heat";
    public static final String THERMOSTAT_MODE_OFF = "Off";

    // Feature categories that a routine's device-control trigger may use
    private static final List<String> FEATURE_ALLOWED_ROUTINE_DEVICE_CONTROL_TRIGGER_CATEGORIES = CollectionsKt.listOf(new String[]{"outlet",
            "blinds", "light", "lock", "fan"});

    /**
     * Returns the same list instance on every call. Its five entries are written as literals that
     * spell the category keys outlet, blinds, light, lock and fan. Changing one of those
     * FEATURE_TYPE_CATEGORY constants therefore leaves this list unchanged.
     */
    public static final List<String> getFEATURE_ALLOWED_ROUTINE_DEVICE_CONTROL_TRIGGER_CATEGORIES() {
        return FEATURE_ALLOWED_ROUTINE_DEVICE_CONTROL_TRIGGER_CATEGORIES;
    }
}
