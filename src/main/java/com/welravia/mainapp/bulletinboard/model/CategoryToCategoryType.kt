package com.welravia.mainapp.bulletinboard.model

import io.realm.Realm
import kotlin.collections.r_2

internal class CategoryToCategoryType(private val realm: Realm) :
        (BulletinBoardCategory2) -> BulletinBoardCategoryType {
    override fun invoke(it: BulletinBoardCategory2): BulletinBoardCategoryType {
        return BulletinBoardCategoryType(it).apply {
            // Categories are looked up by the source's typeId in the same realm.
            setCategories(r_2.E0(BulletinBoardRepository.getCategoriesForType(it.typeId, realm)))
        }
    }
}
