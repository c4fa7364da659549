package com.welravia.mainapp.bulletinboard.model

import io.realm.d0_2

/**
 * Emits the number of matching listings, not the number of comments.
 */
object UnsyncedPostingsSize : (d0_2<BulletinBoardListing>) -> Int {
    override fun invoke(it: d0_2<BulletinBoardListing>): Int {
        return it.size
    }
}
