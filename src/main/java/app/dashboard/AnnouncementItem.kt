/*
 * Pairs an old-style announcement with a flag telling the row whether to draw its divider.
 */
package app.dashboard

import com.welravia.mainapp.bulletinboard.model.AnnouncementOld
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener

internal class AnnouncementItem(
    val announcement: AnnouncementOld,
    val showDivider: Boolean
) : CalendarAdapterListener
