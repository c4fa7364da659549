/*
 * A Realm-stored payment config with a public key and an account id. localId is the primary key
 * and defaults to "0", so insertOrUpdate with that default replaces the same row.
 */
package com.welravia.mainapp.payments.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BLPaymentsConfig(
    @Suppress("ConstructorParameterNaming")
    @PrimaryKey
    var localId: String = "0",

    @SerializedName("publicKey")
    var publicKey: String? = null,

    @SerializedName("accountId")
    var accountId: String? = null

) : RealmObject()
