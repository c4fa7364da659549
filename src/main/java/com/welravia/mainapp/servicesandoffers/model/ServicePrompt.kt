/*
 * Holds a Realm-stored service prompt that Gson maps to and from JSON, keyed locally by localId
 * and remotely by the nullable id. Besides the shared prompt fields, it links to a ServiceType2
 * object and also stores a numeric typeId. The secondary constructor builds one from a
 * ServiceRequestFormPrompt.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class ServicePrompt(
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
        @SerializedName("TypeId")
        var typeId: Int? = null,
        @SerializedName("Type")
        var type: ServiceType2? = null,
        @SerializedName("ShowOnGrid")
        var isShowOnGrid: Boolean = false
) : RealmObject(), UserSession {
    // Copies a form prompt field by field. promptId becomes id, localId is reused so both objects
    // share one local key, and showOnGrid feeds isShowOnGrid. type is not copied and stays null
    // while typeId is set, and newRecord and dirty keep their false defaults.
    constructor(prompt: ServiceRequestFormPrompt) : this(
            id = prompt.promptId,
            localId = prompt.localId,
            chargeAmount = prompt.chargeAmount,
            createDate = prompt.createDate,
            createUserId = prompt.createUserId,
            deactivateDate = prompt.deactivateDate,
            deactivateUserId = prompt.deactivateUserId,
            formId = prompt.formId,
            isInternal = prompt.isInternal,
            isRequired = prompt.isRequired,
            numberOfTextboxLines = prompt.numberOfTextboxLines,
            promptOptions = prompt.promptOptions,
            sortOrder = prompt.sortOrder,
            text = prompt.text,
            typeId = prompt.typeId,
            isShowOnGrid = prompt.showOnGrid
    )

}
