/*
 * Stores one lock as a Realm row, read from the JSON keys Id and Name. The favourite flag is local
 * state, marked @Expose(serialize = false). The repository carries this flag across server syncs
 * through updateFavourite. UserSession is served from existing fields, as in the credentials
 * model.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class CynefenLock(
    @PrimaryKey
    override var localId: String = UUID.randomUUID().toString(),

    @SerializedName(value = "Id")
    override var remoteId: String? = null,

    var isUpdated: Boolean = false,

    var isCreated: Boolean = false,

    @SerializedName(value = "Name")
    var name: String? = null,

    @Expose(serialize = false)
    open var isFavourite: Boolean = false,

    ) : RealmObject(), UserSession {

    val nameValue: String?
        get() = name

    val isFavouriteValue: Boolean
        get() = isFavourite

    /**
     * Used both to copy a stored row's flag onto a freshly fetched lock and to change a managed
     * row inside a transaction.
     */
    fun updateFavourite(value: Boolean) {
        isFavourite = value
    }

    /**
     * Writing token replaces the primary key, which lets a fetched lock take over an existing row.
     */
    override var token: String
        get() = localId
        set(value) {
            localId = value
        }

    override val isRemembered: Boolean
        get() = isUpdated

    override val fallback: String?
        get() = remoteId
}
