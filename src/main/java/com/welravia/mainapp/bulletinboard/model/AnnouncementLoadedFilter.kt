/*
 * Lets announcement results through only after Realm reports them loaded, skipping unfinished
 * asynchronous query emissions.
 */
package com.welravia.mainapp.bulletinboard.model

import io.realm.RealmResults

internal object AnnouncementLoadedFilter : (RealmResults<BulletinBoardTextItem>) -> Boolean {
    override fun invoke(it: RealmResults<BulletinBoardTextItem>): Boolean {
        return it.isLoaded
    }
}
