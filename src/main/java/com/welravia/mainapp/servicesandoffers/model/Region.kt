/*
 * Holds a region record stored in Realm and read from JSON by Gson, with a locally generated UUID
 * key kept next to the optional server id.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Every parameter has a default, which gives the no-argument constructor Realm needs.
 */
open class Region(
    @SerializedName("Id")
    override val id: String? = null,
    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),
    @Expose(serialize = false)
    val dirty: Boolean = false,
    @Expose(serialize = false)
    private var active: Boolean = false,
    @SerializedName("CountryId")
    val countryId: String? = null,
    @SerializedName("Name")
    val name: String? = null
) : RealmObject(),
    UserSession
