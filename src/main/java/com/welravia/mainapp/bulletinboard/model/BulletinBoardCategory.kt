/*
 * Describes a bulletin board category with its posting rules (photo flag, default and maximum post
 * days, permission, threading, approval), built from a BulletinBoardPostType. A companion holds a
 * shared sentinel category that stands for all categories, recognised through isAllCategory by its
 * fixed localId.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import java.util.UUID

data class BulletinBoardCategory(
    var localId: String = UUID.randomUUID().toString(),
    var allowPhotos: Int? = null,
    var defaultPostDays: Int? = null,
    var title: String? = null,
    var description: String? = null,
    var maximumPostDays: Int? = null,
    var name: String? = null,
    var slug: String? = null,
    var postPermission: BulletinBoardPostPermission? = null,
    var isThreaded: Boolean = false,
    var requiresApproval: Boolean = false
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * The source's description becomes title, its instructions become description, and its cache
     * key becomes slug. A null permission value is passed to fromId as 0.
     */
    constructor(blBulletinBoardCategoryOld: BulletinBoardPostType) : this(
        localId = blBulletinBoardCategoryOld.localId,
        allowPhotos = blBulletinBoardCategoryOld.getAllowPhotosValue(),
        defaultPostDays = blBulletinBoardCategoryOld.getDefaultPostDaysValue(),
        title = blBulletinBoardCategoryOld.getDescriptionValue(),
        description = blBulletinBoardCategoryOld.getInstructionsValue(),
        maximumPostDays = blBulletinBoardCategoryOld.getMaximumPostDaysValue(),
        name = blBulletinBoardCategoryOld.getNameValue(),
        slug = blBulletinBoardCategoryOld.getCacheKeyValue(),
        postPermission = BulletinBoardPostPermission.fromId(blBulletinBoardCategoryOld.getPostPermissionValue() ?: 0),
        isThreaded = blBulletinBoardCategoryOld.isThreadedValue(),
        requiresApproval = blBulletinBoardCategoryOld.isRequiresApprovalValue(),
    )

    /**
     * True only for a category whose localId equals the sentinel string also used by
     * ALL_CATEGORIES_ITEM.
     */
    val isAllCategory: Boolean
        get() = localId == "ALL_CATEGORY_ITEM_ID"

    /**
     * Returns the name, or an empty string when name is null.
     */
    override fun toString(): String {
        return this.name ?: ""
    }

    companion object{
        /**
         * Lazy, so the string resource is read on first access rather than at class load, and
         * every caller shares this one instance.
         */
        val ALL_CATEGORIES_ITEM: BulletinBoardCategory by lazy {
            BulletinBoardCategory(
                localId = "ALL_CATEGORY_ITEM_ID",
                name = getStringResource(R.string.marketplace_all_categories)
            )
        }
    }
}
