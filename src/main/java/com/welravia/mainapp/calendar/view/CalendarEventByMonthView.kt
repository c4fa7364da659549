/*
 * Shows calendar months as ViewPager pages, one month's millis per page, backed by
 * CalendarPagerAdapter. Day taps from a page and setSelectedDay both mark the day in the adapter;
 * taps also go to the selected-day listener, while the month listener fires only when a page
 * change follows a user drag. When the pager settles, it loads the neighbouring pages and, if the
 * adapter reports no loaded data for the current month, asks the attached CalendarMonthCallback
 * for it. The callback answers through updateEvents, which writes events into the adapter.
 * Notifications need an adapter, so nothing is requested before setMonths or
 * setupViewWithMonthsInYear.
 */
package com.welravia.mainapp.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.view.adapters.CalendarPagerAdapter

class CalendarEventByMonthView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Calendar pager adapter
     */
    private var adapter: CalendarPagerAdapter? = null
    /**
     * Receives page-change requests and writes events back through updateEvents; stays null until
     * setCalendarAdapter.
     */
    private var calendarAdapter: CalendarMonthCallback? = null
    /**
     * Set by setSelectedDay so the next onPageSelected runs the idle work even while visible,
     * since a jump without smooth scroll may bring no idle state change.
     */
    private var selectingDay: Boolean = false

    /**
     * Day selection listener
     */
    private val daySelectionListener = object : SelectedDayListener {
        // Marks the tapped day on the page currently shown, then forwards it to the listener.
        override fun onDaySelected(day: Long) {
            adapter?.selectDay(currentItem, day, false)
            onSelectedDayChangeListener.invoke(day)
        }
    }

    /**
     * No-op defaults let pages fire callbacks before setChangeListeners is called.
     */
    private var onSelectedDayChangeListener: (Long) -> Unit = {}
    private var onMonthChangedListener: (Long) -> Unit = {}

    /**
     * Set day selection and month change listeners
     */
    fun setChangeListeners(
        onSelectedDayChangeListener: (Long) -> Unit,
        onMonthChangedListener: (Long) -> Unit
    ) {
        this.onSelectedDayChangeListener = onSelectedDayChangeListener
        this.onMonthChangedListener = onMonthChangedListener
    }

    /**
     * Notify calendar adapter the page changed
     */
    private fun notifyCalendarPageChanged(position: Int) {
        adapter?.let {
            // Only months with no loaded data are requested, so settling on a filled page makes no
            // request.
            val loadedMonths = it.getLoadedMonth(position)
            if (loadedMonths == null) {
                calendarAdapter?.onPageChanged(it.getMonthMillis(position))
            }
        }
    }

    fun setupViewWithMonthsInYear(months: List<Long>) {
        setupPages(months)
    }

    /**
     * Setup calendar pages
     */
    private fun setupPages(months: List<Long>) {
        // An empty list builds the adapter's default pages; a non-empty list is copied, so later
        // changes to the caller's list do not reach the adapter.
        adapter = if (months.isNotEmpty()) {
            CalendarPagerAdapter(months.toMutableList(), daySelectionListener)
        } else {
            CalendarPagerAdapter(listener = daySelectionListener)
        }
        setAdapter(adapter)

        // Each setMonths runs this again, so the earlier listener goes and one reports each swipe.
        clearOnPageChangeListeners()
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            // Becomes true only when a drag starts, so programmatic page changes such as
            // setSelectedDay do not fire the month listener.
            private var pageSelected = false

            override fun onPageSelected(position: Int) {
                if (pageSelected) {
                    adapter?.let { onMonthChangedListener.invoke(it.getMonthMillis(position)) }
                }
                pageSelected = false
                // While visible and not jumping for setSelectedDay, the idle work waits for the
                // scroll to settle; a hidden or jumping pager runs it now through the idle branch.
                if (visibility == VISIBLE && !selectingDay) {
                    return
                }
                onPageScrollStateChanged(SCROLL_STATE_IDLE)
                selectingDay = false
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    SCROLL_STATE_DRAGGING -> pageSelected = true
                    SCROLL_STATE_IDLE -> {
                        loadAdjacentPages(currentItem)
                        notifyCalendarPageChanged(currentItem)
                    }
                }
            }
        })
    }

    /**
     * Load previous and next calendar view pages
     */
    private fun loadAdjacentPages(position: Int) {
        adapter?.let {
            // Bounds keep neighbours within 0 to count - 1: position 0 loads only page 1.
            if (position > 0) {
                it.loadPage(position - 1)
            }
            if (position < it.count - 1) {
                it.loadPage(position + 1)
            }
        }
    }

    /**
     * Set calendar months
     */
    fun setMonths(months: List<Long>) {
        setupPages(months)
        // The new adapter may lack data for the shown month, so ask the callback now.
        notifyCalendarPageChanged(currentItem)
    }

    /**
     * Set calendar adapter
     */
    fun setCalendarAdapter(adapter: CalendarMonthCallback) {
        calendarAdapter = adapter.also { it.attachView(this) }
        // Requests the current month at once, so the callback can load it without waiting for a
        // swipe.
        notifyCalendarPageChanged(currentItem)
    }

    /**
     * Set events for the given month
     */
    private fun setEventsForMonthInstance(timeInMillis: Long, events: List<CalendarEventItem>) {
        adapter?.setEvents(timeInMillis, events)
    }

    /**
     * Set selected day
     */
    fun setSelectedDay(timeInMillis: Long) {
        // A day outside the loaded months keeps the pager on its current page.
        var position = adapter?.getPosition(timeInMillis) ?: -1
        if (position < 0) {
            position = currentItem
        }
        adapter?.selectDay(position, timeInMillis, true)
        selectingDay = true
        setCurrentItem(position, false)
    }

    abstract class CalendarMonthCallback {

        private var calendarView: CalendarEventByMonthView? = null

        open fun onPageChanged(timeInMillis: Long) {}

        /**
         * Attach calendar view
         */
        internal fun attachView(calendarView: CalendarEventByMonthView) {
            this.calendarView = calendarView
        }

        /**
         * Update events
         */
        fun updateEvents(timeInMillis: Long, events: List<CalendarEventItem>) {
            // Does nothing until attachView has run.
            calendarView?.setEventsForMonthInstance(timeInMillis, events)
        }
    }
}
