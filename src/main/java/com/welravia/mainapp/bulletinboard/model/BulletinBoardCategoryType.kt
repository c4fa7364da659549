package com.welravia.mainapp.bulletinboard.model

/**
 * A bulletin board type (the stored BulletinBoardCategory2) with the categories that belong to it.
 * id is the type's server id, which also picks its icon.
 */
data class BulletinBoardCategoryType(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val isActive: Boolean = false,
    val categories: MutableList<BulletinBoardCategory> = ArrayList()
) {
    constructor(type: BulletinBoardCategory2) : this(
        id = type.fallback.orEmpty(),
        name = type.getNameValue(),
        description = type.getGroupNameValue(),
        isActive = type.isActiveValue()
    )

    val iconId: Int
        get() = BulletinBoardCategoryTypeIcon.getIconResForId(id)

    // Categories residents may post in
    val enabledCategories: List<BulletinBoardCategory>
        get() = categories.filter { it.postPermission == BulletinBoardPostPermission.RESIDENT_AND_STUFF }

    val isReadAccess: Boolean
        get() = isActive

    val isEnabled: Boolean
        get() = isActive && enabledCategories.isNotEmpty()

    // Residents may post (and so edit their postings) in at least one category of this type
    val canEdit: Boolean
        get() = categories.any { it.postPermission == BulletinBoardPostPermission.RESIDENT_AND_STUFF }

    fun setCategories(list: MutableList<BulletinBoardCategory>) {
        categories.clear()
        categories.addAll(list)
    }
}
