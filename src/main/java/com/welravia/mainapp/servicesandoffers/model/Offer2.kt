/*
 * Offer record stored by Realm and mapped by Gson to the server's capitalised JSON keys. It embeds
 * a provider, a category, a property list, contact details, validity dates and barcode settings.
 * Fields marked @Expose(serialize = false) stay on the device when Gson is set to honour @Expose.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/**
 * The class is open and every argument has a default so Realm can build instances with no
 * arguments. A new offer gets a random localId, and offerId stays null until one is set.
 * categoryId and providerId sit beside the embedded category and provider objects, and nothing
 * here keeps each pair matching. distance is only kept locally. properties is a RealmList, so
 * Realm stores it as a to-many link. The two Boolean flags default to false when the JSON leaves
 * them out.
 */
open class Offer2(
        @SerializedName("Id")
        var offerId: String? = null,
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var isDirty: Boolean = false,
        @Expose(serialize = false)
        var isHidden: Boolean = false,
        @Expose(serialize = false)
        var distance: Float? = null,
        @SerializedName("Provider")
        var provider: BLProvider? = null,
        @SerializedName("Category")
        var category: Category? = null,
        @SerializedName("Properties")
        var properties: RealmList<ServiceOffer>? = null,
        @SerializedName("CategoryId")
        var categoryId: String? = null,
        @SerializedName("ContactName")
        var contactName: String? = null,
        @SerializedName("ContactPhone")
        var contactPhone: String? = null,
        @SerializedName("ContactEmail")
        var contactEmail: String? = null,
        @SerializedName("CreateDate")
        var createDate: Date? = null,
        @SerializedName("ExpirationDate")
        var expirationDate: Date? = null,
        @SerializedName("IconId")
        var iconId: Int? = null,
        @SerializedName("IconSource")
        var iconSource: Int? = null,
        @SerializedName("IsDeleted")
        var isDeleted: Boolean = false,
        @SerializedName("OfferShortDescription")
        var offerShortDescription: String? = null,
        @SerializedName("OfferTitle")
        var offerTitle: String? = null,
        @SerializedName("ProviderId")
        var providerId: String? = null,
        @SerializedName("StartDate")
        var startDate: Date? = null,
        @SerializedName("BarcodeBackgroundColor")
        var barcodeBackgroundColor: String? = null,
        @SerializedName("BarcodeData")
        var barcodeData: String? = null,
        @SerializedName("BarcodeHeight")
        var barcodeHeight: Int? = null,
        @SerializedName("BarcodeRotationDegrees")
        var barcodeRotationDegrees: Int? = null,
        @SerializedName("BarcodeTypeId")
        var barcodeTypeId: Int? = null,
        @SerializedName("IsBarcodeDataDisplayed")
        var isBarcodeDataDisplayed: Boolean = false,
        @SerializedName("Description")
        var description: String? = null,
        @SerializedName("PromoCode")
        var promoCode: String? = null,
        @SerializedName("Url")
        var url: String? = null,
        @SerializedName("UrlDescription")
        var urlDescription: String? = null
) : RealmObject(), UserSession {

    // As in Category, the UserSession flag reads isDirty directly, so it changes whenever isDirty
    // changes and has no state of its own.
    override val isRemembered: Boolean get() = isDirty

    // Server-side id of the offer
    override val fallback: String? get() = offerId
}
