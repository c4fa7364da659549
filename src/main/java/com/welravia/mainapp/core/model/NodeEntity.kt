package com.welravia.mainapp.core.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Realm object used to map Realm storage to 'Node' objects.
 */
open class NodeEntity(
    @PrimaryKey
    private var localId: String = UUID.randomUUID().toString(),
    private var selected: Boolean = false,
    private var pending: Boolean = false,
    @SerializedName("Id")
    private var nodeId: String? = null,
    @SerializedName("Name")
    private var name: String? = null,
    @SerializedName("Node")
    private var node: String? = null
) : RealmObject(), UserSession {
    /**
     * Remembered state comes from the selected flag; pending is not consulted.
     */
    override fun isRemembered(): Boolean {
        return selected
    }

    override fun getToken3(): String? {
        return localId
    }

    override fun setToken(token: String) {
        this.localId = token
    }

    override fun getFallback(): String? {
        return nodeId
    }
}
