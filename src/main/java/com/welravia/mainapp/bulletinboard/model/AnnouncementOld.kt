/*
 * Models a bulletin board text announcement as a numeric style plus text, built from a
 * BulletinBoardTextItem and identified by its localId.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class AnnouncementOld (
    var localId: String = UUID.randomUUID().toString(),
    var style: Int? = null,
    var text: String? = null
) : Identifiable {
    override val id: String
        get() = localId


    constructor(blAnnouncementOld: BulletinBoardTextItem) : this (
        localId = blAnnouncementOld.localId,
        style = blAnnouncementOld.getStyleValue(),
        text = blAnnouncementOld.getTextValue()
    )

    /**
     * The integers that style is meant to hold; any other value has no matching constant here.
     */
    enum class Style(val value: Int){
        Normal(1),
        Alert(2)
    }
}
