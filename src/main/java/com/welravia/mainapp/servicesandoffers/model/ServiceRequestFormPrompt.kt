package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

/**
 * A plain copy of a ServicePrompt. The fields are private and nothing here sets them after
 * construction, so outside code reads them through the getters only. Equality covers every field,
 * including localId.
 */
data class ServiceRequestFormPrompt(
    override val localId: String = UUID.randomUUID().toString(),
    private var promptId: String? = null,
    private var chargeAmount: Double? = null,
    private var createDate: Date? = null,
    private var createUserId: String? = null,
    private var deactivateDate: Date? = null,
    private var deactivateUserId: String? = null,
    private var formId: String? = null,
    private var isInternal: Boolean = false,
    private var isRequired: Boolean = false,
    private var numberOfTextboxLines: Int? = null,
    private var promptOptions: String? = null,
    private var sortOrder: Int? = null,
    private var text: String? = null,
    private var typeId: Int? = null,
    private var type: ServiceRequestFormPromptType? = null,
    private var showOnGrid: Boolean = false
) : Identifiable {
    /**
     * This keeps the source's localId, so the copy shares its identity. promptId comes from the
     * source's fallback. type is wrapped only when present and otherwise stays null.
     */
    constructor(blServiceRequestFormPrompt: ServicePrompt) : this(
        localId = blServiceRequestFormPrompt.localId,
        promptId = blServiceRequestFormPrompt.fallback,
        chargeAmount = blServiceRequestFormPrompt.chargeAmount,
        createDate = blServiceRequestFormPrompt.createDate,
        createUserId = blServiceRequestFormPrompt.createUserId,
        deactivateDate = blServiceRequestFormPrompt.deactivateDate,
        deactivateUserId = blServiceRequestFormPrompt.deactivateUserId,
        formId = blServiceRequestFormPrompt.formId,
        isInternal = blServiceRequestFormPrompt.isInternal(),
        isRequired = blServiceRequestFormPrompt.isRequired(),
        numberOfTextboxLines = blServiceRequestFormPrompt.numberOfTextboxLines,
        promptOptions = blServiceRequestFormPrompt.promptOptions,
        sortOrder = blServiceRequestFormPrompt.sortOrder,
        text = blServiceRequestFormPrompt.text,
        typeId = blServiceRequestFormPrompt.typeId,
        type = blServiceRequestFormPrompt.type?.let { ServiceRequestFormPromptType(it) },
        showOnGrid = blServiceRequestFormPrompt.isShowOnGrid()
    )

    fun getChargeAmount() = chargeAmount

    fun getCreateDate() = createDate

    fun getCreateUserId() = createUserId

    fun getDeactivateDate() = deactivateDate

    fun getDeactivateUserId() = deactivateUserId

    fun getFormId() = formId

    fun getNumberOfTextboxLines() = numberOfTextboxLines

    fun getPromptId() = promptId

    fun getPromptOptions() = promptOptions

    fun isShowOnGrid() = showOnGrid

    fun getSortOrder() = sortOrder

    fun getText() = text

    fun getTypeId() = typeId

    fun isInternal() = isInternal

    fun isRequired() = isRequired
}
