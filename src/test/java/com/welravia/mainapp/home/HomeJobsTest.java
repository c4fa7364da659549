package com.welravia.mainapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.src.R;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import com.welravia.mainapp.amenity.model.Amenity3;
import com.welravia.mainapp.amenity.model.AmenityCalendarEvent;
import com.welravia.mainapp.calendar.model.CalendarCategory;
import com.welravia.mainapp.calendar.model.CalendarEvent2;
import com.welravia.mainapp.core.model.workers.*;
import com.welravia.mainapp.eventlog.model.Event2;
import com.welravia.mainapp.home.model.ApplicationVersionControlObject;
import com.welravia.mainapp.home.view.viewcontrollers.activities.ForcedUpdateActivity;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Area B: the home shell's forced update and the area's sync workers, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AreaBTest {

    /** J16: the area's workers fill Realm from the server (amenities and reservations V2, calendar, deliveries, version rule). */
    @Test
    public void syncWorkersStoreTheAreasData() throws Exception {
        signInAndSync(SyncApplicationVersionControlWorker.class, SyncAmenitiesV2Worker.class, SyncReservationsV2Worker.class,
                SyncCalendarWorker.class, SyncEventLogsWorker.class);
        Realm realm = Realm.getDefaultInstance();
        assertEquals(3, realm.where(Amenity3.class).count());
        assertEquals("Swim lesson", realm.where(AmenityCalendarEvent.class).findFirst().getDescription());
        assertEquals(2, realm.where(CalendarCategory.class).count());
        assertEquals(2, realm.where(CalendarEvent2.class).count());
        assertEquals(2, realm.where(Event2.class).count());
        assertEquals(1, realm.where(ApplicationVersionControlObject.class).count());
        realm.close();
    }

    /** J4: a minimum version above this build's sends Home to the forced update screen, whose update button opens the store. */
    @Test
    public void forcedUpdateOpensFromHomeAndUpdateGoesToTheStore() throws Exception {
        JsonObject rule = TestServer.start().state.list("applicationVersions").get(0).getAsJsonObject();
        String given = rule.get("minimumVersion").getAsString();
        rule.addProperty("minimumVersion", "700");
        rule.addProperty("message", "Please update to keep going.");
        try {
            signInAndSync(SyncApplicationVersionControlWorker.class);
        } finally {
            rule.addProperty("minimumVersion", given);
        }
        home();
        Intent forced = nextStarted();
        assertNotNull("no forced update", forced);
        assertEquals(ForcedUpdateActivity.class.getName(), forced.getComponent().getClassName());
        ForcedUpdateActivity screen = Robolectric.buildActivity(ForcedUpdateActivity.class, forced).setup().get();
        idle(1000);
        assertEquals("Please update to keep going.", ((TextView) screen.findViewById(R.id.customMessage)).getText().toString());
        ResolveInfo store0 = new ResolveInfo();
        store0.activityInfo = new ActivityInfo();
        store0.activityInfo.packageName = "store";
        store0.activityInfo.name = "store.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.getPackageName())), store0);
        screen.findViewById(R.id.updateButton).performClick();
        Intent store = nextStarted();
        assertNotNull("update opened no store page", store);
        assertTrue(store.getDataString(), store.getDataString().contains("details?id="));
        assertFalse(screen.isFinishing());
    }
}
