/*
 * Given an open realm, returns the repository's announcement stream for it, so the realm-bound
 * source can be passed as a function.
 */
package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.Realm

internal object ObserveAnnouncementsForRealm : (Realm) -> Flowable<List<AnnouncementOld>> {
    override fun invoke(it: Realm): Flowable<List<AnnouncementOld>> {
        return BulletinBoardRepository.getAnnouncements(it)
    }
}
