/*
 * Robolectric tests of the signed-in Home screen, built on SignedInTest's helpers for sign-in,
 * sync, worker runs, fragment lookup and tapping by text. Most tests sign in and sync, open Home
 * and then check its screens, the stored Realm data or the server's records. Several tests change
 * the stub server's JSON records in place before a sync, such as the version rule, the access
 * provider, the app version, the management flag, the calendar events and the account's
 * memberships. They put the original values back in a finally block, so the seeded data later
 * tests expect comes back even when an assertion fails. Each test that opens the default Realm
 * closes it again.
 */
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
import android.content.DialogInterface;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.announcements.ui.AnnouncementDetailsFragment;
import com.welravia.mainapp.contentcreator.model.AnnouncementsRepository;
import com.welravia.mainapp.eventlog.model.AuthorizeEventLogWorker;
import com.welravia.mainapp.eventlog.view.viewcontrollers.fragments.EventLogsFragment;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import java.util.List;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home shell's forced update, dashboard, quick actions, deliveries and the sync workers, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends SignedInTest {

    /** The sync workers fill Realm from the server (amenities and reservations V2, calendar, deliveries, version rule). */
    @Test
    public void syncWorkersStoreTheirData() throws Exception {
        // These are the workers whose stored data the counts below check.
        signInAndSync(SyncApplicationVersionControlWorker.class, SyncAmenitiesV2Worker.class, SyncReservationsV2Worker.class,
                SyncCalendarWorker.class, SyncEventLogsWorker.class);
        // An instance opened on the test thread; it is closed at the end so it does not stay open
        // into later tests.
        Realm realm = Realm.getDefaultInstance();
        // Each count matches the records the stub server is seeded with.
        assertEquals(3, realm.where(Amenity3.class).count());
        assertEquals("Swim lesson", realm.where(AmenityCalendarEvent.class).findFirst().getDescription());
        assertEquals(2, realm.where(CalendarCategory.class).count());
        assertEquals(2, realm.where(CalendarEvent2.class).count());
        assertEquals(2, realm.where(Event2.class).count());
        assertEquals(1, realm.where(ApplicationVersionControlObject.class).count());
        realm.close();
    }

    /**
     * Home stays open on the seeded rule (minimum version 670, below this build's 673); once a sync brings a minimum above
     * this build's, Home sends the user to the forced update screen, whose update button opens the store.
     */
    @Test
    public void forcedUpdateOpensFromHomeAndUpdateGoesToTheStore() throws Exception {
        // The server's own rule object, so editing it changes what the next sync downloads; its
        // original values are kept for the finally block.
        JsonObject rule = TestServer.start().state.list("applicationVersions").get(0).getAsJsonObject();
        String given = rule.get("minimumVersion").getAsString(), message = rule.get("message").getAsString();
        // The first sync stores the seeded rule, whose minimum is still below this build.
        signInAndSync(SyncApplicationVersionControlWorker.class);
        home();
        // Nothing may start after Home opens while the seeded rule is in force.
        assertEquals("the seeded rule forced an update", null, nextStarted());
        // 700 is above this build's 673, so the next sync has to force an update.
        rule.addProperty("minimumVersion", "700");
        rule.addProperty("message", "Please update to keep going.");
        try { // the rule stays raised: the forced update screen syncs it again
            // Runs only the version worker, so the raised rule is the only change this sync
            // brings.
            run(SyncApplicationVersionControlWorker.class);
            settle();
            Intent forced = nextStarted();
            assertNotNull("no forced update", forced);
            // A started intent must go to the forced update screen and not to some other screen.
            assertEquals(ForcedUpdateActivity.class.getName(), forced.getComponent().getClassName());
            ForcedUpdateActivity screen = Robolectric.buildActivity(ForcedUpdateActivity.class, forced).setup().get();
            // Settled so the custom message is on screen before it is read.
            settle();
            assertEquals("Please update to keep going.", ((TextView) screen.findViewById(R.id.customMessage)).getText().toString());
            // A fake store activity for the market details URI, so the button's VIEW intent
            // resolves and is recorded as started.
            ResolveInfo store0 = new ResolveInfo();
            store0.activityInfo = new ActivityInfo();
            store0.activityInfo.packageName = "store";
            store0.activityInfo.name = "store.Details";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.getPackageName())), store0);
            screen.findViewById(R.id.updateButton).performClick();
            Intent store = nextStarted();
            assertNotNull("update opened no store page", store);
            // The data is printed on failure; any details URI for the app passes.
            assertTrue(store.getDataString(), store.getDataString().contains("details?id="));
            // The update screen stays open behind the store so the user cannot get back into the
            // app.
            assertFalse(screen.isFinishing());
        } finally {
            // Puts the seeded rule back for the tests that run later.
            rule.addProperty("minimumVersion", given);
            rule.addProperty("message", message);
        }
    }

    /**
     * Settles first so the dialog is showing, clicks the given button on the latest dialog, then
     * settles again so the click's work finishes. The cast requires an androidx AlertDialog.
     */
    private static void answerDialog(int button) throws InterruptedException {
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    /** Deliveries list the open packages with their dates; a cancelled release leaves them, "authorize all" confirmed authorizes each at the front desk. */
    @Test
    public void deliveriesAuthorizeAll() throws Exception {
        signInAndSync(SyncEventLogsWorker.class);
        HomeActivity home = home();
        home.openDeliveries(null);
        settle();
        // The list belongs to the deliveries fragment, so it is looked up through that fragment's
        // view.
        RecyclerView list = fragment(home, EventLogsFragment.class).requireView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView title = home.findViewById(R.id.activityTitle);
        // Falls back to the activity title when the layout has no title view.
        assertEquals(home.getString(R.string.deliveries_module_count_description, 2), String.valueOf(title != null ? title.getText() : home.getTitle()));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_text).isShown());
        String date = ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.created_at_text)).getText().toString();
        // An empty text or the n/a placeholder means the created date was not shown.
        assertTrue("no date: " + date, !date.isEmpty() && !date.equals(home.getString(R.string.n_a)));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.authorizeButton).performClick();
        // Cancelling the release must not store anything.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        Realm realm = Realm.getDefaultInstance();
        // No Event2 row is flagged dirty, so the cancel left nothing waiting to be sent.
        assertEquals(0, realm.where(Event2.class).equalTo("dirty", true).count());
        // Scrolled first, because a row that is not laid out has no view holder.
        list.scrollToPosition(2);
        settle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Confirming this time, so the authorizations are stored.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        settle(); // the authorizations are stored, and the sync they start sends them
        // Runs the sending worker directly so the server is sure to have them before it is read.
        run(AuthorizeEventLogWorker.class);
        // The server's eventLog records for the two ids given.
        List<JsonObject> events = TestServer.start().state.of("eventLog", "1001", "5003");
        // Every record now has exactly one authorization.
        for (JsonObject e : events) assertEquals(1, e.getAsJsonArray("Authorizations").size());
        // Once sent, no event is left flagged dirty.
        assertEquals(0, realm.where(Event2.class).equalTo("dirty", true).count());
        realm.close();
    }

    /** A push message shows as a notification; its tap opens Splash with the message, which opens Home, and Home syncs at once, even a minute after the last sync. */
    @Test
    public void pushMessageOpensHomeAndSyncs() throws Exception {
        signInAndSync();
        android.os.Bundle data = new android.os.Bundle();
        data.putString("title", "Package arrived");
        data.putString("body", "A delivery is waiting at the front desk.");
        // Hands the app a message with a title and body, the way a push would arrive.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().deliver(RuntimeEnvironment.getApplication(), new com.google.firebase.messaging.RemoteMessage(data));
        android.app.NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        // The notification the message produced; its title is checked next.
        android.app.Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Package arrived", String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
        // Splash is built from the notification's saved intent, just as tapping it would launch
        // Splash.
        Robolectric.buildActivity(com.welravia.mainapp.login.view.viewcontrollers.activities.SplashActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Synced a minute ago: without the push, Home would only schedule the next sync, four minutes on.
        java.util.Date synced = new java.util.Date(System.currentTimeMillis() - 60_000);
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(synced);
        // With the status reset, isStatusUnknown below can only be false if this Home started a
        // sync.
        com.welravia.mainapp.core.model.SyncManager.INSTANCE.resetStatus();
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Checked straight after setup, so the sync has to start while Home is created and not at
        // a later schedule.
        assertFalse("no sync started", com.welravia.mainapp.core.model.SyncManager.INSTANCE.isStatusUnknown());
        waitFor(() -> com.welravia.mainapp.core.model.SyncManager.INSTANCE.getStatus() == com.welravia.mainapp.core.model.SyncStatus.SUCCESS);
        // A newer last sync time shows that the sync finished and was recorded.
        assertTrue("the sync did not finish", com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.getLastSyncTime().after(synced));
    }

    /** An announcement opens from Home with its page in a web view. */
    @Test
    public void announcementDetailsShowItsPage() throws Exception {
        signInAndSync();
        AnnouncementsRepository announcements = KoinJavaComponent.get(AnnouncementsRepository.class);
        // The announcements are fetched from the server and then written to Realm below.
        List fetched = announcements.fetchAnnouncements().blockingGet();
        HomeActivity home = home();
        Realm realm = Realm.getDefaultInstance();
        // syncAnnouncements writes inside a transaction on this Realm, so the stored rows exist
        // before the id is read.
        realm.executeTransaction(r -> announcements.syncAnnouncements(fetched, r));
        // Home opens announcements by their local id, so the server id "91" is turned into that id
        // first.
        String id = realm.where(com.welravia.mainapp.contentcreator.model.BlAnnouncement.class).equalTo("id", "91").findFirst().getLocalId();
        realm.close();
        home.openAnnouncementDetails(id);
        settle();
        WebView web = fragment(home, AnnouncementDetailsFragment.class).requireView().findViewById(R.id.webView);
        // The page is loaded as HTML data with a base URL and not by URL, so the loaded data is
        // what gets checked.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<b>Tuesday</b>"));
    }

    /** After a sync Home shows the dashboard and a bottom bar with the amenities item, which switches the screen; Home switches back. */
    @Test
    public void homeShellBottomBarSwitchesScreens() throws Exception {
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(new java.util.Date());
        signInAndSync(SyncAmenitiesV2Worker.class);
        HomeActivity home = home();
        android.view.View bar = home.findViewById(R.id.bottomNavigationView);
        assertNotNull(fragment(home, com.welravia.mainapp.home.view.viewcontrollers.fragments.DashboardFragment.class));
        // Taps the bar item with this label.
        tap(bar, "Amenities");
        assertNotNull(fragment(home, com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityTabsFragment.class));
        tap(bar, "Home");
        // Switching back has to show the dashboard again, not just leave it attached.
        assertTrue(fragment(home, com.welravia.mainapp.home.view.viewcontrollers.fragments.DashboardFragment.class).isVisible());
    }

    /** The dashboard lists the building, announcements, upcoming events and modules; a module row opens its screen. */
    @Test
    public void dashboardRowsAndModuleRouting() throws Exception {
        signInAndSync(SyncCalendarWorker.class, SyncEventLogsWorker.class, SyncContentCreatorAnnouncementsWorker.class);
        HomeActivity home = home();
        android.view.View list = home.findViewById(R.id.recyclerView);
        // Checks texts from the seeded data for the building, the occupant and unit, an
        // announcement and an event.
        assertNotNull(find(list, "Harbor View Residences"));
        assertNotNull(find(list, "Ben Ortiz, Unit 402"));
        assertNotNull(find(list, "The pool opens for the season this weekend."));
        assertNotNull(find(list, "Rooftop movie night"));
        // A module row with the Deliveries label opens the deliveries fragment.
        tap(list, "Deliveries");
        assertNotNull(fragment(home, EventLogsFragment.class));
    }

    /** Refresh syncs the building again; the dashboard then lists each of its modules once. */
    @Test
    public void refreshListsEachModuleOnce() throws Exception {
        signInAndSync();
        HomeActivity home = home();
        // Without the reset, the wait below could be satisfied by the first sync's SUCCESS and not
        // by this refresh.
        com.welravia.mainapp.core.model.SyncManager.INSTANCE.resetStatus();
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        waitFor(() -> com.welravia.mainapp.core.model.SyncManager.INSTANCE.getStatus() == com.welravia.mainapp.core.model.SyncStatus.SUCCESS);
        settle();
        com.welravia.mainapp.home.view.adapters.DashboardAdapter dashboard =
                (com.welravia.mainapp.home.view.adapters.DashboardAdapter) ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter();
        List<String> modules = new java.util.ArrayList<>();
        // Only ModuleItem entries are collected; the other dashboard rows are skipped.
        for (int i = 0; i < dashboard.getItemCount(); i++)
            if (dashboard.getItem(i) instanceof app.dashboard.ModuleItem) modules.add(((app.dashboard.ModuleItem) dashboard.getItem(i)).getModule().getName());
        assertTrue(modules.toString(), modules.contains("Repair Requests"));
        // The set is as large as the list only if no module name appears twice.
        assertEquals(modules.toString(), new java.util.HashSet<>(modules).size(), modules.size());
    }

    /** The "+" menu lists the quick actions (no open door for an access provider the app does not support); "Reserve an amenity" opens the amenity tabs, "Submit a repair request" the repair form. */
    @Test
    public void quickActionMenu() throws Exception {
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(new java.util.Date());
        // The server's provider record, changed in place so the sync stores a provider the app
        // does not support.
        JsonObject provider = TestServer.start().state.one("accessControlProviders", "1001", null);
        provider.addProperty("CurrentProviderId", 2); // OpenPath
        try {
            signInAndSync(SyncAmenitiesV2Worker.class, SyncAccessControlProviderWorker.class);
        } finally {
            // Put back as soon as the sync has read it, so later tests see the seeded provider.
            provider.addProperty("CurrentProviderId", 1);
        }
        HomeActivity home = home();
        // Opens the "+" menu from the bottom bar.
        fab(home.findViewById(R.id.bottomNavigationView)).performClick();
        settle();
        // find returns null when no entry has this text, so the open door action must be missing.
        assertEquals(null, find(home.findViewById(R.id.menuList), home.getString(R.string.open_door)));
        tap(home.findViewById(R.id.menuList), "Reserve an amenity");
        settle();
        assertNotNull(fragment(home, com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AmenityTabsFragment.class));
        // The menu is opened again before the second action is chosen.
        fab(home.findViewById(R.id.bottomNavigationView)).performClick();
        settle();
        tap(home.findViewById(R.id.menuList), "Submit a repair request");
        settle();
        // The repair form is its own activity, unlike the amenity tabs, which open as a fragment
        // inside Home.
        assertEquals(com.welravia.mainapp.requests.view.viewcontrollers.activities.RepairRequestFormActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }

    /** An occupant of a management unit signing in is offered a newer store version in the update dialog. */
    @Test
    public void optionalUpdateOfferedToManagement() throws Exception {
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(new java.util.Date());
        JsonObject version = TestServer.start().state.list("appVersions").get(0).getAsJsonObject();
        JsonObject office = TestServer.start().state.one("units", "1001", "5003");
        // 700 is above this build's 673, so the store version counts as newer.
        version.addProperty("VersionCode", 700);
        version.addProperty("Version", "7.0.0");
        try {
            office.addProperty("IsManagementUnit", true);
            signInAndSync();
            HomeActivity home = home();
            Class<com.welravia.mainapp.home.view.viewcontrollers.fragments.UpdateAvailableDialogFragment> dialog =
                    com.welravia.mainapp.home.view.viewcontrollers.fragments.UpdateAvailableDialogFragment.class;
            // The dialog is shown asynchronously after sign-in, so this waits for it.
            waitFor(() -> fragment(home, dialog) != null);
            androidx.fragment.app.DialogFragment offer = fragment(home, dialog);
            assertNotNull("no update offered", offer);
            // The text is built from the same string resource with the edited version name and its
            // notes.
            assertNotNull(find(offer.requireDialog().getWindow().getDecorView(), home.getString(R.string.update_available, "7.0.0", "Bug fixes and faster sync.")));
        } finally {
            // All three edits are undone for later tests.
            office.addProperty("IsManagementUnit", false);
            version.addProperty("VersionCode", 673);
            version.addProperty("Version", "6.7.3");
        }
    }

    /** An occupant of two buildings taps the dashboard's building card and is taken to building selection; the card read the unsynced count once, so a request saved afterwards asks nothing. */
    @Test
    public void buildingCardSwitchesUnit() throws Exception {
        // An account with two buildings, unlike the default single-building one.
        signInAndSync("resident", "Resident#1");
        HomeActivity home = home();
        android.view.View list = home.findViewById(R.id.recyclerView);
        android.view.View card = list.findViewById(R.id.textView_buildingName);
        while (card.getParent() != list) card = (android.view.View) card.getParent();
        // The loop above walks up to the card, the direct child of the list, so the click lands on
        // the card itself.
        card.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(com.welravia.mainapp.login.view.viewcontrollers.activities.BuildingSelectionActivity.class.getName(), next[0].getComponent().getClassName());
        // A request flagged dirty, saved after the card was tapped, counts as unsynced work.
        com.welravia.mainapp.requests.model.ServiceRequest unsent = new com.welravia.mainapp.requests.model.ServiceRequest();
        unsent.setDirty(true);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(unsent));
        realm.close();
        settle();
        // Checks that no confirmation dialog about the unsynced work has appeared.
        assertEquals("a later unsynced count asked again", null, fragment(home, com.welravia.mainapp.core.view.viewcontrollers.fragments.ConfirmationDialogFragment.class));
    }

    /** An event the server lists first with no start yet leaves the dashboard's upcoming events showing the dated ones. */
    @Test
    public void dashboardShowsEventsBesideAnUndatedOne() throws Exception {
        com.google.gson.JsonArray events = TestServer.start().state.list("oldCalendarEvents");
        // A deep copy, so removing StartDate does not change the event it was copied from.
        JsonObject undated = events.get(0).getAsJsonObject().deepCopy();
        undated.addProperty("Id", "39");
        undated.addProperty("Subject", "Date to be announced");
        undated.getAsJsonArray("Occurrences").get(0).getAsJsonObject().remove("StartDate");
        // Gson's asList is a view backed by the array, so adding at index 0 makes the undated
        // event the first one the server lists.
        events.asList().add(0, undated);
        try {
            signInAndSync(SyncCalendarWorker.class);
        } finally {
            // Removing index 0 takes out the added event and leaves the seeded list as it was.
            events.remove(0);
        }
        HomeActivity home = home();
        assertNotNull(find(home.findViewById(R.id.recyclerView), "Rooftop movie night"));
    }

    /** A building added to the user's account while Home is open turns the building card, after a refresh, into the way to switch buildings. */
    @Test
    public void buildingCardOffersSwitchOnceASecondBuildingIsAdded() throws Exception {
        signInAndSync();
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // With a single building, the card shows no chevron.
        assertFalse(list.findViewById(com.welravia.mainapp.ViewIds.chevron).isShown());
        com.google.gson.JsonArray memberships = TestServer.start().state.account("single").getAsJsonArray("memberships");
        // Copies the existing membership and points it at another building.
        JsonObject park = memberships.get(0).getAsJsonObject().deepCopy();
        park.addProperty("building", "1002");
        park.addProperty("LoginId", "park-1002");
        memberships.add(park);
        try {
            // Runs the login worker so the app picks up the account's new membership.
            run(com.welravia.mainapp.core.model.workers.LoginWorker.class);
            // Reset so the wait below is met by this refresh's sync and not by the earlier one.
            com.welravia.mainapp.core.model.SyncManager.INSTANCE.resetStatus();
            shadowOf(home).clickMenuItem(R.id.action_refresh);
            waitFor(() -> com.welravia.mainapp.core.model.SyncManager.INSTANCE.getStatus() == com.welravia.mainapp.core.model.SyncStatus.SUCCESS);
            settle();
        } finally {
            // Removes the same object that was added, so the account has one membership again.
            memberships.remove(park);
        }
        // After the refresh the card shows a chevron, the sign that it now switches buildings.
        assertTrue("no chevron on the building card", list.findViewById(com.welravia.mainapp.ViewIds.chevron).isShown());
    }
}
