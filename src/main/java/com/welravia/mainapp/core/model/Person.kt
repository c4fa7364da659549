/*
 * Realm record that Gson fills from the JSON names Id, TypeId, FirstName and LastName, and that
 * also serves as a UserSession. isRemembered reads updated, token3 reads the primary key localId,
 * and fallback reads personId.
 */
package com.welravia.mainapp.core.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class Person(
    @PrimaryKey
    override var localId: String = UUID.randomUUID().toString(),
    private var updated: Boolean = false,
    private var created: Boolean = false,
    @SerializedName("Id")
    private var personId: String? = null,
    @SerializedName("TypeId")
    private var typeId: Int? = null,
    @SerializedName("FirstName")
    private var firstName: String? = null,
    @SerializedName("LastName")
    private var lastName: String? = null
): RealmObject(), UserSession {

    override val isRemembered: Boolean get() {
        return updated
    }

    /**
     * Returns the primary key, which defaults to a random UUID, so every new Person has a distinct
     * token until setToken changes it.
     */
    override val token3: String? get() {
        return localId
    }

    /**
     * Overwrites localId, which changes both the primary key and what token3 returns.
     */
    fun setToken(token: String) {
        this.localId = token
    }

    override val fallback: String? get() {
        return personId
    }
}
