package com.welravia.mainapp.bulletinboard.model

import io.realm.d0_2

/**
 * Passes only results whose isLoaded is true; others are dropped.
 */
internal object AnnouncementLoadedFilter : (d0_2<BulletinBoardTextItem>) -> Boolean {
    override fun invoke(it: d0_2<BulletinBoardTextItem>): Boolean {
        return it.isLoaded
    }
}
