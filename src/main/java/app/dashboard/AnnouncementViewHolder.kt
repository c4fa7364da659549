/*
 * Binds an AnnouncementItem into the announcement row by setting the text color from its style,
 * then the text, then the divider visibility.
 */
package app.dashboard

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.AnnouncementOld
import com.welravia.mainapp.core.utils.getColor
import com.welravia.src.R

internal class AnnouncementViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Any non-null style whose toInt() differs from AnnouncementOld.Style.Normal.value picks the
     * alert color; a style equal to Normal's value keeps the normal color.
     */
    fun bind(item: AnnouncementItem) {
        // When style is null, the normal color is set.
        item.announcement.style.let { style ->
            containerView.findViewById<TextView>(ViewIds.textView_content).setTextColor(
                getColor(
                    if (style == null || style.toInt() == AnnouncementOld.Style.Normal.value) R.color.announcement_normal_text_color
                    else R.color.announcement_alert_text_color
                )
            )
        }
        containerView.findViewById<TextView>(ViewIds.textView_content).text = item.announcement.text
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        containerView.findViewById<View>(ViewIds.announcementDivider).visibility =
            if (item.showDivider) View.VISIBLE else View.GONE
    }
}
