/*
 * Passes unsynced-listing results only once loaded, so counts from unfinished async queries are
 * never emitted.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmResults

object UnsyncedPostingsLoaded : (RealmResults<BulletinBoardListing>) -> Boolean {
    override fun invoke(it: RealmResults<BulletinBoardListing>): Boolean {
        return it.isLoaded
    }
}
