/*
 * Realm entity holding the version-control record, with Gson names for parsing it from JSON;
 * read-only getters expose its private fields under other names.
 */
package com.welravia.mainapp.home.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApplicationVersionControlObject (
    private var localId: Long = 0,

    @SerializedName("minimumVersion") private var minimumVersion: String? = null,

    @SerializedName("message") private var message: String? = null
) : RealmObject() {
    /**
     * The Realm localId doubles as the timestamp that the model turns into its id.
     */
    val timestamp: Long
        get() = localId

    val code: String?
        get() = minimumVersion

    val source: String?
        get() = message
}
