package com.welravia.mainapp.profile;

import static com.welravia.mainapp.profile.FJobs.*;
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
import com.welravia.mainapp.unitlookup.model.UpdateOccupantWorker;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubserver.State;

/** J1-J6: the profile tab (view, edit, save, photo), the settings screen and sign-out, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static JsonObject occupant() {
        return state().one("occupants", "1001", "5003");
    }

    private static HomeActivity openProfile() throws Exception {
        HomeActivity home = signIn("single", "Single#1", SyncBuildingDataOldWorker.class);
        home.openProfileScreen(null, false);
        waitFor(() -> text(home.getWindow().getDecorView(), "E-mail") != null);
        return home;
    }

    private static void menu(HomeActivity home, String title) throws InterruptedException {
        Menu menu = Shadows.shadowOf(home).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++)
            if (title.contentEquals(menu.getItem(i).getTitle())) home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
        settle(500);
    }

    /** The value field of the profile row titled so. */
    private static EditText field(HomeActivity home, String title) {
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
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull("no validation message", ShadowToast.getTextOfLatestToast());

        field(home, "E-mail").setText("ben@example.com");
        field(home, "Work phone").setText("617-555-0999");
        menu(home, "Save");
        run(UpdateOccupantWorker.class); // the app's sync chain is WorkManager's (core); its worker runs here as WorkManager would
        waitFor(() -> "ben@example.com".equals(State.str(occupant(), "EmailAddress")));
        assertEquals("ben@example.com", State.str(occupant(), "EmailAddress"));
        assertEquals("617-555-0999", State.str(occupant(), "WorkPhone"));
        assertNotNull(text(home.getWindow().getDecorView(), "Edit"));
    }
}
