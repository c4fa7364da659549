/*
 * Wraps an announcement model with flags for drawing the row divider and for whether the row
 * reacts to taps.
 */
package app.dashboard

import com.welravia.mainapp.contentcreator.model.AnnouncementModel
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener

internal class ContentAnnouncementItem(
    val announcement: AnnouncementModel,
    val showDivider: Boolean,
    val clickable: Boolean
) : CalendarAdapterListener
