/*
 * Lets listing-by-id results through only after Realm reports them loaded, skipping unfinished
 * async emissions.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmResults

internal object PostingIdFilterLoaded : (RealmResults<BulletinBoardListing>) -> Boolean {
    override fun invoke(it: RealmResults<BulletinBoardListing>): Boolean {
        return it.isLoaded
    }
}
