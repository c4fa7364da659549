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
import com.google.gson.JsonArray;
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

    /** Signs in with building 1001 in the amenities beta (flag 104, for this class's server), syncs, and opens Home's amenity tabs. */
    private static HomeActivity amenityTabs() throws Exception {
        JsonArray flags = TestServer.start().state.list("betaFlags").get(0).getAsJsonObject().getAsJsonArray("flags");
        flags.add(104); // kept: Home's own first sync reads the flags again
        signInAndSync(SyncAmenitiesWorker.class);
        HomeActivity home = home();
        home.showAmenityReservations(false);
        settle();
        return home;
    }

    private static List<JsonObject> reservations() {
        return TestServer.start().state.of("reservations", "1001", "5003");
    }

    /** The list opens an amenity; its details show the hours; a 5 MB attachment is refused with the size message, a reserve without a start time sends nothing, a full one books it. */
    @Test
    public void amenityListDetailsAndReservation() throws Exception {
        HomeActivity home = amenityTabs();
        View tabs = home.findViewById(R.id.fragment);
        assertNotNull(find(tabs, "Gym"));
        tap(tabs, "Pool");
        Intent next = nextStarted();
        assertEquals(AmenityDetailsActivity.class.getName(), next.getComponent().getClassName());
        AmenityDetailsActivity details = Robolectric.buildActivity(AmenityDetailsActivity.class, next).setup().get();
        settle();
        View form = details.findViewById(R.id.fragment);
        ((ViewPager) form.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        androidx.recyclerview.widget.RecyclerView hours = form.findViewById(R.id.amenityDetailsRecyclerView);
        assertEquals(8, hours.getAdapter().getItemCount());
        ((ViewPager) form.findViewById(R.id.viewPager)).setCurrentItem(0);
        settle();
        java.io.File plan = new java.io.File(details.getFilesDir(), "plan.pdf");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(plan, "rw")) { f.setLength(5 << 20); }
        details.findViewById(R.id.addAttachmentButtonContainer).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(details).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(
                androidx.core.content.FileProvider.getUriForFile(details, details.getString(R.string.file_provider_authority), plan)));
        settle();
        assertNotNull("no size message", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.error_large_document, 4)));
        ShadowDialog.getLatestDialog().dismiss();
        int before = reservations().size();
        ((ChipGroup) form.findViewById(R.id.dayOfWeekChipContainer)).getChildAt(1).performClick();
        settle();
        details.findViewById(R.id.reserveAmenityButton).performClick();
        settle();
        assertEquals(before, reservations().size());
        tap(form, "10:00 AM");
        tap(form, "1 hour");
        ((EditText) details.findViewById(R.id.descriptionEditText)).setText("Laps with a friend");
        details.findViewById(R.id.reserveAmenityButton).performClick();
        waitFor(() -> reservations().size() > before);
        assertEquals("Laps with a friend", reservations().get(reservations().size() - 1).get("description").getAsString());
        assertTrue(details.isFinishing());
    }

    private static JsonObject booking(String id) {
        for (JsonObject b : reservations()) if (b.get("id").getAsString().equals(id)) return b;
        return null;
    }

    /** My reservations list the requested booking; its log shows the request; the edit screen moves its end; cancel cancels it. */
    @Test
    public void myReservationsLogEditAndCancel() throws Exception {
        HomeActivity home = amenityTabs();
        RecyclerView list = fragment(home, AmenityReservationListFragment.class).requireView().findViewById(R.id.recyclerView);
        View row = find(list, "Requested");
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals("Pool", ((TextView) row.findViewById(R.id.reservationTitle)).getText().toString());

        tap(row, "Details");
        AmenityReservationActivityLogActivity log = Robolectric.buildActivity(AmenityReservationActivityLogActivity.class, nextStarted()).setup().get();
        settle();
        assertNotNull(find(log.getWindow().getDecorView(), "REQUESTED"));
        assertNotNull("each row shows its own text", find(log.getWindow().getDecorView(), "Requested by Ben Ortiz"));
        assertNotNull(find(log.getWindow().getDecorView(), "Updated by Ben Ortiz"));

        tap(row, "Edit");
        AmenityReservationEditActivity edit = Robolectric.buildActivity(AmenityReservationEditActivity.class, nextStarted()).setup().get();
        settle();
        String end = booking("70002").get("endDateTime").getAsString();
        tap(edit.findViewById(R.id.fragment), "2 hours");
        edit.findViewById(R.id.reserveAmenityButton).performClick();
        waitFor(() -> !end.equals(booking("70002").get("endDateTime").getAsString()));
        waitFor(edit::isFinishing); if (ShadowDialog.getLatestDialog() != null) dump(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
        assertTrue(edit.isFinishing());

        row.findViewById(R.id.reservationCancelButton).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> "Canceled".equals(booking("70002").get("statusId").getAsString()));
        assertEquals("Canceled", booking("70002").get("statusId").getAsString());
    }
}
