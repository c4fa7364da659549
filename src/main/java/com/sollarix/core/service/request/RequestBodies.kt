/*
 * Data classes that are sent as JSON request bodies to the smart-home cloud, each holding only the
 * fields of one call. Bodies whose fields all default to null, such as AccountBody, RoutineBody,
 * SceneBody and DeviceBody, let a caller fill in just the fields it changes. The remaining bodies
 * require their fields at construction.
 */
package com.sollarix.core.service.request

import com.sollarix.core.model.accessoption.BuildingAccessOption

/* JSON bodies sent to the smart-home cloud. */
data class AccountBody(val firstName: String? = null, val lastName: String? = null, val phoneNumber: String? = null, val onboardingCompleted: Boolean? = null)
/**
 * parentId and parentType are nullable, so an ordering can be sent with no parent; the ids go as
 * strings.
 */
data class AssortmentBody(val parentId: String?, val parentType: String?, val entityType: String, val sortedIds: List<String>)
/**
 * routineId and sceneId default to null, so a caller passes only the owner it has.
 */
data class CreateActionBody(val featureId: Long, val value: Float, val routineId: Long? = null, val sceneId: Long? = null)
data class UpdateActionBody(val value: Float)
/**
 * Unlike RoutineBody, every field here must be given, although description, startTime, endTime and
 * scenes may be null.
 */
data class CreateRoutineBody(val unit: Long, val name: String, val description: String?, val daysOfWeek: String, val startTime: String?, val endTime: String?,
                             val email: Boolean, val notify: Boolean, val active: Boolean, val scenes: List<SceneBody>?)
/**
 * actions is a list of ids, while scenes are full SceneBody objects.
 */
data class RoutineBody(val name: String? = null, val description: String? = null, val active: Boolean? = null, val anyTrigger: Boolean? = null,
                       val daysOfWeek: String? = null, val allDay: Boolean? = null, val startTime: String? = null, val endTime: String? = null,
                       val email: Boolean? = null, val notify: Boolean? = null, val scenes: List<SceneBody>? = null, val actions: List<Long>? = null)
data class SceneBody(val id: Long? = null, val name: String? = null, val unit: Long? = null, val backgroundPhoto: String? = null)
/**
 * This trigger names one device and feature; FeatureTypeTriggerBody below names a feature type
 * category instead, with no device.
 */
data class CreateTriggerBody(val deviceId: Long, val routineId: Long, val featureId: Long, val value: Float, val condition: Boolean, val operator: String)
data class FeatureTypeTriggerBody(val routineId: Long, val featureTypeCategory: String, val value: Float, val condition: Boolean, val operator: String)
data class DeviceBody(val name: String? = null, val icon: String? = null)
/**
 * value is a Boolean here, whereas UpdateFeatureValueBody sends a Float.
 */
data class FeatureBody(val value: Boolean)
data class UpdateFeatureValueBody(val value: Float)
data class DoorCodeDetailUpdateBody(val pin: String)
data class GuestBody(val hostResidencyId: Long, val firstName: String, val lastName: String, val email: String, val phone: String?)
data class FeedbackBody(val text: String)
/**
 * ResetPasswordBody needs the existing password; SetPasswordBody instead takes a code and the
 * email address.
 */
data class ResetPasswordBody(val existing: String, val newPassword: String)
data class SetPasswordBody(val newPassword: String, val emailAddress: String, val code: String)
data class RefreshBody(val username: String, val refresh: String)
data class MobileDeviceRegisterBody(val mobileDeviceId: String, val flavor: String)
/**
 * Both ids may be null, and mqttClientId defaults to null.
 */
data class MobileDeviceLogoutBody(val mobileDeviceId: String?, val mqttClientId: String? = null)
data class NotificationHistoryDeleteBody(val ids: List<Long>)
/**
 * One read flag applies to all the ids, so the same body can mark notifications read or unread.
 */
data class NotificationHistoryReadBody(val ids: List<Long>, val read: Boolean)
data class NotificationPreferenceCreateBody(val userResidencyId: Long, val notifyType: String, val email: Boolean, val push: Boolean)
data class NotificationPreferenceUpdateBody(val notifyType: String, val email: Boolean, val push: Boolean)
data class ResidencyBody(val firstName: String, val lastName: String, val email: String)
data class RoomBody(val name: String)
/**
 * Dates, times and daysOfWeek are sent as strings, and the access options as full
 * BuildingAccessOption objects.
 */
data class VirtualKeyBody(val guestId: Long, val startDate: String, val endDate: String, val startTime: String, val endTime: String, val daysOfWeek: String,
                          val message: String?, val accessOptions: List<BuildingAccessOption>)
