package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class ServiceRequestFormData(
    val localId: String = UUID.randomUUID().toString(),
    val promptId: String? = null,
    val text: String? = null,
    val question: String? = null,
    val chargeAmount: Double? = null,
    val prompt: ServiceRequestFormPrompt? = null
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * promptId takes the source's promptId (its PromptId field). A null prompt leaves
     * prompt null, and chargeAmount may also be null.
     */
    constructor(blServiceRequestFormData: ServiceRequestFormPrompt2) : this(
        localId = blServiceRequestFormData.localId,
        promptId = blServiceRequestFormData.promptId,
        text = blServiceRequestFormData.text,
        question = blServiceRequestFormData.question,
        chargeAmount = blServiceRequestFormData.chargeAmount,
        prompt = blServiceRequestFormData.prompt?.let { ServiceRequestFormPrompt(it) }
    )
}
