/*
 * Presents a service request form as an immutable value built from a ServiceOffer3, turning its
 * nested provider, property links, prompts and products into their own wrapper types. Identity as
 * an Identifiable comes from localId, so it exists even before remoteId is known.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

/**
 * Private fields cannot be read from outside, yet they still count in equals, hashCode and
 * toString, which a data class derives from every primary constructor property.
 */
data class ServiceRequestForm(
    val localId: String = UUID.randomUUID().toString(),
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
     * Returns localId rather than remoteId, so the id is non-null even while remoteId is null.
     */
    override val id: String
        get() = localId


    /**
     * Copies a ServiceOffer3: localId is kept, its id becomes remoteId, and nested values
     * are wrapped one by one. A null list stays null rather than becoming empty.
     */
    constructor(blServiceRequestForm: ServiceOffer3) : this(
        localId = blServiceRequestForm.localId,
        remoteId = blServiceRequestForm.remoteId,
        provider = blServiceRequestForm.provider?.let { Provider(it) },
        propertyLinks = blServiceRequestForm.properties?.map { ServiceFormPropertyLink(it) },
        prompts = blServiceRequestForm.prompts?.map { ServiceRequestFormPrompt(it) },
        products = blServiceRequestForm.products?.map { ServiceRequestFormProduct(it) },
        createDate = blServiceRequestForm.createDate,
        deactivateUserId = blServiceRequestForm.deactivateUserId,
        deactivateDate = blServiceRequestForm.deactivateDate,
        iconSrc = blServiceRequestForm.iconSource,
        iconTypeId = blServiceRequestForm.iconTypeId,
        longDescription = blServiceRequestForm.longDescription,
        name = blServiceRequestForm.name,
        shortDescription = blServiceRequestForm.shortDescription
    )
}
