package com.welravia.mainapp.calendar.view.adapters

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.calendar.view.CalendarView2
import com.welravia.mainapp.calendar.view.SelectedDayListener

/**
 * One month grid (CalendarView2) per page. Events are kept per page once loaded and handed to the
 * page's grid whenever it exists; the selected day is shown on every page of its month.
 */
class CalendarPagerAdapter(
    private val months: MutableList<Long> = MutableList(12) { CalendarUtils.addMonths(CalendarUtils.getFirstDayOfMonthMillis(CalendarUtils.getNowMillis()), it) },
    private val listener: SelectedDayListener
) : PagerAdapter() {

    private val pages = SparseArray<CalendarView2>()
    private val loadedEvents = mutableMapOf<Int, List<CalendarEventItem>>()
    private var selectedDay = CalendarUtils.getNowMillis()

    override fun getCount() = months.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = CalendarView2(container.context).apply {
            setCalendar(months[position])
            setOnDateChangeListener(listener)
            selectDateMillis(selectedDay)
        }
        pages.put(position, page)
        container.addView(page)
        loadPage(position)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
        pages.remove(position)
    }

    fun getMonthMillis(position: Int) = months[position]

    /** The events loaded for the page, or null when its month has not been loaded yet. */
    fun getLoadedMonth(position: Int) = loadedEvents[position]

    /** The page of the month holding [millis], or -1. */
    fun getPosition(millis: Long) = months.indexOfFirst { CalendarUtils.isSameMonth(it, millis) }

    fun loadPage(position: Int) {
        loadedEvents[position]?.let { pages[position]?.setEvents(it) }
    }

    fun setEvents(monthMillis: Long, events: List<CalendarEventItem>) {
        val position = getPosition(monthMillis)
        if (position >= 0) {
            loadedEvents[position] = events
            loadPage(position)
        }
    }

    /** Selects the day on all existing pages: the page of its month highlights it, the others clear theirs. */
    fun selectDay(position: Int, millis: Long, fromCode: Boolean) {
        selectedDay = millis
        for (i in 0 until pages.size()) pages.valueAt(i).selectDateMillis(millis)
    }
}
