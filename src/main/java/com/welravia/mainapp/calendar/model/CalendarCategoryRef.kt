/*
 * Realm-stored pair of a category id and its parent id, read from the JSON keys id and parentId.
 */
package com.welravia.mainapp.calendar.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class CalendarCategoryRef(
        @SerializedName("id") open var categoryId: String? = null,
        @SerializedName("parentId") var parentId: String? = null) : RealmObject()
