/*
 * Hosts a single CalendarEventDetailsFragment for one event. createIntent puts the event and
 * occurrence ids into the extras, and onCreate passes them on to the fragment.
 */
package com.welravia.mainapp.calendar.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welravia.mainapp.calendar.view.viewcontrollers.fragments.CalendarEventDetailsFragment
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.src.R
import contract.FragmentCallbacks

/** Shows one calendar event (CalendarEventDetailsFragment) with its RSVP. */
class CalendarEventDetailActivity : BaseMvpActivity(), FragmentCallbacks {

    companion object {
        fun createIntent(context: Context, eventId: String?, occurrenceId: String?): Intent =
            Intent(context, CalendarEventDetailActivity::class.java)
                .putExtra("extra_event_id", eventId)
                .putExtra("extra_calendar_id", occurrenceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // On recreation the fragment manager restores the fragment, so it is added only on first
        // creation.
        if (savedInstanceState == null) {
            // Starting the activity without an event id, for example with an intent not built by
            // createIntent, throws here.
            val eventId = intent.getStringExtra("extra_event_id")
                ?: throw IllegalArgumentException("No event id provided")
            changeFragment(CalendarEventDetailsFragment.newInstance(eventId, intent.getStringExtra("extra_calendar_id")))
        }
    }
}
