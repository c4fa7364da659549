/*
 * Drives the profile tab end to end against a stub server that is started once for the whole
 * class. Each test signs in, edits fields through the options menu, then checks what the app
 * uploaded by reading the server's occupant record. Workers are not scheduled here: each is run
 * directly after settle(), so the saved edit is stored before the worker reads it. The building
 * flag this test changes on the shared server state is reset in a finally block.
 */
package com.welravia.mainapp.profile;

import static com.welravia.mainapp.profile.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfileFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.SendUserFeedbackFragment;
import com.welravia.mainapp.unitlookup.model.UpdateOccupantWorker;
import com.welravia.mainapp.profile.view.viewcontrollers.activities.ProfilePickerActivity;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import com.welravia.mainapp.unitlookup.model.UpdateOccupantPhotoWorker;
import com.welravia.mainapp.unitlookup.model.UnitOccupant;
import com.welravia.mainapp.core.model.workers.SyncNotificationPreferencesWorker;
import com.welravia.mainapp.profile.model.UpdateNotificationPreferencesWorker;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubserver.State;

/**
 * The profile tab's contact info (view, edit mode, save with the e-mail check), photo, and international numbers with the type and country pickers, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileEditJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @org.junit.After
    public void end() throws InterruptedException {
        // Runs even when a test fails, so a failed test does not leave its session behind for the
        // next one.
        signOut();
    }

    private static JsonObject occupant() {
        // The record is read anew on each call, so waits and assertions see it as the last worker
        // left it.
        return state().one("occupants", "1001", "5003");
    }


    /** The value field of the profile row titled so. */
    private static EditText field(HomeActivity home, String title) {
        // The row's title must be shown, or label is null and this line throws; the value field is
        // found among the title's siblings, so both must share one parent.
        View label = text(home.getWindow().getDecorView(), title);
        return (EditText) ((ViewGroup) label.getParent()).findViewById(com.welravia.src.R.id.value);
    }

    @Test
    public void editAndSaveContactInfo() throws Exception {
        HomeActivity home = openProfile();
        assertEquals("ben.ortiz@example.com", field(home, "E-mail").getText().toString());
        menu(home, "Edit");
        field(home, "E-mail").setText("not-an-address");
        menu(home, "Save");
        // The invalid address is rejected with a toast instead of being saved; the wait ends as
        // soon as any toast has appeared.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("no validation message", ShadowToast.getTextOfLatestToast());

        field(home, "E-mail").setText("ben@example.com");
        field(home, "Work phone").setText("617-555-0999");
        field(home, "Cell phone").setText("617-555-0123");
        // Rebuilding the rows must keep typed but unsaved values, and the next assert checks this
        // on the cell phone field.
        fragment(home, ProfileFragment.class).updatePushNotificationsSettings(false, false); // arrives at any time and rebuilds the rows
        settle();
        assertEquals("617-555-0123", field(home, "Cell phone").getText().toString());
        menu(home, "Save");
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        settle(); // the save is stored (and any upload it starts is done)
        // Without this run the edit stays only in local storage and the server record never
        // changes.
        run(UpdateOccupantWorker.class); // the app's sync chain is WorkManager's (core); its worker runs here as WorkManager would
        waitFor(() -> "ben@example.com".equals(State.str(occupant(), "EmailAddress")));
        assertEquals("617-555-0999", State.str(occupant(), "WorkPhone"));
        assertEquals("617-555-0123", State.str(occupant(), "CellPhone"));
        assertNotNull(text(home.getWindow().getDecorView(), "Edit"));

        com.welravia.mainapp.bulletinboard.SignInSteps.addPhotoFromGallery(home, () -> home.findViewById(com.welravia.src.R.id.photo).performClick());
        run(UpdateOccupantPhotoWorker.class);
        // The photo has its own upload worker, and the server record gets an ImageUrl only after
        // that worker runs.
        assertNotNull("photo not uploaded", State.str(occupant().getAsJsonObject("Photo"), "ImageUrl"));

        // A building with international numbers: a number with its type and country picked from the lists
        JsonObject building = state().buildings.get("1001");
        // Only the server's copy of the building changes here; the sync worker below pulls it into
        // the app, and the profile is then reopened so it shows the international layout.
        building.addProperty("UseInternationalPhoneFormat", true);
        try {
            run(SyncBuildingDataOldWorker.class);
            home.openProfileScreen(null, false);
            waitFor(() -> text(home.getWindow().getDecorView(), "E-mail") != null);
            menu(home, "Edit");
            tap(home, "Add a number");
            // Each picker is an activity that the profile starts, and pick() consumes that started
            // intent, so every field needs its click before its pick.
            click((View) home.findViewById(com.welravia.src.R.id.phoneType));
            pick(home, "Work");
            click((View) home.findViewById(com.welravia.src.R.id.countryCode));
            pick(home, "+44 United Kingdom");
            ((EditText) home.findViewById(com.welravia.src.R.id.areaCode)).setText("20");
            ((EditText) home.findViewById(com.welravia.src.R.id.phoneNumber)).setText("79460000");
            menu(home, "Save");
            settle(); // the save is stored (and any upload it starts is done)
            run(UpdateOccupantWorker.class);
            JsonObject number = occupant().getAsJsonArray("PhoneNumbers").get(0).getAsJsonObject();
            // The "Work" type picked above is stored as type id 3, and "+44 United Kingdom" as
            // country code 44 without the plus sign.
            assertEquals("3", State.str(number, "TypeId"));
            assertEquals("44", State.str(number, "CountryCode"));
            assertEquals("79460000", State.str(number, "PhoneNumber"));
        } finally {
            // The server state outlives this test, so later tests against it see the national
            // format again.
            building.addProperty("UseInternationalPhoneFormat", false);
        }
    }

    private static void click(View v) throws InterruptedException {
        // settle() lets the activity start caused by the click be recorded before pick() reads it
        // with nextStarted().
        v.performClick();
        settle();
    }

    /** Picks the named item in the picker the profile opened, as the user would, and returns to the profile. */
    private static void pick(HomeActivity home, String name) throws Exception {
        android.content.Intent open = nextStarted();
        assertNotNull("no picker opened", open);
        // The picker is built from the profile's own intent, so it gets whatever extras the
        // profile passed to it.
        FragmentActivity picker = Robolectric.buildActivity(ProfilePickerActivity.class, open).setup().get();
        waitFor(() -> text(picker.getWindow().getDecorView(), name) != null);
        HomeSteps.tap(picker, name);
        settle();
    }
}
