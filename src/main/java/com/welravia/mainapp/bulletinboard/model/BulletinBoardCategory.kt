package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import java.util.UUID

data class BulletinBoardCategory(
    var localId: String = UUID.randomUUID().toString(),
    var sortOrder: Int? = null,
    var iconId: Int? = null,
    var title: String? = null,
    var description: String? = null,
    var typeId: Int? = null,
    var name: String? = null,
    var slug: String? = null,
    var postPermission: BulletinBoardPostPermission? = null,
    var isHidden: Boolean = false,
    var isEnabled: Boolean = false
) : Identifiable {
    override val id: String
        get() = localId


    /**
     * A null postPermission is looked up as id 0.
     */
    constructor(blBulletinBoardCategoryOld: BulletinBoardPostType) : this(
        localId = blBulletinBoardCategoryOld.localId,
        sortOrder = blBulletinBoardCategoryOld.getAllowPhotosValue(),
        iconId = blBulletinBoardCategoryOld.getDefaultPostDaysValue(),
        title = blBulletinBoardCategoryOld.getDescriptionValue(),
        description = blBulletinBoardCategoryOld.getInstructionsValue(),
        typeId = blBulletinBoardCategoryOld.getMaximumPostDaysValue(),
        name = blBulletinBoardCategoryOld.getNameValue(),
        slug = blBulletinBoardCategoryOld.getCacheKeyValue(),
        postPermission = BulletinBoardPostPermission.fromId(blBulletinBoardCategoryOld.getPostPermissionValue() ?: 0),
        isHidden = blBulletinBoardCategoryOld.isThreadedValue(),
        isEnabled = blBulletinBoardCategoryOld.isRequiresApprovalValue(),
    )

    /**
     * Matches by the sentinel id only, so any category whose token equals that string also counts.
     */
    val isAllCategory: Boolean
        get() = localId == "ALL_CATEGORY_ITEM_ID"

    /**
     * Returns an empty string when name is null.
     */
    override fun toString(): String {
        return this.name ?: ""
    }

    companion object{
        /**
         * Created lazily, so the string resource is read on first access and then kept for the
         * life of the process.
         */
        val ALL_CATEGORIES_ITEM: BulletinBoardCategory by lazy {
            BulletinBoardCategory(
                localId = "ALL_CATEGORY_ITEM_ID",
                name = getStringResource(R.string.marketplace_all_categories)
            )
        }
    }
}
