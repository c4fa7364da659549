/*
 * Shows one month as a seven-column grid: the first row holds weekday names, then blank cells up
 * to the weekday of day one, then one cell per day. setCalendar builds a new CalendarAdapter for
 * each month and registers an observer on it. When a user taps a day that has events, the adapter
 * stores that date in the companion's selectedDate and calls notifyItemChanged, and the observer
 * passes the date to the SelectedDayListener. selectedDate lives in the companion object, so every
 * CalendarView2 instance reads and writes the same value. Selection through selectDateMillis
 * highlights a cell but leaves selectedDate null, so it does not reach the listener.
 */
package com.welravia.mainapp.calendar.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.src.R
import app.view.spinner.BaseViewHolder
import spans.EventDaySpan
import spans.SelectedDaySpan
import java.text.DateFormatSymbols
import java.util.Calendar

class CalendarView2
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private var adapter: CalendarAdapter? = null

    // Month currently shown; it starts at 0 and is replaced by setCalendar, which also compares
    // against it to skip rebuilding for the same month.
    internal var mMonthMillis: Long = 0L

    private var onDateChangeListener: SelectedDayListener? = null

    init {
        layoutManager = GridLayoutManager(context, 7)
        setHasFixedSize(true)
        this.setCalendar(CalendarUtils.getNowMillis())
        // Runs after setCalendar, so a new view starts with no pending selection in the shared
        // companion state.
        selectedDate = null
    }

    /**
     * @param dateMillis A day within the month, or an invalid time to clear the selection.
     * The selection is updated if the day is within the month being displayed,
     * ie. the date will be appropriately highlighted; otherwise it is cleared.
     */
    fun selectDateMillis(dateMillis: Long): Unit? {
        // Without a valid displayed month there is nothing to select into, so the call returns
        // before touching the adapter.
        if (CalendarUtils.isInvalidTime(mMonthMillis)) {
            return Unit
        }
        // A date outside the displayed month becomes -1L, the same value used for an invalid
        // input, before it reaches the adapter.
        val validMillis = if (CalendarUtils.isInvalidTime(dateMillis)) {
            -1L
        } else if (CalendarUtils.isSameMonth(mMonthMillis, dateMillis)) {
            dateMillis
        } else {
            -1L
        }
        // The result is null when no adapter exists yet and Unit otherwise.
        return adapter?.selectDate(validMillis)
    }

    fun setEvents(events: List<CalendarEventItem>) {
        adapter?.setEvents(events)
    }

    internal fun setOnDateChangeListener(listener: SelectedDayListener?) {
        onDateChangeListener = listener
    }

    internal fun setCalendar(monthMillis: Long) {
        if (CalendarUtils.isInvalidTime(monthMillis)) {
            throw IllegalArgumentException("Invalid timestamp value")
        }
        // A same-month call returns early and keeps the current adapter, with its selection and
        // event marks.
        if (CalendarUtils.isSameMonth(this.mMonthMillis, monthMillis)) {
            return
        }

        this.mMonthMillis = monthMillis

        // Each month gets a fresh adapter that recomputes the grid; events and the selected
        // position set on the previous adapter are not copied over.
        adapter = CalendarAdapter(monthMillis)
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            // Every item change reaches this callback, including cells redrawn by setEvents and
            // the previously selected cell, so the listener can receive the same stored date more
            // than once for one tap.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                Companion.selectedDate?.let { date ->
                    onDateChangeListener?.onDaySelected(date.millis)
                }
            }
        })
        setAdapter(adapter)
    }

    // Maps grid positions to header, blank and day cells for one month: positions 0 to 6 are
    // headers, positions below gridOffset are blanks, and position p shows day p - gridOffset + 1.
    class CalendarAdapter(monthMillis: Long) : RecyclerView.Adapter<BaseDayViewHolder>() {

        /**
         * shortWeekdays is indexed by the Calendar constants SUNDAY (1) through SATURDAY (7), and
         * index 0 is unused; the header mapping in onBindViewHolder relies on this.
         */
        private val dayNames = DateFormatSymbols.getInstance().shortWeekdays
        private val startMillis = CalendarUtils.getFirstDayOfMonthMillis(monthMillis)
        // The first row holds the weekday headers, followed by the empty cells before day one
        private val gridOffset: Int = CalendarUtils.getWeekdayOffset(startMillis) + DAYS_IN_WEEK
        /**
         * Example: if the first day has weekday offset 3 and the month has 30 days, gridOffset is
         * 10 and there are 40 items, with day 1 at position 10 and day 30 at position 39.
         */
        private val itemCount = gridOffset + CalendarUtils.getDaysInMonth(monthMillis)

        /**
         * Zero-based day offsets (day of month minus one) that have at least one event; only these
         * cells get a click handler.
         */
        private val eventDays = HashSet<Int>()
        private var events: List<CalendarEventItem>? = null

        /**
         * -1 means no cell is highlighted.
         */
        private var selectedPosition = -1

        private fun onDayClick(position: Int, @Suppress("UNUSED_PARAMETER") view: View) {
            analytics.logAnalyticsEvent("Calendar_Date_Selection")
            selectPosition(position, true)
        }

        /**
         * notify is true for taps and false for selectDate; only a tap leaves a non-null
         * selectedDate behind, which is what lets the observer report it.
         */
        private fun selectPosition(position: Int, notify: Boolean) {
            val oldPosition = this.selectedPosition
            this.selectedPosition = position

            if (!notify) {
                selectedDate = null
            }
            if (position >= 0) {
                selectedDate = if (notify) {
                    // Converts the position back into a timestamp by adding whole 24-hour days to
                    // the month start: with gridOffset 10, position 14 gives startMillis + 4 ×
                    // 86,400,000, which is day 5.
                    SelectedDate(startMillis + (position - gridOffset) * MILLIS_IN_DAY)
                } else {
                    null
                }

                // Redrawing the new cell and the old cell moves the highlight, and each redraw
                // also triggers the view's observer.
                notifyItemChanged(position)
            }

            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition)
            }
        }

        override fun onBindViewHolder(holder: BaseDayViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                // Maps header columns 0 to 6 to shortWeekdays indexes so the row starts on the
                // locale's first weekday. With MONDAY, the columns give 2 to 7 and then 8, which
                // equals the array size and wraps to SUNDAY. With SATURDAY, column 0 gives 7 and
                // columns 1 to 6 give SUNDAY through FRIDAY.
                var headerPosition = when (CalendarUtils.firstDayOfWeek) {
                    Calendar.SUNDAY -> position + 1
                    Calendar.MONDAY -> {
                        val monday = position + 2
                        if (monday == dayNames.size) Calendar.SUNDAY else monday // wrap around
                    }
                    Calendar.SATURDAY -> {
                        if (position == 0) Calendar.SATURDAY else position
                    }
                    else -> position + 1
                }
                holder.setDayName(dayNames[headerPosition])
            } else if (holder is DayViewHolder) {
                // Leading cells before day one share the day view type and are rendered empty.
                if (position < gridOffset) {
                    holder.setDayText(null)
                } else {
                    val adapterPosition = holder.adapterPosition
                    val dayOffset = adapterPosition - gridOffset
                    val dayNumber = dayOffset + 1
                    val dayNumberStr = "$dayNumber"
                    val spanned = SpannableString(dayNumberStr)

                    // Only days with events are clickable and keep the layout's original text
                    // colors; other days are grayed and drop any click listener left over from a
                    // recycled view.
                    if (eventDays.contains(dayOffset)) {
                        spanned.setSpan(
                            EventDaySpan(holder.itemView.context), 0, dayNumberStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        holder.itemView.findViewById<TextView>(ViewIds.dayText).setTextColor(holder.defaultTextColors)
                        holder.itemView.setOnClickListener {
                            onDayClick(adapterPosition, it)
                        }
                    } else {
                        holder.itemView.setOnClickListener(null)
                        holder.itemView.findViewById<TextView>(ViewIds.dayText).setTextColor(Color.GRAY)
                    }
                    // The selection span is added on top of the event span, so a selected event
                    // day carries both.
                    if (this.selectedPosition == adapterPosition) {
                        spanned.setSpan(
                            SelectedDaySpan(holder.itemView.context), 0, dayNumberStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.setDayText(spanned, TextView.BufferType.SPANNABLE)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDayViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                VIEW_TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.grid_item_header, parent, false))
                VIEW_TYPE_AVAILABLE_DAY -> {
                    val view = inflater.inflate(R.layout.grid_item_content, parent, false)
                    DayViewHolder(view)
                }
                else -> {
                    val view = inflater.inflate(R.layout.grid_item_content, parent, false)
                    DayViewHolder(view)
                }
            }
        }



        fun selectDate(millis: Long) {
            val newPosition = if (CalendarUtils.isInvalidTime(millis)) {
                -1
            } else {
                // Example: with gridOffset 10, the 15th of the month maps to position 24.
                gridOffset + CalendarUtils.getDayOfMonth(millis) - 1
            }

            this.selectPosition(newPosition, false)
        }

        override fun getItemCount(): Int = itemCount

        /**
         * Blank leading cells also get VIEW_TYPE_AVAILABLE_DAY; onBindViewHolder tells them apart
         * by position.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position < DAYS_IN_WEEK -> VIEW_TYPE_HEADER
                else -> VIEW_TYPE_AVAILABLE_DAY
            }
        }

        /**
         * Sets list of days in month that have events.
         * @param calendarEvents the events to mark on calendar
         */
        fun setEvents(calendarEvents: List<CalendarEventItem>?) {
            // only update if we have a new set of events
            if (events === calendarEvents) {
                return
            }
            events = calendarEvents
            // Old marks are removed one at a time so that each previously marked cell is redrawn
            // without the event style.
            val iterator = eventDays.iterator()
            while (iterator.hasNext()) {
                val day = iterator.next()
                iterator.remove()
                notifyItemChanged(day + gridOffset)
            }
            val events = events
            if (events != null && !events.isEmpty()) {
                calendarEvents?.forEach { event ->
                    val startDate = event.occurrence?.getStartDate()
                    if (startDate != null) {
                        // The day index is the whole number of 24-hour periods since the month
                        // start: an event starting 2.5 days after startMillis gets index 2 and
                        // redraws position gridOffset + 2.
                        val dayIndex = ((startDate.time - this.startMillis) / MILLIS_IN_DAY).toInt()
                        // Several events on the same day mark and redraw that cell only once.
                        if (!eventDays.contains(dayIndex)) {
                            eventDays.add(dayIndex)
                            notifyItemChanged(dayIndex + gridOffset)
                        }
                    }
                }
            }
        }


        companion object {
            private val DAYS_IN_WEEK = 7
            private val VIEW_TYPE_HEADER = 0
            private val VIEW_TYPE_AVAILABLE_DAY = 1
            private const val MILLIS_IN_DAY = 86_400_000L
        }
    }

    class DayViewHolder(itemView: View) : BaseDayViewHolder(itemView) {
        /**
         * Captured once when the holder is created, so a recycled cell that was grayed can get its
         * original colors back.
         */
        val defaultTextColors = itemView.findViewById<TextView>(ViewIds.dayText).textColors

        fun setDayText(text: CharSequence?, type: TextView.BufferType = TextView.BufferType.NORMAL) {
            itemView.findViewById<TextView>(ViewIds.dayText)?.setText(text, type)
        }
    }

    class HeaderViewHolder(itemView: View) : BaseDayViewHolder(itemView) {
        fun setDayName(text: CharSequence) {
            itemView.findViewById<TextView>(ViewIds.dayNameText).text = text
        }
    }

    internal class SelectedDate(val millis: Long)

    companion object {
        /**
         * Shared by all CalendarView2 instances; the adapters write it and each view's observer
         * reads it.
         */
        private var selectedDate: SelectedDate? = null
    }

    abstract class BaseDayViewHolder(view: View) : BaseViewHolder(view)

}
