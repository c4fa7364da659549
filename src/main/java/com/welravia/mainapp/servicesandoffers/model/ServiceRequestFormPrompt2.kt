/*
 * Realm-stored answer to one prompt of a service request form, holding its text, question and
 * charge amount, with the prompt id doubling as the remote id.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class ServiceRequestFormPrompt2(
    @SerializedName("PromptId")
    var promptId: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var isUpdated: Boolean = false,

    @Expose(serialize = false)
    var isCreated: Boolean = false,

    @SerializedName("Text")
    var text: String? = null,

    @SerializedName("Question")
    var question: String? = null,

    @SerializedName("ChargeAmount")
    var chargeAmount: Double? = null,

    @Expose(serialize = false)
    @SerializedName("Prompt")
    var prompt: ServicePrompt? = null
) : RealmObject(), UserSession {
    /**
     * Copies a ServiceRequestFormData and keeps its localId, resets both flags to false, and wraps
     * a non-null prompt in a new ServicePrompt; a null prompt stays null.
     */
    constructor(formData: ServiceRequestFormData) : this(
        formData.promptId,
        formData.localId,
        false,
        false,
        formData.text,
        formData.question,
        formData.chargeAmount,
        formData.prompt?.let { ServicePrompt(it) }
    )

    // The prompt id serves as the remote identifier of this record.
    override val remoteId: String?
        get() = promptId
}
