/*
 * Reduces loaded listing results to their size, which is the number the unsynced count stream
 * emits.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmResults

object UnsyncedPostingsSize : (RealmResults<BulletinBoardListing>) -> Int {
    override fun invoke(it: RealmResults<BulletinBoardListing>): Int {
        return it.size
    }
}
