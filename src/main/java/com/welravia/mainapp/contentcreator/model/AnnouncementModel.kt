/*
 * Wraps a stored announcement for display. Its local id serves as the identity, and its synced
 * state serves as its active state. The secondary constructor derives that state from the
 * persisted record.
 */
package com.welravia.mainapp.contentcreator.model

import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable
import java.util.Date

data class AnnouncementModel(
    private val localId:String,
    private val isSynced: Boolean,
    val body: String?,
    private val startDate: Date?,
    private val endDate: Date?,
    val webHtml: String?
):Activatable, Identifiable{
    /**
     * isSynced is true only when the record is neither pending sync nor deleted. For example,
     * pendingSync=false with deleted=true gives false, so isActive() reports false.
     */
    constructor (blAnnouncement: BlAnnouncement) :this(
        localId = blAnnouncement.localId,
        isSynced = !blAnnouncement.pendingSync && !blAnnouncement.deleted,
        body = blAnnouncement.body,
        startDate = blAnnouncement.startDate,
        endDate = blAnnouncement.endDate,
        webHtml = blAnnouncement.webHTML)

    override fun isActive(): Boolean = isSynced

    override val id: String get() = localId

    /**
     * Prints id and isActive() under the names localId and isSynced, so the output matches
     * the constructor fields.
     */
    override fun toString(): String =
        "Announcement(localId=${id}, isSynced=${isActive()}, body=$body, startDate=$startDate, endDate=$endDate, webHtml=$webHtml)"

}
