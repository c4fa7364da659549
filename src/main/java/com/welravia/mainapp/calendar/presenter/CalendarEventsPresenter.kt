/*
 * Turns calendar categories and their events into an agenda list and a year-to-month event map,
 * then drives the view with both. onFirstViewAttach subscribes to categories, and each emission
 * restarts the events stream through observeCalendarEventsByCategories. That stream's result is
 * stored in agendaItems and eventsByDate on the main thread, shown, and then resolved to a scroll
 * position by scrollToSelectedDay. selectedDay is the shared selection in millis: the view sets
 * it, clearSelectedDay resets it to -1, and findIndexForDay maps it to an agenda position, falling
 * back to findTodayIndex. The two nested classes serve the view: one looks up a month's events per
 * calendar page, and the other snaps smooth scrolls to the top.
 */
package com.welravia.mainapp.calendar.presenter

import app.view.spinner.AgendaItem
import android.content.Context
import android.graphics.PointF
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.calendar.model.CalendarCategoryRepository
import com.welravia.mainapp.calendar.model.CalendarCategory2
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.model.CalendarEventRepository
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.calendar.view.CalendarEventByMonthView
import com.welravia.mainapp.calendar.view.CalendarView
import com.welravia.mainapp.calendar.view.adapters.AgendaAdapter
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.formatDateRangeNumeric
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale

