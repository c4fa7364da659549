/*
 * Realm record that Gson fills from the JSON names Id, Name and Node, and that also serves as a
 * UserSession. isRemembered reads selected, token3 reads the primary key localId, and fallback
 * reads nodeId.
 */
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
    override var localId: String = UUID.randomUUID().toString(),
    private var selected: Boolean = false,
    private var pending: Boolean = false,
    @SerializedName("Id")
    private var nodeId: String? = null,
    @SerializedName("Name")
    private var name: String? = null,
    @SerializedName("Node")
    private var node: String? = null
) : RealmObject(), UserSession {
    override val isRemembered: Boolean get() {
        return selected
    }

    /**
     * Returns the primary key, so each new entity starts with a random UUID token until setToken
     * replaces it.
     */
    override val token3: String? get() {
        return localId
    }

    /**
     * Replaces localId, which is both the Realm primary key and the value that token3 returns.
     */
    fun setToken(token: String) {
        this.localId = token
    }

    /**
     * Null until Gson or Realm fills nodeId from the Id field.
     */
    override val fallback: String? get() {
        return nodeId
    }
}
