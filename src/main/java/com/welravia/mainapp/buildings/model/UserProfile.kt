/*
 * Stores a user's name, parent user id and a RealmList of Building2 records as a Realm record that
 * Gson fills.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.UUID

/**
 * As in ManagementCompany2, the isLoaded getter is exposed on the JVM as getIsLoaded. buildings
 * stays null, not empty, when the JSON has no Buildings key.
 */
open class UserProfile(
    override var id: String? = null,
    override var localId: String = UUID.randomUUID().toString(),
    override var isRemembered: Boolean = false,
    @get:JvmName("getIsLoaded") var isLoaded: Boolean = false,
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("ParentUserId") var parentUserId: String? = null,
    @SerializedName("Buildings") var buildings: RealmList<Building2>? = null
) : RealmObject(), UserSession
