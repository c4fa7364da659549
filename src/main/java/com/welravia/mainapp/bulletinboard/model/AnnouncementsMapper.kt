/*
 * Turns one emitted snapshot of announcement text items into one list of AnnouncementOld,
 * converting each item with TextItemToAnnouncement.
 */
package com.welravia.mainapp.bulletinboard.model

import io.reactivex.Flowable
import io.realm.RealmResults
import org.reactivestreams.Publisher

internal object AnnouncementsMapper : (RealmResults<BulletinBoardTextItem>) -> Publisher<out List<AnnouncementOld>> {
    override fun invoke(it: RealmResults<BulletinBoardTextItem>): Publisher<out List<AnnouncementOld>> {
        // toList waits for fromIterable to complete, so each snapshot yields exactly one list,
        // which is empty when the results are empty.
        return Flowable.fromIterable(it)
                .map(TextItemToAnnouncement)
                .toList()
                .toFlowable()
    }
}
