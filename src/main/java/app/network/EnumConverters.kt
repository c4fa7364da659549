/*
 * Turns enum values and assortment lists into strings and back. Each enum writer has a matching
 * parse function that compares the same property the writer produced, either the constant's name
 * or its own string field. Unmatched text becomes a fallback constant instead of throwing.
 * Assortment lists go through Gson JSON, and string lists go through a colon-joined form.
 */
package app.network

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollarix.core.model.alexaforresidential.AlexaForResidentialResidentLinkStatus
import com.sollarix.core.model.assortment.Assortment
import com.sollarix.core.model.building.BuildingTemperatureUnit
import com.sollarix.core.model.device.DeviceCategory
import com.sollarix.core.model.doorcode.DoorCodeDetailType
import com.sollarix.core.model.notification.NotificationCategory
import com.sollarix.core.model.notification.NotificationPreferenceType
import com.sollarix.core.model.trigger.RoutineTriggerType

class EnumConverters {
    /**
     * A single Gson instance is reused for both directions of the assortment conversion.
     */
    private val gson = Gson()

    @TypeConverter
    fun alexaLinkStatusToString(alexaForResidentialResidentLinkStatus: AlexaForResidentialResidentLinkStatus): String =
        alexaForResidentialResidentLinkStatus.name

    @TypeConverter
    fun buildingTemperatureUnitToString(buildingTemperatureUnit: BuildingTemperatureUnit): String =
        buildingTemperatureUnit.name

    /**
     * Writes deviceCategoryString rather than the constant's name, so stored values can be read
     * back only through parseDeviceCategory, which matches on that same field.
     */
    @TypeConverter
    fun deviceCategoryToString(deviceCategory: DeviceCategory): String = deviceCategory.deviceCategoryString

    @TypeConverter
    fun doorCodeDetailTypeToString(doorCodeDetailType: DoorCodeDetailType): String =
        doorCodeDetailType.doorCodeDetailTypeString

    // notification
    @TypeConverter
    fun notificationCategoryToString(notificationCategory: NotificationCategory): String =
        notificationCategory.notificationCategoryString

    @TypeConverter
    fun notificationPreferenceTypeToString(notificationPreferenceType: NotificationPreferenceType): String =
        notificationPreferenceType.notificationPreferenceTypeString

    @TypeConverter
    fun routineTriggerTypeToString(routineTriggerType: RoutineTriggerType): String = routineTriggerType.name

    @TypeConverter
    fun assortmentsToJson(assortments: List<Assortment>?): String? {
        // A null list stays null rather than becoming the JSON text null.
        return assortments?.let { gson.toJson(assortments) }
    }

    @TypeConverter
    fun assortmentsFromJson(assortmentJson: String?): List<Assortment>? {
        // The TypeToken keeps the generic element type at runtime. Without it Gson would build map
        // objects instead of Assortment elements.
        val assortmentType = object : TypeToken<List<Assortment>>() {}.type
        return assortmentJson?.let { gson.fromJson(assortmentJson, assortmentType) }
    }

    /**
     * Does a linear scan with an exact, case-sensitive name match. For example, the text celsius
     * would not match a constant named CELSIUS and would give UNKNOWN.
     */
    fun parseBuildingTemperatureUnit(buildingTemperatureUnitString: String): BuildingTemperatureUnit {
        for (buildingTemperatureUnit in BuildingTemperatureUnit.values()) {
            if (buildingTemperatureUnit.name == buildingTemperatureUnitString) {
                return buildingTemperatureUnit
            }
        }
        return BuildingTemperatureUnit.UNKNOWN
    }

    fun joinColonSeparated(stringList: List<String>): String {
        // An empty list gives an empty string. An element that itself contains a colon is read
        // back by splitColonSeparated as two elements.
        return stringList.joinToString(":")
    }

    fun parseDeviceCategory(deviceCategoryString: String): DeviceCategory {
        for (deviceCategory in DeviceCategory.values()) {
            if (deviceCategory.deviceCategoryString == deviceCategoryString) {
                return deviceCategory
            }
        }
        return DeviceCategory.UNKNOWN
    }

    fun parseDoorCodeDetailType(doorCodeDetailTypeString: String): DoorCodeDetailType {
        for (doorCodeDetailType in DoorCodeDetailType.values()) {
            if (doorCodeDetailType.doorCodeDetailTypeString == doorCodeDetailTypeString) {
                return doorCodeDetailType
            }
        }
        return DoorCodeDetailType.UNKNOWN
    }

    // Notification
    fun parseNotificationCategory(notificationCategoryString: String): NotificationCategory {
        for (notificationCategory in NotificationCategory.values()) {
            if (notificationCategory.notificationCategoryString == notificationCategoryString) {
                return notificationCategory
            }
        }
        return NotificationCategory.UNKNOWN
    }

    // Notification
    fun parseNotificationPreferenceType(notificationPreferenceTypeString: String): NotificationPreferenceType {
        for (notificationPreferenceType in NotificationPreferenceType.values()) {
            if (notificationPreferenceType.notificationPreferenceTypeString == notificationPreferenceTypeString) {
                return notificationPreferenceType
            }
        }
        return NotificationPreferenceType.UNKNOWN
    }

    @TypeConverter
    fun parseRoutineTriggerType(routineTriggerTypeString: String): RoutineTriggerType {
        for (routineTriggerType in RoutineTriggerType.values()) {
            if (routineTriggerType.name == routineTriggerTypeString) {
                return routineTriggerType
            }
        }
        // The fallback here is ROUTINE_TRIGGER_TYPE_LEGACY rather than an UNKNOWN constant, so
        // unrecognised trigger text is read as a legacy trigger.
        return RoutineTriggerType.ROUTINE_TRIGGER_TYPE_LEGACY
    }

    fun splitColonSeparated(longListString: String): List<String> {
        // The empty check is needed because splitting an empty string yields one empty element.
        // For example, splitting a:b gives [a, b], and joining listOf("") then splitting it gives
        // an empty list.
        return if (longListString.isEmpty()) listOf() else longListString.split(":")
    }
}
