package com.welravia.mainapp.bulletinboard.model

import io.realm.Realm

internal class CategoryToCategoryType(private val realm: Realm) :
        (BulletinBoardCategory2) -> BulletinBoardCategoryType {
    override fun invoke(it: BulletinBoardCategory2): BulletinBoardCategoryType {
        return BulletinBoardCategoryType(it).apply {
            // Categories are looked up by the source's fallback in the same realm.
            setCategories(BulletinBoardRepository.getCategoriesForType(it.fallback, realm).toMutableList())
        }
    }
}
