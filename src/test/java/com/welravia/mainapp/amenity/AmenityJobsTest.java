/*
 * Tests the amenity screens under Robolectric: each test signs in, runs the amenity sync, drives
 * the real activities and fragments, and checks both the stub server's state and the local Realm
 * store. Screens started by a tap are only recorded as intents, so each test builds the next
 * activity from the intent it takes with nextStarted(). settle() and waitFor() let queued UI and
 * background work finish between steps. Tests that change shared server data or the default Realm
 * configuration put them back in finally blocks, so later tests see the starting data.
 */
package com.welravia.mainapp.amenity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityDetailsActivity;
import com.welravia.mainapp.core.model.workers.SyncAmenitiesWorker;
import com.welravia.mainapp.home.SignedInTest;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.src.R;
import java.util.List;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityReservationActivityLogActivity;
import com.welravia.mainapp.amenity.view.viewcontrollers.activities.AmenityReservationEditActivity;
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationListFragment;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Amenities: list, details, reserve, my reservations, edit and activity log, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AmenityJobsTest extends SignedInTest {

    /** Signs in as `booker` (building 1005 books in the app, west of UTC), syncs, and opens Home's amenity tabs. */
    private static HomeActivity amenityTabs() throws Exception {
        // Passing the amenity worker means the amenities and bookings are already stored when Home
        // opens.
        signInAndSync("booker", "Booker#1", SyncAmenitiesWorker.class);
        HomeActivity home = home();
        home.showAmenityReservations(false);
        // Lets the tab fragments create their views, because callers look up views inside them
        // right after this returns.
        settle();
        return home;
    }

    private static List<JsonObject> reservations() {
        // Reads the live list each time rather than caching it, so a count taken before an action
        // can be compared with one taken after it.
        return TestServer.start().state.of("reservations", "1005", "5007");
    }

    /** The list opens an amenity; its details show the hours; a 5 MB attachment is refused with the size message, a reserve without a start time sends nothing, a full one books it. */
    @Test
    public void amenityListDetailsAndReservation() throws Exception {
        HomeActivity home = amenityTabs();
        View tabs = home.findViewById(R.id.fragment);
        assertNotNull(find(tabs, "Gym"));
        // Keeps the amenity count from before the booking so the test can later show that booking
        // and re-syncing add no duplicate row.
        RecyclerView amenities = fragment(home, com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityListFragment.class).requireView().findViewById(R.id.recyclerView);
        int listed = amenities.getAdapter().getItemCount();
        tap(tabs, "Pool");
        // Robolectric records the tap's startActivity instead of opening the screen, so the
        // details screen is built from this intent.
        Intent next = nextStarted();
        assertEquals(AmenityDetailsActivity.class.getName(), next.getComponent().getClassName());
        AmenityDetailsActivity details = Robolectric.buildActivity(AmenityDetailsActivity.class, next).setup().get();
        settle();
        View form = details.findViewById(R.id.fragment);
        ((ViewPager) form.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Gives the pager time to create the second page, whose hours list is read next.
        settle();
        androidx.recyclerview.widget.RecyclerView hours = form.findViewById(R.id.amenityDetailsRecyclerView);
        assertEquals(8, hours.getAdapter().getItemCount());
        ((ViewPager) form.findViewById(R.id.viewPager)).setCurrentItem(0);
        settle();
        // A file of 5 << 20 = 5 × 1,048,576 = 5,242,880 bytes; setLength sizes it without writing
        // any content.
        java.io.File plan = new java.io.File(details.getFilesDir(), "plan.pdf");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(plan, "rw")) { f.setLength(5 << 20); }
        details.findViewById(R.id.addAttachmentButtonContainer).performClick();
        // Tapping the attachment button starts a picker for a result; the test answers that same
        // intent with a content URI for the file, served through the app's FileProvider authority.
        Intent pick = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(details).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(
                androidx.core.content.FileProvider.getUriForFile(details, details.getString(R.string.file_provider_authority), plan)));
        settle();
        // The refusal is matched on the size message formatted with 4, shown in the latest dialog;
        // the dialog is then dismissed so later dialog lookups don't find it.
        assertNotNull("no size message", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.error_large_document, 4)));
        ShadowDialog.getLatestDialog().dismiss();
        // Server count before a reserve that has no start time; it must be unchanged afterwards.
        int before = reservations().size();
        TextView day = (TextView) ((ChipGroup) form.findViewById(R.id.dayOfWeekChipContainer)).getChildAt(1);
        // A chip with zero width or height was never laid out, and a click on it would say nothing
        // about what a user can tap.
        assertTrue("the day chips have a size", day.getWidth() > 0 && day.getHeight() > 0);
        day.performClick();
        settle();
        details.findViewById(R.id.reserveAmenityButton).performClick();
        settle();
        assertEquals(before, reservations().size());
        // The time and duration are picked by their visible labels, so these lines depend on the
        // texts the form shows.
        tap(form, "10:00 AM");
        tap(form, "1 hour");
        ((EditText) details.findViewById(R.id.descriptionEditText)).setText("Laps with a friend");
        details.findViewById(R.id.reserveAmenityButton).performClick();
        // The booking is sent in the background, so the test polls the server until the new
        // reservation arrives.
        waitFor(() -> reservations().size() > before);
        // New bookings are appended, so the newest one is the last in the list.
        JsonObject booked = reservations().get(reservations().size() - 1);
        assertEquals("Laps with a friend", booked.get("description").getAsString());
        assertTrue(details.isFinishing());
        // The comparison uses the building's zone rather than the device's: a 10:00 AM start in
        // Los Angeles is 17:00 or 18:00 UTC, which is already the next day in a zone eight or more
        // hours east of UTC.
        assertEquals(day.getText().toString(), String.valueOf(buildingDay(booked).get(java.util.Calendar.DAY_OF_MONTH))); // the chosen day, in the building's zone
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // The count only becomes positive once the booking from the server, matched by its id, has
        // been written to the local store.
        waitFor(() -> realm.where(com.welravia.mainapp.amenity.model.AmenityBooking.class).equalTo("serverId", booked.get("id").getAsString()).count() > 0);
        settle();
        assertEquals(listed, amenities.getAdapter().getItemCount()); // the booked amenity is listed once
        // A second sync must not turn the stored booking into an extra amenity row either.
        run(SyncAmenitiesWorker.class);
        settle();
        assertEquals(listed, amenities.getAdapter().getItemCount());
        realm.close();
    }

    /** The booking's start in the building's zone (1005 keeps Los Angeles time). */
    private static java.util.Calendar buildingDay(JsonObject booking) {
        // The zone is fixed, so the day does not depend on the test machine's default zone.
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("America/Los_Angeles"));
        c.setTimeInMillis(stubserver.State.time(booking.get("startDateTime")));
        return c;
    }

    private static JsonObject booking(String id) {
        // A linear search over the live list; an unknown id returns null, and the callers'
        // .get(...) would then fail.
        for (JsonObject b : reservations()) if (b.get("id").getAsString().equals(id)) return b;
        return null;
    }

    private static List<View> checkedDays(ChipGroup days) {
        List<View> checked = new java.util.ArrayList<>();
        // Each chip is cast to Checkable, so a child that is not Checkable throws
        // ClassCastException; an empty group gives an empty list.
        for (int i = 0; i < days.getChildCount(); i++) if (((android.widget.Checkable) days.getChildAt(i)).isChecked()) checked.add(days.getChildAt(i));
        return checked;
    }

    /** My reservations list the requested booking; its log shows the request; the edit screen opens on its day, keeps one day chosen, and moves it on that day; cancel cancels it, and its amenity stays listed once. */
    @Test
    public void myReservationsLogEditAndCancel() throws Exception {
        HomeActivity home = amenityTabs();
        RecyclerView amenities = fragment(home, com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityListFragment.class).requireView().findViewById(R.id.recyclerView);
        int listed = amenities.getAdapter().getItemCount();
        RecyclerView list = fragment(home, AmenityReservationListFragment.class).requireView().findViewById(R.id.recyclerView);
        // Finds the first view showing "Requested"; the loop below climbs to the list's direct
        // child, which is the whole row.
        View row = find(list, "Requested");
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals("Pool", ((TextView) row.findViewById(R.id.reservationTitle)).getText().toString());

        tap(row, "Details");
        // The log screen is built from the intent the Details tap recorded.
        AmenityReservationActivityLogActivity log = Robolectric.buildActivity(AmenityReservationActivityLogActivity.class, nextStarted()).setup().get();
        settle();
        assertNotNull(find(log.getWindow().getDecorView(), "REQUESTED"));
        assertNotNull("each row shows its own text", find(log.getWindow().getDecorView(), "Requested by Finn Ruiz"));
        assertNotNull(find(log.getWindow().getDecorView(), "Updated by Finn Ruiz"));

        tap(row, "Edit");
        // The controller is kept, not just the activity, so the test can take the screen through
        // pause, stop and destroy once it finishes.
        org.robolectric.android.controller.ActivityController<AmenityReservationEditActivity> editScreen = Robolectric.buildActivity(AmenityReservationEditActivity.class, nextStarted()).setup();
        AmenityReservationEditActivity edit = editScreen.get();
        settle();
        ChipGroup days = edit.findViewById(R.id.dayOfWeekChipContainer);
        // The expected chip text is the day of month of booking 70005's start in the building's
        // zone.
        String day = String.valueOf(buildingDay(booking("70005")).get(java.util.Calendar.DAY_OF_MONTH));
        // Throws if no chip is checked, so the edit screen must open with the booked day already
        // selected.
        View checked = checkedDays(days).get(0);
        assertEquals(day, ((TextView) checked).getText().toString()); // the booked day's chip
        // Clicks the chip after the booked one; this needs the booked chip not to be the last. The
        // check below then shows that picking a new day unselects the old one.
        days.getChildAt(days.indexOfChild(checked) + 1).performClick();
        settle();
        assertEquals("one day chosen", 1, checkedDays(days).size());
        // Picking the booked day again leaves the move on that day, which the day assertion after
        // saving relies on.
        checked.performClick();
        settle();
        // The end time is kept before saving; a change in it is the sign that the server took the
        // edit.
        String end = booking("70005").get("endDateTime").getAsString();
        tap(edit.findViewById(R.id.fragment), "4:00 PM");
        tap(edit.findViewById(R.id.fragment), "2 hours");
        edit.findViewById(R.id.reserveAmenityButton).performClick();
        // A 2-hour booking from 4:00 PM changes the end time, so this wait ends once the server
        // has stored the move.
        waitFor(() -> !end.equals(booking("70005").get("endDateTime").getAsString()));
        waitFor(edit::isFinishing);
        editScreen.pause().stop().destroy(); // as Android ends a finished screen: its reservation stream stops here, not in a later test
        assertEquals(day, String.valueOf(buildingDay(booking("70005")).get(java.util.Calendar.DAY_OF_MONTH)));

        row.findViewById(R.id.reservationCancelButton).performClick();
        settle();
        // android.R.id.button1 is the dialog's positive button, so this confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Waits first for the server status and then for the list row, because the list only shows
        // "Canceled" after the change comes back to the app.
        waitFor(() -> "Canceled".equals(booking("70005").get("statusId").getAsString()));
        waitFor(() -> find(list, "Canceled") != null);
        settle();
        assertEquals(listed, amenities.getAdapter().getItemCount());
        // Syncing after the cancel must not change the amenity count.
        run(SyncAmenitiesWorker.class);
        settle();
        assertEquals(listed, amenities.getAdapter().getItemCount());
    }

    /** A sync keeps the download path of a booking's stored document. */
    @Test
    public void syncKeepsDocumentDownloadPath() throws Exception {
        JsonObject blob = new JsonObject();
        blob.addProperty("id", "bl-1");
        blob.addProperty("fileName", "rules.pdf");
        com.google.gson.JsonArray blobs = new com.google.gson.JsonArray();
        blobs.add(blob);
        // The blob is attached on the server before sign-in, so the first sync stores it as a
        // local document.
        booking("70005").add("blobs", blobs);
        try {
            signInAndSync("booker", "Booker#1", SyncAmenitiesWorker.class);
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
            // findFirst() returns null if the sync did not store the document, and the setter call
            // would then throw.
            realm.executeTransaction(r -> r.where(com.welravia.mainapp.amenity.model.AmenityDocument.class).equalTo("id", "bl-1").findFirst().setStoragePathText("file:///Download/rules.pdf"));
            // The second sync brings the same blob from the server; the assertion shows that the
            // local path set above is not overwritten.
            run(SyncAmenitiesWorker.class);
            assertEquals("file:///Download/rules.pdf", realm.where(com.welravia.mainapp.amenity.model.AmenityDocument.class).equalTo("id", "bl-1").findFirst().getStoragePathText());
            realm.close();
        } finally {
            // Server state is shared by the tests in this run, so the blob is removed even when an
            // assertion fails.
            booking("70005").add("blobs", new com.google.gson.JsonArray());
        }
    }

    /** A stored V2 reservation without a start date is listed last, after the dated bookings. */
    @Test
    public void reservationWithoutStartListedLast() throws Exception {
        HomeActivity home = amenityTabs();
        RecyclerView list = fragment(home, AmenityReservationListFragment.class).requireView().findViewById(R.id.recyclerView);
        // A new event whose start date is never set, written straight to the store without a
        // server round trip.
        com.welravia.mainapp.amenity.model.AmenityCalendarEvent undated = new com.welravia.mainapp.amenity.model.AmenityCalendarEvent();
        undated.setAmenityName("Tennis");
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(undated));
        try {
            settle();
            // Only the last laid-out child is checked, so this shows the undated booking is last
            // only while every row fits on screen.
            assertNotNull(find(list.getChildAt(list.getChildCount() - 1), "Tennis"));
        } finally {
            // Deletes every stored calendar event, the synced ones included, not only the one
            // inserted above.
            realm.executeTransaction(r -> r.where(com.welravia.mainapp.amenity.model.AmenityCalendarEvent.class).findAll().deleteAllFromRealm());
            realm.close();
        }
    }

    /** A store that cannot open fails My reservations' stream; the list takes the error, it does not reach the thread (a crash on a phone). */
    @Test
    public void reservationListTakesAStoreFailure() throws Exception {
        // The fragment is never attached to an activity; only its presenter is driven.
        AmenityReservationListFragment list = new AmenityReservationListFragment();
        com.welravia.mainapp.amenity.presenter.AmenityReservationListPresenter presenter = list.createPresenter(); // before the failure: the repositories it takes open streams of their own
        List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught errors on this thread are collected rather than ending the test, so a stream
        // error that escapes the list shows up as an entry in this list.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        // Opens and closes the store under the current configuration before the default is
        // replaced.
        io.realm.Realm.getDefaultInstance().close();
        io.realm.Realm.setDefaultConfiguration(new io.realm.RealmConfiguration.Builder().schemaVersion(29).build()); // newer than the store, no migration
        try {
            presenter.attachView(list);
            // Ends on either outcome: an escaped error, or a line logged under the presenter's
            // tag.
            waitFor(() -> !crashes.isEmpty() || !org.robolectric.shadows.ShadowLog.getLogsForTag("AmenityReservationListPresenter").isEmpty());
            assertEquals(java.util.Collections.emptyList(), crashes);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
            // Restores the default configuration, at schema version 28 with the app's migration,
            // so later tests can open the store again.
            io.realm.Realm.setDefaultConfiguration(new io.realm.RealmConfiguration.Builder().schemaVersion(28).migration(new com.welravia.mainapp.core.model.AppRealmMigration()).build());
        }
    }

    /** A multi-day amenity's date range picker, open when the app is stopped and its process recreated, comes back with the screen. */
    @Test
    public void dateRangePickerRestoredAfterRecreation() throws Exception {
        // The amenity object from the server's state is changed in place, so the next sync and the
        // details screen see the new settings.
        JsonObject pool = TestServer.start().state.find("amenities", "1005", "id", "66");
        pool.addProperty("allowsMultidayReservations", true);
        pool.addProperty("maxDaysPerReservation", 3);
        try {
            HomeActivity home = amenityTabs();
            tap(home.findViewById(R.id.fragment), "Pool");
            Intent next = nextStarted();
            org.robolectric.android.controller.ActivityController<AmenityDetailsActivity> shown = Robolectric.buildActivity(AmenityDetailsActivity.class, next).setup();
            settle();
            // Tapping the date text opens the date range picker that the restart must bring back.
            shown.get().findViewById(R.id.selectedDateText).performClick();
            settle();
            android.os.Bundle saved = new android.os.Bundle();
            // Pause and stop come before saving, in the order Android uses when it stops an app.
            shown.pause().stop().saveInstanceState(saved);
            android.os.Parcel parcel = android.os.Parcel.obtain();
            // Writing the bundle to a Parcel and reading it back makes the state pass through the
            // same marshalling as after a process restart, rather than reusing the same objects.
            saved.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // The new activity is built from the same intent with the restored bundle, as Android
            // recreates a screen.
            AmenityDetailsActivity again = Robolectric.buildActivity(AmenityDetailsActivity.class, next).setup(android.os.Bundle.CREATOR.createFromParcel(parcel)).get();
            settle();
            assertNotNull(fragment(again, com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityReservationFragment.class).getChildFragmentManager().findFragmentByTag("DateRangePicker"));
        } finally {
            // The pool's flags go back to single-day values in finally, because the server state
            // outlives this test.
            pool.addProperty("allowsMultidayReservations", false);
            pool.addProperty("maxDaysPerReservation", 1);
        }
    }
}
