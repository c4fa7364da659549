/*
 * Category record stored by Realm and read from or written to JSON by Gson under the server's
 * capitalised keys. It meets UserSession by returning isDirty as isRemembered and the server
 * categoryId as fallback.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Every constructor argument has a default, so Realm can create the object with no arguments, and
 * each new instance gets a fresh random localId.
 */
open class Category(
        @SerializedName("Id")
        var categoryId: String? = null,
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var isDirty: Boolean = false,
        @Expose(serialize = false)
        var isHidden: Boolean = false,
        @SerializedName("Name")
        var name: String? = null
) : RealmObject(), UserSession {

    override val isRemembered: Boolean get() = isDirty

    // Server-side id of the category
    override val fallback: String? get() = categoryId
}
