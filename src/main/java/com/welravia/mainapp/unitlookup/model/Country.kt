/*
 * Realm-stored country parsed from JSON: CountryCode fills serverId, CountryName fills
 * countryName.
 */
package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Open, with every parameter defaulted, so Realm can subclass it and build it without arguments;
 * localId starts as a fresh random UUID.
 */
open class Country(
    override var localId: String = UUID.randomUUID().toString(),

    var isDeleted: Boolean = false,

    var isUpdated: Boolean = false,
    var isCreated: Boolean = false,

    // The country code serves as the server id
    @SerializedName("CountryCode")
    override var serverId: String? = null,

    @SerializedName("CountryName")
    var countryName: String? = null,

) : RealmObject(),
        UserSession
