/*
 * Holds one form prompt's settings (charge, required and internal flags, option text, sort order,
 * line count, type) in a mutable data class. It can be built directly with defaults or copied from
 * a ServicePrompt through the secondary constructor. Its Identifiable id is localId, which gets a
 * fresh random UUID only when the caller passes none.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

/**
 * A plain copy of a ServicePrompt. Equality covers every field,
 * including localId.
 */
data class ServiceRequestFormPrompt(
    val localId: String = UUID.randomUUID().toString(),
    var promptId: String? = null,
    var chargeAmount: Double? = null,
    var createDate: Date? = null,
    var createUserId: String? = null,
    var deactivateDate: Date? = null,
    var deactivateUserId: String? = null,
    var formId: String? = null,
    var isInternal: Boolean = false,
    var isRequired: Boolean = false,
    var numberOfTextboxLines: Int? = null,
    var promptOptions: String? = null,
    var sortOrder: Int? = null,
    var text: String? = null,
    var typeId: Int? = null,
    var type: ServiceRequestFormPromptType? = null,
    var showOnGrid: Boolean = false
) : Identifiable {
    /**
     * Reads localId on each access, so the id stays the same even though the other fields are
     * mutable vars.
     */
    override val id: String
        get() = localId

    /**
     * Keeps the source's localId, so two copies of the same ServicePrompt share an id. promptId is
     * taken from the source's fallback field. type is wrapped in a new
     * ServiceRequestFormPromptType only when the source type is non-null, and otherwise stays
     * null. showOnGrid reads isShowOnGrid.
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
        isInternal = blServiceRequestFormPrompt.isInternal,
        isRequired = blServiceRequestFormPrompt.isRequired,
        numberOfTextboxLines = blServiceRequestFormPrompt.numberOfTextboxLines,
        promptOptions = blServiceRequestFormPrompt.promptOptions,
        sortOrder = blServiceRequestFormPrompt.sortOrder,
        text = blServiceRequestFormPrompt.text,
        typeId = blServiceRequestFormPrompt.typeId,
        type = blServiceRequestFormPrompt.type?.let { ServiceRequestFormPromptType(it) },
        showOnGrid = blServiceRequestFormPrompt.isShowOnGrid
    )
}
