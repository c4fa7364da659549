package com.welravia.mainapp.bulletinboard.model

import io.realm.d0_2

/**
 * Passes only listing results whose isLoaded is true; others are dropped.
 */
internal object PostingsLoadedFilter : (d0_2<BulletinBoardListing>) -> Boolean {
    override fun invoke(it: d0_2<BulletinBoardListing>): Boolean {
        return it.isLoaded
    }
}
