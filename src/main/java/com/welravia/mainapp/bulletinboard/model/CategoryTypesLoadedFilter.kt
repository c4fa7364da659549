/*
 * Lets category results through only after Realm reports them loaded, skipping unfinished
 * asynchronous query emissions.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmResults

internal object CategoryTypesLoadedFilter : (RealmResults<BulletinBoardCategory2>) -> Boolean {
    override fun invoke(it: RealmResults<BulletinBoardCategory2>): Boolean {
        return it.isLoaded
    }
}
