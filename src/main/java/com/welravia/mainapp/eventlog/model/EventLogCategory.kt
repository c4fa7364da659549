/*
 * Holds one event log category as a Realm object that Gson fills from JSON, binding capitalized
 * keys to properties through @SerializedName. Every constructor parameter has a default, so Kotlin
 * emits the no-argument constructor Realm needs to create instances. Each new object gets a random
 * UUID as its localId.
 */
package com.welravia.mainapp.eventlog.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class EventLogCategory(
    override var localId: String = UUID.randomUUID().toString(),
    @SerializedName("Id")
    var eventLogCategoryId: String? = null,
    var isSynchronized: Boolean = false,
    var isManagerOnly: Boolean = false,
    @SerializedName("PropertyId")
    var propertyId: String? = null,
    @SerializedName("GroupId")
    var groupId: String? = null,
    @SerializedName("AudienceId")
    var audienceId: String? = null,
    @SerializedName("IconTypeId")
    var iconTypeId: Int? = null,
    @SerializedName("IsActive")
    var isActive: Boolean = false,
    @SerializedName("DescriptionLong")
    var descriptionLong: String? = null,
    @SerializedName("DescriptionShort")
    var descriptionShort: String? = null,
    @SerializedName("IsOpenOnCreate")
    var isOpenOnCreate: Boolean = false,
    @SerializedName("IsManagerOnly")
    var isManagerOnly2: Boolean = false,
    @SerializedName("BackgroundColor")
    var colorName: String? = null,
    @SerializedName("FontColor")
    var fontColor: String? = null,
    @SerializedName("ColorName")
    var colorName2: String? = null,

    @SerializedName("IsNotificationSendedOnOpen")
    var isNotificationSendedOnOpen: Boolean = false,
    @SerializedName("IsShownOnTenantHomePage")
    var isShownOnTenantHomePage: Boolean = false,
    @SerializedName("NotificationCustomOpenText")
    var notificationCustomOpenText: String? = null,


    @SerializedName("IsAuthorizationEnabled")
    var isAuthorizationEnabled: Boolean = false,
    @SerializedName("IsAuthorizationRequired")
    var isAuthorizationRequired: Boolean = false,
    @SerializedName("IsSignatureEnabled")
    var isSignatureEnabled: Int? = null,
    @SerializedName("IsSignatureRequired")
    var isSignatureRequired: Boolean = false

) : RealmObject(), UserSession {
    // Empty, but it gives EventLogCategory.Companion as a receiver for extension functions.
    companion object
}
