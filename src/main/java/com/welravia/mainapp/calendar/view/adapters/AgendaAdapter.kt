/*
 * Lists calendar events as an agenda that mixes date headers with event rows. Callers assign
 * events, a flat list in which SectionItem entries become headers and every other AgendaItem
 * becomes an event row, and each assignment redraws the whole list. Each event row shows the
 * subject, description, date text, a category icon and a category color, and sends taps to
 * onEventClickListener. A row hides its separator when a header follows it, and it shows a
 * translucent overlay when its occurrence is inactive.
 */
package com.welravia.mainapp.calendar.view.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateRangeAbbrev
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.toResourceId as getEventDrawableId
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.toColorDrawable
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.core.utils.show
import com.welravia.src.R
import app.view.spinner.AgendaItem
import app.view.spinner.BaseViewHolder
import java.util.Locale

internal class AgendaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onEventClickListener: OnEventClickListener? = null

    /**
     * The delegate's callback calls notifyDataSetChanged, so a new list is redrawn as a whole
     * rather than compared with the old one.
     */
    var events: List<AgendaItem<CalendarEventItem>> by observableDidSet(emptyList()) {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = events.size

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a SectionItem, not only an EventItem, is bound as an event row.
        return if (events[position] is SectionItem<*>) {
            VIEW_TYPE_SECTION
        } else {
            VIEW_TYPE_EVENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewHolder) {
            // True only when a following entry exists and is a header, so the last event before
            // each header drops its divider while the final row of the list keeps it.
            val isNextItemSection =
                (position + 1) <= events.size - 1 && events[position + 1] is SectionItem<*>
            holder.bindEvent(events[position].item, isNextItemSection)
        } else if (holder is SectionViewHolder) {
            holder.bindDate(events[position].item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SECTION) {
            val view = parent.inflate2(R.layout.list_item_agenda_section)
            SectionViewHolder(view)
        } else {
            val view = parent.inflate2(R.layout.list_item_agenda_content)
            EventViewHolder(view)
        }
    }

    /**
     * Declared inner so that taps can read the adapter's events and listener.
     */
    private inner class EventViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener {

        override fun onClick(view: View) {
            // A row that is being removed or is not yet laid out reports NO_POSITION, which cannot
            // be used as an index into events.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onEventClickListener?.onEventClick(events[adapterPosition].item)
            }
        }

        fun bindEvent(itemCalendar: CalendarEventItem?, hideSeparator: Boolean) {
            if (itemCalendar == null) {
                return
            }

            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(ViewIds.agendaSubject).text = itemCalendar.subject
            itemView.findViewById<TextView>(ViewIds.agendaDescription).text = itemCalendar.description

            // A multi-day event shows its range in the separate multiday label, and the main date
            // label shows the multi_day string instead.
            val date = if (itemCalendar.isMultiDay) {
                itemView.findViewById<TextView>(ViewIds.agendaMultiday).show()
                itemView.findViewById<TextView>(ViewIds.agendaMultiday).setText(itemCalendar.getDisplayDateRange())
                getStringResource(R.string.multi_day)
            } else {
                itemView.findViewById<TextView>(ViewIds.agendaMultiday).hide()
                itemCalendar.getDisplayDateRange()
            }

            itemView.findViewById<TextView>(ViewIds.agendaDate).text = date.toUpperCase(Locale.getDefault())

            // 0 means no category icon. It stays 0 when there is no category, when the icon name
            // is null or empty, or when it resolves to a non-positive id, and the generic
            // ic_event_category is shown then.
            var drawable = 0
            var background: ColorDrawable = ColorDrawable(getColor(R.color.calendar_default_type_color))

            itemCalendar.category?.let {
                drawable = it.icon.getEventDrawableId()
                if (it.icon.isNullOrEmpty() || drawable <= 0) {
                    drawable = 0
                }

                // A non-empty color string from the category becomes the drawable; a null or empty
                // string, or no category at all, keeps the default type color.
                background = it.backgroundColor?.let {
                    if (it.isNotEmpty()) {
                        toColorDrawable(it)
                    } else {
                        ColorDrawable(getColor(R.color.calendar_default_type_color))
                    }
                } ?: ColorDrawable(getColor(R.color.calendar_default_type_color))
            }

            if (drawable > 0) {
                itemView.findViewById<ImageView>(ViewIds.agendaIcon).setImageResource(drawable)
            } else {
                itemView.findViewById<ImageView>(ViewIds.agendaIcon).setImageResource(R.drawable.ic_event_category)
            }

            itemView.findViewById<View>(ViewIds.agendaColor).background = background
            itemView.findViewById<View>(ViewIds.separator).visibility =
                if (hideSeparator) View.INVISIBLE else View.VISIBLE

            val occurrence = itemCalendar.occurrence
            // The overlay appears only when an occurrence exists and is not active.
            itemView.findViewById<View>(ViewIds.translucency).visibility =
                if (occurrence == null || occurrence.isActive) View.GONE else View.VISIBLE
        }
    }

    private inner class SectionViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * The header text is the occurrence's UTC start formatted in the calendar's time zone and
         * uppercased; if the occurrence or its start is missing, the text is set to null.
         */
        fun bindDate(event: CalendarEventItem) {
            itemView.findViewById<TextView>(ViewIds.sectionDate).text =
                event.occurrence?.startDateUTC?.formatDateRangeAbbrev(CalendarUtils.getTimeZone())
                    ?.toUpperCase(Locale.getDefault())
        }
    }

    /**
     * Marks an entry as a date header; getItemViewType checks for this type.
     */
    class SectionItem<T>(override val item: T) : AgendaItem<T>

    class EventItem<T>(override val item: T) : AgendaItem<T>

    interface OnEventClickListener {
        fun onEventClick(event: CalendarEventItem)
    }

    companion object {
        private val VIEW_TYPE_SECTION = 0
        /**
         * Only equality with VIEW_TYPE_SECTION is checked, so any other view type selects the
         * event layout.
         */
        private val VIEW_TYPE_EVENT = -1
    }
}
