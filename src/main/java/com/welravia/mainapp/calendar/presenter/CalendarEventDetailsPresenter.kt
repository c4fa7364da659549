/*
 * Loads one calendar event once, when the view first attaches, and pushes its title, category
 * icon, name and colour, description, date range and RSVP selector state to the view. The
 * repository result is observed on the Android main thread and kept in the event field. The later
 * user actions, calendar sync and RSVP change, read that field, so they act only after a
 * successful load. A load error is only logged, and the view gets nothing.
 */
package com.welravia.mainapp.calendar.presenter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.Log
import com.welravia.mainapp.calendar.model.CalendarCategory2
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.model.CalendarEventRepository
import com.welravia.mainapp.calendar.model.RSVPStatus
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.calendar.view.EventDetailsView
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.toResourceId as getEventDrawableId
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import java.util.Formatter
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads one event by eventId and the optional occurrenceId, fills the details view, and handles
 * calendar sync and RSVP changes for it.
 */
class CalendarEventDetailsPresenter(
    private val eventId: String,
    private val occurrenceId: String?,
    private val calendarEventRepository: CalendarEventRepository,
) : BasePresenter<EventDetailsView>() {

    /**
     * Stays null until the load succeeds; while it is null, onCalendarSyncClicked and
     * updateRsvpStatus do nothing beyond logging analytics.
     */
    private var event: CalendarEventItem? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // observeOn moves the success and error callbacks onto the main thread, because every step
        // inside them calls viewState.
        addDisposables(
            calendarEventRepository.getCalendarEventById(eventId, occurrenceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    this.event = event

                    val title = this.event?.subject ?: ""
                    viewState.showTitle(title)

                    // setCategoryIcon is called only when the category has an icon name and
                    // loadIcon resolves it to a drawable; otherwise the view keeps whatever icon
                    // it had.
                    this.event?.category?.icon?.let { iconName ->
                        loadIcon(iconName)?.let(viewState::setCategoryIcon)
                    }

                    // A missing category or name, or one that ifNotBlank turns to null, falls back
                    // to the no_event_category string.
                    val categoryName = this.event?.category?.name
                        ?.ifNotBlank { it }
                        ?: getStringResource(R.string.no_event_category)
                    viewState.setCategoryName(categoryName)

                    val description = this.event?.description
                        ?.ifNotBlank { it }
                        ?: getStringResource(R.string.no_event_description)
                    viewState.setDescription(description)

                    viewState.setEventTypeColor(getCategoryColor(this.event?.category))

                    val formatter = Formatter(StringBuilder(), Locale.getDefault())
                    // The stored instants are passed as they are, and formatDateRange is given the
                    // calendar time zone id to render them in.
                    val startDate = this.event?.occurrence?.startDateUTC
                    val endDate = this.event?.occurrence?.endDateUTC
                    val isAllDay = this.event?.isAllDay ?: false
                    val isMultiDay = this.event?.isMultiDay ?: false

                    // If either date is missing, the view gets an empty date string rather than a
                    // partial range.
                    val dateRange =
                        if (startDate != null && endDate != null) {
                            // All-day events show dates only, and timed events show date and time.
                            val formatFlag =
                                if (isAllDay) {
                                    DateUtils.FORMAT_SHOW_DATE
                                } else {
                                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                                }

                            DateUtils.formatDateRange(
                                applicationContext,
                                formatter,
                                startDate.time,
                                endDate.time,
                                formatFlag,
                                CalendarUtils.getTimeZone().id
                            ).toString().let {
                                // Multi-day is checked first, so an event that is both multi-day
                                // and all-day gets only the multi_day_with_date wrapper.
                                if (isMultiDay) {
                                    getFormattedString(R.string.multi_day_with_date, it)
                                } else if (isAllDay) {
                                    getFormattedString(R.string.all_day_with_date, it)
                                } else {
                                    it
                                }
                            }
                        } else {
                            ""
                        }

                    viewState.setDate(dateRange)

                    // The selector gets the current RSVP status, which is null when the occurrence
                    // is missing or has no status.
                    viewState.showVisitationSelector(event.isRsvpActive, event.occurrence?.rsvpStatus)

                    val currentOccupant: Occupant? = UnitLookupRepository.getCurrentOccupant()
                    // Only restricted occupants get disableVisitationSelector; for others it is
                    // never called.
                    if (currentOccupant?.isRestricted == true) {
                        val currentOccupant = UnitLookupRepository.getCurrentOccupant()
                        // A restricted occupant who is not read-only still gets
                        // disableVisitationSelector(false).
                        val isDisabled = currentOccupant?.isReadOnly == true

                        viewState.disableVisitationSelector(isDisabled)
                    }
                }, { error ->
                    Log.e("CalendarEventDetails", "Failed to load event details", error)
                })
        )
    }

    /**
     * The stored colour has no leading '#', so "1A73E8" becomes "#1A73E8"; Color.parseColor throws
     * on a malformed value, and the default colour is used only when the category or its colour is
     * null.
     */
    private fun getCategoryColor(category: CalendarCategory2?): Int {
        return category?.backgroundColor?.let { colorHex ->
            Color.parseColor("#$colorHex")
        } ?: getColor(R.color.calendar_default_type_color)
    }

    private fun loadIcon(iconName: String?): Drawable? {
        return iconName?.let { name ->
            val iconId = name.getEventDrawableId()
            // A resource id of 0 or less counts as not found and gives null, so no icon is set.
            if (iconId > 0) {
                getDrawableOrNull(iconId)
            } else {
                null
            }
        }
    }

    fun onCalendarSyncClicked() {
        analytics.logAnalyticsEvent("Resident_App_Calendar_Sync")
        // The analytics event is logged even when no event has loaded, but the view is asked to
        // add it only when one has.
        event?.let(viewState::addToGoogleCalendar)
    }

    fun updateRsvpStatus(rsvpStatus: RSVPStatus) {
        analytics.logAnalyticsEvent("Resident_RSVP_App")
        // The status is changed in place on the loaded occurrence before it goes to the
        // repository, and the view's selector is not refreshed here.
        event?.occurrence?.let { occurrence ->
            occurrence.rsvpStatus = rsvpStatus
            calendarEventRepository.updateEventOccurrence(occurrence)
        }
    }
}
