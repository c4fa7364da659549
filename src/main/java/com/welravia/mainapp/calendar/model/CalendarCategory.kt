/*
 * A Realm-stored calendar category that Gson fills from server JSON through the capitalized
 * SerializedName keys. Each construction gets a fresh random UUID as localId, and the visible and
 * hidden flags have no SerializedName, so they keep their defaults when parsed.
 */
package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class CalendarCategory(
    override var localId: String = UUID.randomUUID().toString(),
    var visible: Boolean = false,
    var hidden: Boolean = false,

    @SerializedName("Id")
    override var id: String? = null,

    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("BorderColor")
    var borderColor: String? = null,
    @SerializedName("Icon")
    var icon: String? = null
) : RealmObject(), UserSession {
    /**
     * Returns the visible field as it stands; hidden is not consulted.
     */
    fun isUnassigned(): Boolean = visible

    // The sync flags the repositories query by name (nothing here edits categories locally).
    var isCreated: Boolean = false; var isUpdated: Boolean = false
}
