package com.welravia.mainapp.bulletinboard.model

import io.realm.d0_2

/**
 * Passes only category results whose isLoaded is true; others are dropped.
 */
internal object CategoryTypesLoadedFilter : (d0_2<BulletinBoardCategory2>) -> Boolean {
    override fun invoke(it: d0_2<BulletinBoardCategory2>): Boolean {
        return it.isLoaded
    }
}
