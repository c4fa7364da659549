/*
 * Lets listing results through only after Realm reports them loaded, skipping unfinished
 * asynchronous query emissions.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmResults

internal object PostingsLoadedFilter : (RealmResults<BulletinBoardListing>) -> Boolean {
    override fun invoke(it: RealmResults<BulletinBoardListing>): Boolean {
        return it.isLoaded
    }
}
