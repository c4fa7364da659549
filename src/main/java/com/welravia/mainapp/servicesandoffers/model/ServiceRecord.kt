/*
 * Holds a service record stored in Realm that links a provider to a form property, keeping both
 * the nested objects and their id strings as Gson reads them from JSON.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Each new instance gets a fresh random localId, while id stays null unless the JSON supplies
 * "Id".
 */
open class ServiceRecord(
    @SerializedName("Id")
    override val id: String? = null,
    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),
    @Expose(serialize = false)
    val dirty: Boolean = false,
    @Expose(serialize = false)
    private var active: Boolean = false,
    @SerializedName("Provider")
    private var provider: BLProvider? = null,
    @SerializedName("Property")
    val property: BLServiceFormProperty? = null,
    @SerializedName("PropertyId")
    private var propertyId: String? = null,
    @SerializedName("ProviderId")
    private var providerId: String? = null
) : RealmObject(),
    UserSession
