/*
 * Stores one styled text entry in Realm, with Style and Text read from JSON. fallback yields
 * parentId and isRemembered yields visible, and the order value can be written but not read
 * through this class.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

@Suppress("unused")
open class BulletinBoardTextItem(
    localId: String = UUID.randomUUID().toString(),
    visible: Boolean = false,
    editable: Boolean = false,
    parentId: String? = null,
    style: Int? = null,
    text: String? = null,
    sortOrder: Int? = null
) : RealmObject(), UserSession {

    override var localId: String = localId

    private var visible: Boolean = visible

    private var editable: Boolean = editable

    private var parentId: String? = parentId

    @SerializedName(value = "Style")
    private var style: Int? = style

    @SerializedName(value = "Text")
    private var text: String? = text

    /**
     * Only setSortOrderValue writes this and no getter reads it; Expose(serialize = false) keeps
     * it out of output from a Gson instance that honours Expose.
     */
    @Expose(serialize = false)
    private var sortOrder: Int? = sortOrder

    override val fallback: String? get() {
        return parentId
    }

    override val isRemembered: Boolean get() {
        return visible
    }

    fun getStyleValue(): Int? {
        return style
    }

    fun getTextValue(): String? {
        return text
    }

    fun setSortOrderValue(sortOrder: Int?) {
        this.sortOrder = sortOrder
    }
}
