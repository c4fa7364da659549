package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

/**
 * Data class equality compares every constructor property, private ones and localId included, so
 * two copies of one form with different localIds are unequal.
 */
data class ServiceRequestForm(
    override val localId: String = UUID.randomUUID().toString(),
    val remoteId: String? = null,
    val provider: Provider? = null,
    private val propertyLinks: List<ServiceFormPropertyLink>? = null,
    val prompts: List<ServiceRequestFormPrompt>? = null,
    val products: List<ServiceRequestFormProduct>? = null,
    private val createDate: Date? = null,
    private val deactivateUserId: String? = null,
    private val deactivateDate: Date? = null,
    private val iconSrc: Int? = null,
    private val iconTypeId: Int? = null,
    val longDescription: String? = null,
    val name: String? = null,
    val shortDescription: String? = null
) : Identifiable {

    /**
     * Copies a ServiceOffer3: localId is kept, its id becomes remoteId, and nested values
     * are wrapped one by one. A null list stays null rather than becoming empty.
     */
    constructor(blServiceRequestForm: ServiceOffer3) : this(
        localId = blServiceRequestForm.localId,
        remoteId = blServiceRequestForm.id,
        provider = blServiceRequestForm.providerValue?.let { Provider(it) },
        propertyLinks = blServiceRequestForm.propertiesValue?.map { ServiceFormPropertyLink(it) },
        prompts = blServiceRequestForm.promptsValue?.map { ServiceRequestFormPrompt(it) },
        products = blServiceRequestForm.productsValue?.map { ServiceRequestFormProduct(it) },
        createDate = blServiceRequestForm.createdOn,
        deactivateUserId = blServiceRequestForm.deactivateUserIdValue,
        deactivateDate = blServiceRequestForm.deactivatedOn,
        iconSrc = blServiceRequestForm.iconSourceValue,
        iconTypeId = blServiceRequestForm.iconTypeIdValue,
        longDescription = blServiceRequestForm.longDescriptionValue,
        name = blServiceRequestForm.nameValue,
        shortDescription = blServiceRequestForm.shortDescriptionValue
    )
}
