/*
 * Shows an announcement body rendered from HTML, together with a tap callback, a clickable flag
 * and divider visibility.
 */
package app.dashboard

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.contentcreator.model.AnnouncementModel

internal class ContentAnnouncementViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(
        item: ContentAnnouncementItem,
        onClickAnnouncement: (AnnouncementModel) -> Unit
    ) {
        itemView.setOnClickListener {
            onClickAnnouncement(item.announcement)
        }
        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument
        // fromHtml.
        containerView.findViewById<TextView>(ViewIds.textView_content).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    item.announcement.body,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(item.announcement.body)
            }
        // This must follow setOnClickListener, which marks the view clickable; set any earlier, a
        // false flag would be overridden.
        itemView.isClickable = item.clickable
        containerView.findViewById<View>(ViewIds.announcementDivider).visibility =
            if (item.showDivider) View.VISIBLE else View.GONE
    }
}
