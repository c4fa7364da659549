/*
 * A category record stored in Realm and filled by Gson from the JSON names in its annotations.
 * Through UserSession and ValueHolder it exposes the parent category id as primary and
 * UserSession's default as fallback. setEnabled only writes isActive.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.UserSession
import com.welravia.mainapp.core.model.ValueHolder
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class RequestCategory(override var localId: String = UUID.randomUUID().toString(),
                           val isDirty: Boolean = false,
                           private var isSynced: Boolean = false,
                           @SerializedName("Id") override val remoteId: String? = null,
                           var uploadPath: String? = null,
                           var parentLocalId: String? = null,
                           var isActive: Boolean = false,
                           @SerializedName("Name") val name: String? = null,
                           @SerializedName("ParentCategoryId") private val header: String? = null,
                           @SerializedName("Instructions") val summary: String? = null,
                           @SerializedName("WaiverText") val waiverText: String? = null,
                           @SerializedName("WaiverTitle") val waiverTitle: String? = null,
                           @SerializedName("WaiverType") val waiverType: Int? = null)
    : RealmObject(), UserSession, ValueHolder<String?> {

    /**
     * header is private and is filled from "ParentCategoryId", so this getter is the only way to
     * read that value.
     */
    override val primary: String?
        get() = header

    /**
     * Uses the default fallback getter from UserSession.
     */
    override val fallback: String?
        get() = super<UserSession>.fallback

    /**
     * Only isActive changes; isDirty is a val and isSynced is left as it was.
     */
    override fun setEnabled(value: Boolean)  {
        isActive = value
    }
}
