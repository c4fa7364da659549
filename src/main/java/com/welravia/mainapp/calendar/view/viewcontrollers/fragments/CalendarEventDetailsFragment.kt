/*
 * Shows one calendar event and is the view side of CalendarEventDetailsPresenter. The presenter is
 * built from the event and occurrence ids in the arguments plus a dependency taken from Koin.
 * Clicks on the calendar button and the RSVP buttons go to the presenter, and the presenter calls
 * back the show and set methods to fill the views. Every setter looks its view up through
 * requireView, so it must only be called while the view exists.
 */
package com.welravia.mainapp.calendar.view.viewcontrollers.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.model.RSVPStatus
import com.welravia.mainapp.calendar.presenter.CalendarEventDetailsPresenter
import com.welravia.mainapp.calendar.view.EventDetailsView
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.src.R
import contract.FragmentCallbacks
import org.koin.core.KoinComponent
import org.koin.core.get

/** One calendar event: title, category, dates, description, RSVP and "add to calendar". */
class CalendarEventDetailsFragment : BaseMvpFragment<FragmentCallbacks>(), EventDetailsView, KoinComponent {

    companion object {
        fun newInstance(eventId: String, occurrenceId: String?) = CalendarEventDetailsFragment().apply {
            arguments = bundleOf("args_event_id" to eventId, "args_occurrence_id" to occurrenceId)
        }
    }

    /**
     * The click listeners call it, so it must be assigned before the first click.
     */
    lateinit var presenter: CalendarEventDetailsPresenter

    /**
     * The third argument is resolved from Koin with get().
     */
    fun createPresenter() = CalendarEventDetailsPresenter(
        requireArguments().getString("args_event_id") ?: "",
        requireArguments().getString("args_occurrence_id"),
        get()
    )

    /** RSVP radio buttons by the status they set. */
    private val rsvpButtons = mapOf(R.id.rsvpYes to RSVPStatus.Yes, R.id.rsvpMaybe to RSVPStatus.Maybe, R.id.rsvpNo to RSVPStatus.No)

    override fun getCallbacksClass() = FragmentCallbacks::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_calendar_event_details, container, false)

    /**
     * The listeners are attached each time a view is created, so a recreated view gets them again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.addToCalendarButton).setOnClickListener { presenter.onCalendarSyncClicked() }
        rsvpButtons.forEach { (id, status) ->
            view.findViewById<RadioButton>(id).setOnClickListener { presenter.updateRsvpStatus(status) }
        }
    }

    override fun showTitle(title: String) {
        requireView().findViewById<TextView>(R.id.eventTitle).text = title
    }

    override fun setCategoryIcon(icon: Drawable) {
        requireView().findViewById<ImageView>(R.id.eventCategoryIcon).setImageDrawable(icon)
    }

    override fun setCategoryName(name: String) {
        requireView().findViewById<TextView>(R.id.eventCategoryName).text = name
    }

    override fun setDescription(description: String) {
        requireView().findViewById<TextView>(R.id.eventDescription).text = description
    }

    override fun setEventTypeColor(color: Int) {
        requireView().findViewById<View>(R.id.eventTypeColor).setBackgroundColor(color)
    }

    override fun setDate(date: String) {
        requireView().findViewById<TextView>(R.id.eventDate).text = date
    }

    /**
     * A null status, or one with no button in rsvpButtons, clears the check.
     */
    override fun showVisitationSelector(enabled: Boolean, status: RSVPStatus?) {
        requireView().findViewById<View>(R.id.rsvpTitle).isVisible = enabled
        requireView().findViewById<RadioGroup>(R.id.rsvpGroup).apply {
            isVisible = enabled
            rsvpButtons.entries.firstOrNull { it.value == status }?.let { check(it.key) } ?: clearCheck()
        }
    }

    /** Read-only occupants see their RSVP but cannot change it. */
    override fun disableVisitationSelector(enabled: Boolean) {
        // The flag is inverted: true disables every RSVP button, and the checked answer stays
        // visible.
        rsvpButtons.keys.forEach { requireView().findViewById<View>(it).isEnabled = !enabled }
    }

    override fun addToGoogleCalendar(event: CalendarEventItem) {
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.subject)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, event.isAllDay)
        // Begin and end times are added only when an occurrence with those dates exists, as epoch
        // milliseconds.
        event.occurrence?.startDateUTC?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
        event.occurrence?.endDateUTC?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
        // When no app can handle the insert intent, nothing happens, which avoids an
        // ActivityNotFoundException.
        intent.resolveActivity(requireContext().packageManager)?.let { startActivity(intent) }
    }
}
