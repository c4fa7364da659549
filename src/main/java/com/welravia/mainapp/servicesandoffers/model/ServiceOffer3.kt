/*
 * Realm-stored record of a service offer that Gson maps to and from JSON through the
 * SerializedName keys, with localId and the isUpdated/isCreated flags marked @Expose(serialize =
 * false). It holds a provider plus lists of properties, requests, prompts and products, and
 * detachChildren removes most of that graph from Realm.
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
 * Each new instance gets a fresh random UUID as localId, while remoteId stays null until it is set
 * or read from the "Id" key.
 */
open class ServiceOffer3(
    @SerializedName("Id")
    override var remoteId: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var isUpdated: Boolean = false,

    @Expose(serialize = false)
    var isCreated: Boolean = false,

    @SerializedName("Provider")
    var provider: BLProvider? = null,

    @SerializedName("Properties")
    var properties: RealmList<ServiceOffer2>? = null,

    @SerializedName("Requests")
    var requests: RealmList<ServiceRequestRealm>? = null,

    @SerializedName("Prompts")
    var prompts: RealmList<ServicePrompt>? = null,

    @SerializedName("Products")
    var products: RealmList<ServiceOffering>? = null,

    @SerializedName("CreateDate")
    var createDate: Date? = null,

    @SerializedName("CreateUserId")
    var createUserId: String? = null,

    @SerializedName("DeactivateDate")
    var deactivateDate: Date? = null,

    @SerializedName("DeactivateUserId")
    var deactivateUserId: String? = null,

    @SerializedName("IconSource")
    var iconSource: Int? = null,

    @SerializedName("IconTypeId")
    var iconTypeId: Int? = null,

    @SerializedName("LongDescription")
    var longDescription: String? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("ProviderId")
    var providerId: String? = null,

    @SerializedName("ShortDescription")
    var shortDescription: String? = null
) : RealmObject(), UserSession {

    /**
     * Deletes the related properties, prompts, products and the provider from Realm.
     */
    fun detachChildren() {
        // Nested property objects are deleted before the list entries, because once
        // deleteAllFromRealm runs the entries can no longer be read; as with any Realm delete,
        // this needs managed objects inside a write transaction.
        properties?.forEach { it.property?.deleteFromRealm() }
        properties?.deleteAllFromRealm()
        prompts?.forEach { it.type?.deleteFromRealm() }
        prompts?.deleteAllFromRealm()
        products?.deleteAllFromRealm()
        // The provider's nested objects are cleared while the provider is still valid, before it
        // is deleted; requests are not deleted here.
        provider?.clearNestedObjects()
        provider?.deleteFromRealm()
    }
}
