package com.welravia.mainapp.requests.model

import android.os.Parcelable
import io.realm.Realm
import kotlinx.parcelize.Parcelize

/**
 * A repair request category as the screens use it, built from the stored RequestCategory. The
 * (id, name) form makes placeholders such as "invalid_id" and the "no subcategory" row.
 * contactEmail holds the category's instructions shown on the form; instructions and text are
 * the waiver's title and text.
 */
@Parcelize
data class RequestCategory2(
    val id: String,
    val name: String? = null,
    val contactEmail: String? = null,
    val instructions: String? = null,
    val text: String? = null,
    val waiverType: Int? = null,
    val subcategoryCount: Int = 0
) : Parcelable {
    constructor(category: RequestCategory) : this(
        id = category.localId,
        name = category.name,
        contactEmail = category.summary,
        instructions = category.waiverTitle,
        text = category.waiverText,
        waiverType = category.waiverType,
        subcategoryCount = Realm.getDefaultInstance().use {
            it.where(RequestCategory::class.java).equalTo("parentLocalId", category.localId).count().toInt()
        }
    )

    val localId: String
        get() = id

    val isValid: Boolean
        get() = id != "invalid_id"

    fun hasSubcategories() = subcategoryCount > 0
}
