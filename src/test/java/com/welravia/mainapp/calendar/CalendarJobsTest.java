/*
 * Drives the events calendar through its screens against the test server. Each test signs in, runs
 * the calendar sync and opens the calendar on the home screen through calendar(). The tests then
 * check the agenda and its category filter, the detail screen's RSVP and add-to-calendar hand-off,
 * the month grid's day marks, and how many times a month swipe changes the title. The swipe test
 * adds a second event to the server's seed before signing in and removes it again straight after,
 * so the other tests see the seed unchanged.
 */
package com.welravia.mainapp.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.calendar.model.UpdateCalendarEventOccurrenceWorker;
import com.welravia.mainapp.calendar.view.CalendarEventByMonthView;
import com.welravia.mainapp.calendar.view.adapters.CalendarPagerAdapter;
import com.welravia.mainapp.calendar.view.viewcontrollers.activities.CalendarEventDetailActivity;
import com.welravia.mainapp.calendar.view.viewcontrollers.fragments.CalendarCategoriesFilterFragment;
import com.welravia.mainapp.core.model.workers.SyncCalendarWorker;
import com.welravia.mainapp.home.SignedInTest;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.src.R;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import spans.EventDaySpan;

/** Events calendar: agenda with category filter, event details with RSVP and add to calendar, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest extends SignedInTest {

    /**
     * Common start of every test: it runs the calendar sync at sign-in, then opens the calendar on
     * the home screen and lets it settle before the caller inspects any views.
     */
    private static HomeActivity calendar() throws Exception {
        signInAndSync(SyncCalendarWorker.class);
        HomeActivity home = home();
        home.openCalendarEvents();
        settle();
        return home;
    }

    /** The agenda lists the building's events; hiding a category in the filter drops its events. */
    @Test
    public void agendaAndCategoryFilter() throws Exception {
        // Both events are found in the agenda before the filter is used, so the later absence of
        // "Elevator service" comes from the filter and not from a missing event.
        HomeActivity home = calendar();
        View agenda = home.findViewById(R.id.calendarAgenda);
        assertNotNull(find(agenda, "Rooftop movie night"));
        assertNotNull(find(agenda, "Elevator service"));
        // The filter is a fragment of the home screen; tapping "Maintenance" toggles that category
        // and Done applies it, so only the maintenance event disappears while the movie night
        // stays listed.
        shadowOf(home).clickMenuItem(R.id.categoriesFilter);
        settle();
        View filter = fragment(home, CalendarCategoriesFilterFragment.class).requireView();
        tap(filter, "Maintenance");
        filter.findViewById(R.id.doneButton).performClick();
        settle();
        assertNull(find(agenda, "Elevator service"));
        assertNotNull(find(agenda, "Rooftop movie night"));
    }

    /** An event opens with its details; RSVP "Yes" reaches the front desk through its worker; add to calendar hands the event over. */
    @Test
    public void eventDetailsRsvpAndAddToCalendar() throws Exception {
        // Tapping the agenda row only records a started intent; the test builds the detail
        // activity from that intent itself and settles it before reading the description.
        HomeActivity home = calendar();
        tap(home.findViewById(R.id.calendarAgenda), "Rooftop movie night");
        Intent next = nextStarted();
        CalendarEventDetailActivity details = Robolectric.buildActivity(CalendarEventDetailActivity.class, next).setup().get();
        settle();
        assertEquals("Bring a blanket; popcorn provided.", ((TextView) details.findViewById(R.id.eventDescription)).getText().toString());
        // Tapping Yes does not reach the server by itself; the update worker is run by hand, and
        // afterwards the server must hold exactly one RSVP under the keys 1001 and 5003, naming
        // event 31.
        details.findViewById(R.id.rsvpYes).performClick();
        settle();
        run(UpdateCalendarEventOccurrenceWorker.class);
        List<JsonObject> rsvps = TestServer.start().state.of("oldRsvps", "1001", "5003");
        assertEquals(1, rsvps.size());
        assertEquals("31", rsvps.get(0).get("EventId").getAsString());

        // A fake calendar app that answers ACTION_INSERT on the events URI gives the button an
        // activity to resolve; the intent it starts must carry the event's title.
        ResolveInfo calendarApp = new ResolveInfo();
        calendarApp.activityInfo = new ActivityInfo();
        calendarApp.activityInfo.packageName = "calendar";
        calendarApp.activityInfo.name = "calendar.Edit";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI), calendarApp);
        details.findViewById(R.id.addToCalendarButton).performClick();
        settle();
        Intent insert = nextStarted();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Rooftop movie night", insert.getStringExtra(CalendarContract.Events.TITLE));
    }

    /** The month grid marks each event on its own day on the building's clock, as the agenda lists it: the 11 PM movie night (Boston) on its day, not the next. */
    @Test
    public void monthGridMarksEventsOnTheirDay() throws Exception {
        // The expected day comes from the seed's own start time read in UTC, which is the same
        // zone used to choose the month page. For example, a start on day D+5 at 23:00 stays on
        // D+5 and is not counted as the next day.
        HomeActivity home = calendar();
        showMonths(home);
        // the seed's "@D+5 23:00", a time on the building's clock
        JsonObject movie = TestServer.start().state.list("oldCalendarEvents").get(0).getAsJsonObject();
        LocalDate night = java.time.Instant.ofEpochMilli(stubserver.State.time(movie.getAsJsonArray("Occurrences").get(0).getAsJsonObject().get("StartDate"))).atZone(ZoneOffset.UTC).toLocalDate();
        assertEquals("Rooftop movie night", movie.get("Subject").getAsString());
        CalendarEventByMonthView months = home.findViewById(R.id.calendarByMonthView);
        // getPosition takes the night's UTC midnight in epoch milliseconds and returns that
        // month's page; setCurrentItem with false jumps there without a smooth scroll.
        months.setCurrentItem(((CalendarPagerAdapter) months.getAdapter()).getPosition(night.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()), false);
        settle();
        // The pager also keeps its neighbouring pages as children, so the page on screen is the
        // one whose left edge equals the pager's scroll offset.
        View page = null;
        for (int i = 0; i < months.getChildCount(); i++) if (months.getChildAt(i).getLeft() == months.getScrollX()) page = months.getChildAt(i);
        assertTrue("the movie night's day is not marked", marked(page, night.getDayOfMonth()));
        // The following day is checked only when it falls in the same month, because the day after
        // the 31st would be on another page; in that case the check is skipped.
        if (night.plusDays(1).getMonth() == night.getMonth()) assertFalse("the next day is marked", marked(page, night.getDayOfMonth() + 1));
    }

    /** A swipe to the next month reports that month once, also after the events have come in and set the months. */
    @Test
    public void monthSwipeReportsTheMonthOnce() throws Exception {
        // A copy of the second seed event, given id 38 and a start 40 days ahead (40 × 86,400,000
        // ms), gives the synced events a later month. The finally block removes it even if sign-in
        // fails.
        com.google.gson.JsonArray events = TestServer.start().state.list("oldCalendarEvents");
        JsonObject later = events.get(1).getAsJsonObject().deepCopy();
        later.addProperty("Id", "38");
        later.getAsJsonArray("Occurrences").get(0).getAsJsonObject().addProperty("StartDate", "/Date(" + (System.currentTimeMillis() + 40L * 86_400_000) + ")/");
        events.add(later);
        HomeActivity home;
        try {
            home = calendar();
        } finally {
            events.remove(events.size() - 1);
        }
        // The listener is attached only after the months are shown, so any title change made by
        // the toggle itself is not counted; only changes caused by the swipe are.
        CheckedTextView toggle = showMonths(home);
        int[] titles = {0};
        androidx.core.widget.TextViewKt.doAfterTextChanged(toggle, text -> { titles[0]++; return kotlin.Unit.INSTANCE; });
        CalendarEventByMonthView months = home.findViewById(R.id.calendarByMonthView);
        // A fake drag of three quarters of the width to the left must land on page 1 and change
        // the title exactly once.
        months.beginFakeDrag();
        months.fakeDragBy(-months.getWidth() * 0.75f);
        months.endFakeDrag();
        settle();
        assertEquals(1, months.getCurrentItem());
        assertEquals(1, titles[0]);
    }

    /** Taps the toolbar's month toggle, which also shows the month's title, and returns it. */
    private static CheckedTextView showMonths(HomeActivity home) {
        // The toggle is found as a CheckedTextView among the toolbar's children. If several exist,
        // the last one is used; if none exists, the click fails with a NullPointerException.
        ViewGroup bar = home.findViewById(R.id.toolbarContainer);
        CheckedTextView toggle = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof CheckedTextView) toggle = (CheckedTextView) bar.getChildAt(i);
        toggle.performClick();
        settle();
        return toggle;
    }

    /**
     * A day counts as marked when its cell's text is Spanned and carries at least one
     * EventDaySpan; plain text that has no spans counts as unmarked.
     */
    private static boolean marked(View month, int day) {
        CharSequence text = ((TextView) find(month, String.valueOf(day))).getText();
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), EventDaySpan.class).length > 0;
    }
}
