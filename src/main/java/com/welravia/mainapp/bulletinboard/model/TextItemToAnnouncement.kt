/*
 * Wraps one bulletin board text item in an AnnouncementOld by passing it to that constructor.
 */
package com.welravia.mainapp.bulletinboard.model

internal object TextItemToAnnouncement : (BulletinBoardTextItem) -> AnnouncementOld {
    override fun invoke(it: BulletinBoardTextItem): AnnouncementOld {
        return AnnouncementOld(it)
    }
}
