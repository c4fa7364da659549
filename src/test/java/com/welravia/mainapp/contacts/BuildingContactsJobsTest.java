/*
 * Checks the building contacts screen against the test server. Each test signs in with the syncs
 * it needs, opens the contacts screen from the home activity and waits for a synced name. The
 * first test goes through dialing, copying the address from the directions dialog, and a contact's
 * detail screen with mail and add to contacts. The second signs in as another user with the beta
 * flags and property location also synced. The server starts once per class, and each test ends by
 * signing out.
 */
package com.welravia.mainapp.contacts;

import static com.welravia.mainapp.profile.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import androidx.fragment.app.FragmentActivity;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.contacts.view.viewcontrollers.activities.BuildingContactDetailsActivity;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.core.model.workers.SyncContactsWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Building contacts (building, management, staff from the contacts sync), dialing, directions, a contact's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BuildingContactsJobsTest {
    /**
     * Runs once before any test, so the server is already up for every sign-in in this class.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @org.junit.After
    public void end() throws InterruptedException {
        signOut();
    }

    @Test
    public void contactsDialDirectionsAndDetails() throws Exception {
        // Signs in as the one-building user with building data and contacts synced; waiting for
        // "Maria Chen" lets the synced list load before the management name is checked without a
        // wait.
        HomeActivity home = signIn("single", "Single#1", SyncBuildingDataOldWorker.class, SyncContactsWorker.class);
        home.openContactScreen(null, false);
        waitFor(() -> text(home.getWindow().getDecorView(), "Maria Chen") != null);
        assertNotNull(text(home.getWindow().getDecorView(), "Lane Property Group"));

        // A dialer registered for ACTION_DIAL with the tel scheme gives the tap a target; the
        // started intent must carry the number as a tel: URI.
        installApp(Intent.ACTION_DIAL, "tel");
        tap(home, "617-555-0100");
        assertEquals("tel:617-555-0100", nextStarted().getDataString());

        // Directions opens a dialog whose copy button fills the clipboard; the check only requires
        // the copied text to contain the street line.
        tap(home, "Directions");
        ShadowDialog.getLatestDialog().findViewById(com.welravia.src.R.id.copyAddressButton).performClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(true, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()).contains("12 Harbor Street"));

        // Tapping the contact records an intent for the details activity; the test builds that
        // activity from the intent and waits for the contact's mail address to appear.
        tap(home, "Maria Chen");
        Intent details = nextStarted();
        assertEquals(BuildingContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        FragmentActivity contact = Robolectric.buildActivity(BuildingContactDetailsActivity.class, details).setup().get();
        waitFor(() -> text(contact.getWindow().getDecorView(), "manager@harbor.example.com") != null);
        installApp(Intent.ACTION_SENDTO, "mailto");
        tap(contact, "manager@harbor.example.com");
        assertEquals("mailto:manager@harbor.example.com", nextStarted().getDataString());
        // A contacts app with an insert filter for the raw contact type lets "Add to contacts"
        // resolve. The insert intent must carry the contact's own number, 617-555-0102, not the
        // building's 617-555-0100.
        android.content.ComponentName book = new android.content.ComponentName("app.contacts", "app.contacts.Insert");
        android.content.IntentFilter insertFilter = new android.content.IntentFilter(Intent.ACTION_INSERT);
        insertFilter.addCategory(Intent.CATEGORY_DEFAULT);
        insertFilter.addDataType(ContactsContract.RawContacts.CONTENT_TYPE);
        org.robolectric.Shadows.shadowOf(contact.getPackageManager()).addActivityIfNotPresent(book);
        org.robolectric.Shadows.shadowOf(contact.getPackageManager()).addIntentFilterForActivity(book, insertFilter);
        tap(contact, "Add to contacts");
        Intent insert = nextStarted();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Maria Chen", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("617-555-0102", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    /** In the beta building 1002: the building directory and its staff come from the new API. */
    @Test
    public void betaBuildingDirectory() throws Exception {
        // Beta flags are synced along with building data, contacts and property location; the
        // staff name "Nina Ortiz" and its number must then both appear on the screen.
        HomeActivity home = signIn("resident", "Resident#1", com.welravia.mainapp.core.model.workers.SyncBetaFlagsWorker.class, SyncBuildingDataOldWorker.class,
                SyncContactsWorker.class, com.welravia.mainapp.core.model.workers.SyncPropertyLocationWorker.class);
        home.openContactScreen(null, false);
        waitFor(() -> text(home.getWindow().getDecorView(), "Nina Ortiz") != null);
        assertNotNull(text(home.getWindow().getDecorView(), "312-555-0140"));
    }
}
