package com.welravia.mainapp.bulletinboard.model

import io.realm.d0_2

/**
 * Passes only results whose isLoaded is true, so counts skip unloaded sets.
 */
object UnsyncedPostingsLoaded : (d0_2<BulletinBoardListing>) -> Boolean {
    override fun invoke(it: d0_2<BulletinBoardListing>): Boolean {
        return it.isLoaded
    }
}