class CalendarEventsPresenter(
    private val calendarEventRepository: CalendarEventRepository,
    private val calendarCategoryRepository: CalendarCategoryRepository
) : BasePresenter<CalendarView>() {
    /**
     * Starts already disposed, so the first dispose() in observeCalendarEventsByCategories does
     * nothing and needs no null check.
     */
    private var eventsDisposable: Disposable = Disposables.disposed()

    /**
     * Epoch millis of the selected day; -1 means none, and findIndexForDay treats any value up to
     * 0 as no match.
     */
    private var selectedDay = -1L
    /**
     * Null until the first events emission; positions here are the adapter positions used for
     * scrolling.
     */
    private var agendaItems: List<AgendaItem<CalendarEventItem>>? = null

    private var categories: List<CalendarCategory2>? = null

    /**
     * Outer key is the year, inner key is the Calendar.MONTH value (0-based), and each value holds
     * that month's events in start order.
     */
    private var eventsByDate: SparseArray<SparseArray<List<CalendarEventItem>>>? = null

    /**
     * Positions 1 to 10 scroll smoothly and larger ones jump; 0 and -1 (not found) cause no
     * scroll.
     */
    private fun scrollAgendaTo(position: Int) {
        if (position > 0) {
            if (position <= 10) {
                viewState.smoothScrollAgenda(position)
            } else {
                viewState.scrollAgenda(position)
            }
        }
    }

    /**
     * Collects every item's start date, inserts now, sorts, and uses now's sorted index as an
     * agenda position. Example with 5 items and now at index 2: previousDay 1 and nextDay 3 < 5,
     * so it returns 1 if item 1 falls on today, else 3. If now sorts first it returns 0, and if
     * nothing follows it returns previousDay.
     */
    private fun findTodayIndex(): Int {
        // Only an empty list returns early; a null list leaves dates holding just today, so
        // nextDay 1 < 0 fails and the result is -1.
        if (agendaItems?.isEmpty() == true) {
            return -1
        }

        val dates = mutableListOf<Date>()
        agendaItems?.forEach {
            it.item.occurrence?.startDateUTC?.let { startDate -> dates.add(startDate) }
        }

        val today = Date(CalendarUtils.getNowMillis())

        // position of today among the sorted event dates
        dates.add(today)
        dates.sort()

        val todayIndex = dates.indexOf(today)
        val previousDay = todayIndex - 1
        val nextDay = todayIndex + 1

        return if (nextDay < (agendaItems?.size ?: 0)) {
            if (previousDay <= 0) {
                todayIndex
            } else {
                if (CalendarUtils.isSameDay((agendaItems?.get(previousDay)?.item as CalendarEventItem).occurrence?.startDateUTC?.time ?: -1, today.time)) {
                    previousDay
                } else {
                    nextDay
                }
            }
        } else {
            previousDay
        }
    }

    /**
     * A negative position gives null; any other value indexes agendaItems directly, so it must be
     * below the list size.
     */
    private fun getEventAt(position: Int): CalendarEventItem? {
        return if (position >= 0) {
            agendaItems?.get(position)?.item as CalendarEventItem
        } else {
            null
        }
    }

    /**
     * Returns the first position whose start falls on the same day as timestamp, or -1.
     */
    private fun findIndexForDay(timestamp: Long): Int {
        if (timestamp > 0) {
            agendaItems?.let {
                for ((index, e) in it.withIndex()) {
                    if (CalendarUtils.isSameDay(e.item.occurrence?.getStartDate()?.time ?: -1, timestamp)) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * The title shows today in UTC before any data arrives. Categories load on the io scheduler,
     * and each emission restarts event loading with scrolling forbidden.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val dateNow = Calendar.getInstance(CalendarUtils.utcTimeZone).time

        viewState.showTitle(formatDate(dateNow))

        addDisposables(calendarCategoryRepository.observeCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { categories ->
                this.categories = categories
                observeCalendarEventsByCategories(categories, true)
                viewState.setCalendarCategories(categories)
            })
    }

    fun onEventClicked(event: CalendarEventItem) {
        viewState.openCalendarEventDetails(event.id, event.occurrence?.id)
    }

    fun reloadEvents() {
        // Before categories arrive this loads with an empty id list; unlike the first load,
        // scrolling is allowed.
        observeCalendarEventsByCategories(this.categories ?: emptyList(), false)
    }

    fun clearSelectedDay() {
        selectedDay = -1
    }

    /**
     * If the selected day has no item, it takes today's index and selects the start of the item
     * just before it. That start is used only if it is not in the past; otherwise now is used, and
     * the list scrolls to that previous item. forbidScroll only suppresses scrolling when the day
     * was found.
     */
    fun scrollToSelectedDay(forbidScroll: Boolean) {
        var indexToSelect = findIndexForDay(selectedDay)
        if (indexToSelect == -1) {
            indexToSelect = findTodayIndex()

            val previousEvent = getEventAt(indexToSelect - 1)

            val dateToSelect = previousEvent?.occurrence?.startDateUTC?.time
            val dateNow = CalendarUtils.getNowMillis()

            // Example: today's index is 3. If item 2 starts after now, that start becomes the
            // selection; otherwise the selection is now.
            selectedDay = if (dateToSelect != null && dateToSelect >= dateNow) dateToSelect else dateNow
            scrollAgendaTo(indexToSelect - 1)
        } else {
            if (!forbidScroll) {
                scrollAgendaTo(indexToSelect)
            }
        }

        // Runs on both branches, so the calendar selection and title update even when no scroll
        // happens.
        viewState.setSelectedDay(selectedDay)
        viewState.showTitle(formatDate(Date(selectedDay)))
    }

    fun showTitleForMillis(millis: Long) {
        val calendarInstance = Calendar.getInstance(CalendarUtils.utcTimeZone)
        calendarInstance.timeInMillis = millis
        viewState.showTitle(formatDate(calendarInstance.time))
    }

    /**
     * A day with no agenda item gives -1, which scrollAgendaTo ignores, so only the selection
     * changes.
     */
    fun setSelectedDay(millis: Long) {
        selectedDay = millis
        scrollAgendaTo(findIndexForDay(selectedDay))
    }

    fun disableToolbar() {
        viewState.setToolbarEnabled(false)
    }

    fun toggleCalendar() = viewState.toggleCalendar(true)

    /** Ends the presenter's subscriptions when its view goes; a recreated view gets the kept state replayed. */
    fun dispose() = clearDisposables()

    /**
     * Stops only the events stream; the categories subscription stays alive, and its next emission
     * starts events again.
     */
    fun disposeEventObservable() = eventsDisposable.dispose()

    fun observeCalendarEventsByCategories(calendarCategories: List<CalendarCategory2>, forbidScroll: Boolean) {
        // Ends the previous stream so only one subscription writes agendaItems and eventsByDate.
        eventsDisposable.dispose()

        // sortedBy puts events without a start first. Sorting and buildAgendaItems run ahead of
        // observeOn, so the main thread receives the finished pair.
        eventsDisposable = calendarEventRepository.observeCalendarEvents(calendarCategories.map { it.id }.toTypedArray())
            .map { calendarEvents -> buildAgendaItems(calendarEvents.sortedBy { it.occurrence?.startDateUTC }) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items ->
                this.agendaItems = items.first
                eventsByDate = items.second

                // A non-empty list is shown and the toolbar is enabled; the elvis branch shows the
                // empty-state dialog and disables the toolbar.
                items.first.ifNotEmpty {
                    viewState.showAgenda(it)
                    viewState.setToolbarEnabled(true)
                } ?: kotlin.run {
                    viewState.showErrorDialog(getStringResource(R.string.empty_list_upcoming_events_title), getStringResource(R.string.empty_list_upcoming_events_description), R.drawable.ic_no_events)
                    viewState.setToolbarEnabled(false)
                }

                val monthlyItems = getMonthStarts()

                eventsByDate?.let {
                    // Events without a start never enter the map, so a list of only such events
                    // shows no calendar.
                    if (it.size() > 0) {
                        viewState.showCalendar(it, monthlyItems)
                    }
                }

                // Runs after showAgenda, so the resolved positions refer to the new list.
                scrollToSelectedDay(forbidScroll)
            }

        // Registering it with the presenter lets dispose() end it, and keeping the field lets the
        // next call dispose it first.
        addDisposables(eventsDisposable)
    }

    /**
     * Builds the calendar's month pages: the start of each month that has events, plus the months
     * between them that CalendarUtils fills in.
     */
    private fun getMonthStarts(): List<Long> {
        val calendarDates = mutableListOf<Long>()
        eventsByDate?.let { years ->
            val yearsSize = years.size()
            for (yearsIdx in 0 until yearsSize) {
                // Throws if the map changes size while it is being walked.
                if (yearsSize != years.size()) throw ConcurrentModificationException()
                val year = years.keyAt(yearsIdx)
                val months = years.valueAt(yearsIdx)

                val monthsSize = months.size()
                for (monthsIdx in 0 until monthsSize) {
                    if (monthsSize != months.size()) throw ConcurrentModificationException()
                    val month = months.keyAt(monthsIdx)
                    calendarDates.add(CalendarUtils.getMonthStartMillis(year, month))
                }
            }
        }

        calendarDates.sort()
        val filledArray = mutableListOf<Long>()

        for ((index, milliseconds) in calendarDates.withIndex()) {
            filledArray.add(milliseconds)

            val nextIndex = index + 1
            if (nextIndex < calendarDates.size) {
                // fill the gap up to the next month that has events
                for (monthIndex in 1..CalendarUtils.getMonthsBetween(calendarDates[index], calendarDates[nextIndex])) {
                    filledArray.add(CalendarUtils.addMonths(calendarDates[index], monthIndex))
                }
            }
        }

        return filledArray
    }

    /**
     * Returns the agenda rows, with a section header before the first event of each day, and the
     * year/month map for the calendar.
     */
    private fun buildAgendaItems(events: List<CalendarEventItem>): Pair<List<AgendaItem<CalendarEventItem>>, SparseArray<SparseArray<List<CalendarEventItem>>>> {
        val eventsDateKeys = hashSetOf<String>()

        val agendaItems = mutableListOf<AgendaItem<CalendarEventItem>>()
        val eventsByDateMap = SparseArray<SparseArray<List<CalendarEventItem>>>()

        for (event in events) {
            // Days are bucketed in CalendarUtils.getTimeZone(), while titles are formatted in the
            // UTC zone.
            val startDate = event.occurrence?.startDateUTC
            // An event without a start gets an event row only: no header and no map entry.
            if (startDate == null) {
                agendaItems.add(AgendaAdapter.EventItem(event))
                continue
            }
            val calendarInstance = Calendar.getInstance(CalendarUtils.getTimeZone()).apply {
                time = startDate
            }

            val year = calendarInstance.get(Calendar.YEAR)
            val month = calendarInstance.get(Calendar.MONTH)
            val day = calendarInstance.get(Calendar.DAY_OF_MONTH)

            // Locale.US keeps the digits ASCII. The month is 0-based, so year Y, March, day 5
            // gives "Y 2 5".
            val dateKey = String.format(Locale.US, "%d %d %d", year, month, day)

            val eventItem = AgendaAdapter.EventItem(event)
            // one section header per day
            if (!eventsDateKeys.contains(dateKey)) {
                // Because the input is sorted by start, a day's events follow its single header.
                agendaItems.add(AgendaAdapter.SectionItem(event))
                eventsDateKeys.add(dateKey)
            }

            if (eventsByDateMap.get(year) == null) {
                eventsByDateMap.append(year, SparseArray<List<CalendarEventItem>>().apply {
                    append(month, mutableListOf(event))
                })
            } else {
                val newList: MutableList<CalendarEventItem>
                // A fresh list is built each time rather than mutating the stored one.
                if (eventsByDateMap[year][month] == null) {
                    newList = mutableListOf(event)
                } else {
                    newList = eventsByDateMap[year][month].toMutableList()
                    newList.add(event)
                }

                // append on an existing month key replaces its value with the longer list.
                eventsByDateMap[year].append(month, newList)
            }

            agendaItems.add(eventItem)
        }

        return Pair(agendaItems, eventsByDateMap)
    }

    private fun formatDate(date: Date): String {
        return date.formatDateRangeNumeric(CalendarUtils.utcTimeZone)
    }

    /**
     * On each page change, it splits the millis into year and month and passes that month's events
     * to updateEvents. A missing year, month, map or list leaves the page unchanged.
     */
    class EventsByMonthAdapter : CalendarEventByMonthView.CalendarMonthCallback() {
        var eventsByDate: SparseArray<SparseArray<List<CalendarEventItem>>>? = null

        override fun onPageChanged(millis: Long) {
            super.onPageChanged(millis)

            val date = CalendarUtils.getYearAndMonth(millis)

            val year = date?.first
            val month = date?.second

            if (year == null || month == null) {
                return
            }

            eventsByDate?.let {
                val list = it.get(year)?.get(month)

                if (list != null) {
                    updateEvents(millis, list)
                }
            }
        }
    }

    /**
     * Smooth scrolls use a scroller that aligns the target item with the top edge instead of the
     * nearest edge.
     */
    class AgendaLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    // Delegating to the layout manager gives the scroller the direction toward a
                    // target that is not yet laid out.
                    return this@AgendaLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
                }

                override fun getVerticalSnapPreference(): Int {
                    // SNAP_TO_START, so the target item ends up aligned
                    // to the top of the list.
                    return SNAP_TO_START
                }
            }

            linearSmoothScroller.setTargetPosition(position)

            startSmoothScroll(linearSmoothScroller)
        }
    }
}
