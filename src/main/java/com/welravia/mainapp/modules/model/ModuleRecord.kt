/*
 * Stores one app module as a Realm record whose Gson annotations map server field names onto it,
 * alongside flags that are local only; the repository looks these records up by remoteId and
 * syncFailed.
 */
package com.welravia.mainapp.modules.model

import com.welravia.mainapp.core.model.UserSession
import io.realm.RealmObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor
 * Realm needs; each new record gets a random UUID as localId, while remoteId stays null until read
 * from the "Id" field.
 */
open class ModuleRecord(override var localId: String = UUID.randomUUID().toString(),
                        var visible: Boolean = false,
                        private var synced: Boolean = false,
                        @field:SerializedName(value = "Id")
                        override var remoteId: String? = null,
                        @field:SerializedName(value = "Name")
                        var name: String? = null,
                        @field:SerializedName(value = "IconPath")
                        var iconPath: String? = null,
                        @field:SerializedName(value = "AppPath")
                        var appPath: String? = null,
                        @field:SerializedName(value = "SortOrder")
                        var sortOrder: Int? = null,
                        // Local state only, never sent to the server
                        @field:Expose(serialize = false)
                        var syncFailed: Boolean = false) : RealmObject(), UserSession
