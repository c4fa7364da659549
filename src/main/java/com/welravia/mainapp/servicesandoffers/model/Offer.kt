/*
 * Immutable offer model that is either built directly, with defaults for every field, or converted
 * from an Offer2 by the secondary constructor, which also turns nested provider, category and
 * property links into this package's types. Private constructor properties are still data-class
 * components, so they take part in equals, hashCode, copy and toString.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

/**
 * Each Offer built without an explicit localId gets a fresh random UUID, so two default-built
 * offers with otherwise equal fields are not equal.
 */
data class Offer(
    val localId: String = UUID.randomUUID().toString(),
    val remoteId: String? = null,
    val provider: Provider? = null,
    val offerCategory: OfferCategory? = null,
    private val properties: List<OfferPropertyLink>? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val contactEmail: String? = null,
    private val createDate: Date? = null,
    val expirationDate: Date? = null,
    private val iconId: Int? = null,
    private val iconSource: Int? = null,
    private val isDeleted: Boolean = false,
    val shortDescription: String? = null,
    val title: String? = null,
    val startDate: Date? = null,
    private val barcodeBackgroundColor: String? = null,
    private val barcodeData: String? = null,
    private val barcodeHeight: Int? = null,
    private val barcodeRotation: Int? = null,
    private val barcodeTypeId: Int? = null,
    private val isBarcodeDataDisplayed: Boolean = false,
    val description: String? = null,
    val promoCode: String? = null,
    val url: String? = null,
    val urlDescription: String? = null
) : Identifiable{
    /**
     * Identity comes from localId, so an offer whose remoteId is null still has a non-null id.
     */
    override val id: String
        get() = localId


    /**
     * Arguments are positional and many share the type String? or Int?, so reordering
     * primary-constructor parameters would silently misplace values. Null nested objects stay null
     * through ?.let, remoteId comes from Offer2's fallback, and barcodeRotationDegrees fills
     * barcodeRotation.
     */
    constructor(blOffer: Offer2) : this(
        blOffer.localId,
        blOffer.fallback,
        blOffer.provider?.let { Provider(it) },
        blOffer.category?.let { OfferCategory(it) },
        blOffer.properties?.map { OfferPropertyLink(it) },
        blOffer.contactName,
        blOffer.contactPhone,
        blOffer.contactEmail,
        blOffer.createDate,
        blOffer.expirationDate,
        blOffer.iconId,
        blOffer.iconSource,
        blOffer.isDeleted,
        blOffer.offerShortDescription,
        blOffer.offerTitle,
        blOffer.startDate,
        blOffer.barcodeBackgroundColor,
        blOffer.barcodeData,
        blOffer.barcodeHeight,
        blOffer.barcodeRotationDegrees,
        blOffer.barcodeTypeId,
        blOffer.isBarcodeDataDisplayed,
        blOffer.description,
        blOffer.promoCode,
        blOffer.url,
        blOffer.urlDescription
    )
}
