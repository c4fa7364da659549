/*
 * RecyclerView adapter that inflates R.layout.list_item_activity_log for each row and binds one
 * ActivityLogItem to it. Views are looked up through BaseViewHolder.findCachedView, so each id is
 * resolved once per holder. The item's colorInt fills the colour bar and also tints the title. The
 * date is shown using the device's date and time formats.
 */
package app.view.spinner

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.src.R

/** The rows of an activity log: a colour bar, the title in that colour, the subtitle and the date. */
class ActivityLogAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var items: List<ActivityLogItem> = emptyList()

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound. No
     * diff is computed and the change is not animated.
     */
    fun setItems(items: List<ActivityLogItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_activity_log, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        holder.findCachedView<View>(R.id.logColor)?.setBackgroundColor(item.colorInt)
        holder.findCachedView<TextView>(R.id.logTitle)?.apply { text = item.title; setTextColor(item.colorInt) }
        holder.findCachedView<TextView>(R.id.logSubtitle)?.text = item.subtitle
        // Joins the locale's medium date format and its time format with one space; the time
        // format follows the user's 12/24-hour setting. A null createdDate sets null text, which
        // leaves the view empty.
        holder.findCachedView<TextView>(R.id.logDate)?.text =
            item.createdDate?.let { DateFormat.getMediumDateFormat(holder.containerView.context).format(it) + " " + DateFormat.getTimeFormat(holder.containerView.context).format(it) }
    }
}
