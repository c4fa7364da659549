/*
 * Defines a Realm-stored record that Gson reads from and writes to server JSON. Each
 * @SerializedName gives the JSON key, and the local-only fields are marked @Expose(serialize =
 * false). It carries the same prompt fields as ServicePrompt but has no type link and no copy
 * constructor.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/**
 * The class is open and every parameter has a default, so Kotlin emits the no-argument constructor
 * Realm needs. localId gets a fresh random UUID for each instance, so a record has a local key
 * even while id is null.
 */
open class ServiceOffering(
        @SerializedName("Id")
        override var id: String? = null,
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var newRecord: Boolean = false,
        @Expose(serialize = false)
        var dirty: Boolean = false,

        @SerializedName("ChargeAmount")
        var chargeAmount: Double? = null,
        @SerializedName("CreateDate")
        var createDate: Date? = null,
        @SerializedName("CreateUserId")
        var createUserId: String? = null,
        @SerializedName("DeactivateDate")
        var deactivateDate: Date? = null,
        @SerializedName("DeactivateUserId")
        var deactivateUserId: String? = null,
        @SerializedName("FormId")
        var formId: String? = null,
        @SerializedName("IsInternal")
        var isInternal: Boolean = false,
        @SerializedName("IsRequired")
        var isRequired: Boolean = false,
        @SerializedName("NumberOfTextboxLines")
        var numberOfTextboxLines: Int? = null,
        @SerializedName("PromptOptions")
        var promptOptions: String? = null,
        @SerializedName("SortOrder")
        var sortOrder: Int? = null,
        @SerializedName("Text")
        var text: String? = null,
        @SerializedName("ShowOnGrid")
        var isShowOnGrid: Boolean = false
) : RealmObject(), UserSession
