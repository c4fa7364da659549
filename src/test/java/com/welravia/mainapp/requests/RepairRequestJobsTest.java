/*
 * Robolectric tests cover the repair request screens, from the list and form to the activity log,
 * against a stub server started once for the class. Before each test, SignInSteps signs in and
 * syncs the building, which brings the seeded requests into the default Realm. After each test it
 * signs out. Requests are found locally by their description through requestId. What the app sent
 * is then checked on the server with SignInSteps.onServer, or through the Realm rows and a
 * worker's result.
 */
package com.welravia.mainapp.requests;

import static com.welravia.mainapp.bulletinboard.SignInSteps.find;
import static com.welravia.mainapp.bulletinboard.SignInSteps.tap;
import static com.welravia.mainapp.bulletinboard.SignInSteps.type;
import static com.welravia.mainapp.bulletinboard.SignInSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.work.WorkInfo;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.bulletinboard.SignInSteps;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.requests.model.ServiceRequest;
import com.welravia.mainapp.requests.view.viewcontrollers.activities.NewActivityLogActivity;
import com.welravia.mainapp.requests.view.viewcontrollers.activities.RepairRequestActivityLogActivity;
import com.welravia.mainapp.requests.view.viewcontrollers.activities.RepairRequestFormActivity;
import com.welravia.src.R;
import io.realm.Realm;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Repair request jobs through the app's screens, repository and workers against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class RepairRequestJobsTest {

    /**
     * The stub server starts once, before the first test of the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void signOut() {
        // Signing out after each test keeps one test's session and data from reaching the next.
        SignInSteps.signOut();
    }

    @Before
    public void signInAndSync() {
        SignInSteps.signInAndSync(); // the building download brings the requests, their categories and actions
    }

    /**
     * Returns the local id of the first ServiceRequest whose description matches exactly. With no
     * match, findFirst() gives null and getLocalId() throws.
     */
    private static String requestId(String description) {
        // Try-with-resources closes this Realm instance after the lookup, so no instance stays
        // open on this thread.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(ServiceRequest.class).equalTo("description", description).findFirst().getLocalId();
        }
    }

    /** The list shows the user's open requests. */
    @Test
    public void requestListShowsOpenRequests() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The list is opened with a null argument.
        home.openRepairRequests(null);
        // Waits until the row carrying this text is shown.
        SignInSteps.shows(home, "d0000000-0000-4000-8000-000000000002");
        SignInSteps.tapInRow(home, "d0000000-0000-4000-8000-000000000002", "Activity log");
        // The tap must have started the activity log screen.
        assertEquals(RepairRequestActivityLogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new request (category, form, a photo from the gallery; a missing description is refused first), confirmed and uploaded; OK leaves the confirmation. */
    @Test
    public void newRequestIsValidatedConfirmedAndUploaded() throws java.io.IOException {
        // A null request id opens the form for a new request.
        RepairRequestFormActivity a = Robolectric.buildActivity(RepairRequestFormActivity.class,
                RepairRequestFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        // Picking the category comes first, and leads on to the form.
        tap(a, "Plumbing");
        SignInSteps.shows(a, a.getString(R.string.maint_request_title_new));
        // Saving with no description must be refused with the validation message, and the
        // dismissal comes before anything is filled in.
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        SignInSteps.shows(a, a.getString(R.string.maint_request_val_desc));
        tap(a, "OK");
        type(a, R.id.requestDescription, "Bathroom tap leaks.");
        // The urgency chosen here is the one checked on the server below.
        tap(a, "High");
        SignInSteps.addPhotoFromGallery(a, "Add photo");
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        // The confirmation appears only once the save has gone through.
        SignInSteps.shows(a, a.getString(R.string.maint_request_confirmation_text));
        com.google.gson.JsonObject sent = SignInSteps.onServer("maintenanceRequests", "Description", "Bathroom tap leaks.");
        // The "High" urgency is expected on the server as UrgencyName 1.
        assertEquals(1, sent.get("UrgencyName").getAsInt());
        // The gallery photo is expected as the first attachment, with an ImageUrl set.
        assertNotNull("no photo stored", stubserver.State.str(sent.getAsJsonArray("Attachments").get(0).getAsJsonObject(), "ImageUrl"));
        a.findViewById(R.id.confirmationButton).performClick();
        // The message is shown only when the confirmation button does not finish the activity.
        assertTrue("the confirmation stays", a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Two requests sent before a sync: the synced copy takes over each sent row (one row a request, its localId kept, the server's Id). */
    @Test
    public void sentRequestsAreTakenOverBySync() {
        // Each description picks out its request, both locally and on the server.
        String[] texts = {"Balcony door sticks.", "Shower drain is slow."};
        String[] localIds = new String[texts.length];
        // Each request gets its own new form activity, so two separate requests are created.
        for (int i = 0; i < texts.length; i++) {
            RepairRequestFormActivity a = Robolectric.buildActivity(RepairRequestFormActivity.class,
                    RepairRequestFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
            tap(a, "Plumbing");
            type(a, R.id.requestDescription, texts[i]);
            shadowOf(a).clickMenuItem(R.id.menu_item_save);
            SignInSteps.shows(a, a.getString(R.string.maint_request_confirmation_text));
            // The local id is read right after the save, before any sync can change the row.
            localIds[i] = requestId(texts[i]);
        }
        // Waits until both rows exist locally with isSynced still false, so the sync below meets
        // both sent copies.
        waitFor("both requests sent", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(ServiceRequest.class).in("description", texts).equalTo("isSynced", false).count() == texts.length;
            }
        });
        // The building sync runs to completion here, and its work must end SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, SignInSteps.run(SyncBuildingDataOldWorker.Companion.buildRequest()));
        for (int i = 0; i < texts.length; i++) {
            String id = stubserver.State.str(SignInSteps.onServer("maintenanceRequests", "Description", texts[i]), "Id");
            try (Realm realm = Realm.getDefaultInstance()) {
                java.util.List<ServiceRequest> rows = realm.where(ServiceRequest.class).equalTo("description", texts[i]).findAll();
                // Exactly one row per description means the synced copy replaced the sent row
                // rather than adding a second one.
                assertEquals("rows of " + texts[i], 1, rows.size());
                assertEquals(localIds[i], rows.get(0).getLocalId());
                // The remaining row keeps its local id and takes the server's Id as its remote id.
                assertEquals(id, rows.get(0).getRemoteId());
            }
        }
    }

    /** Editing a request (its status picker opens) saves it and the update reaches the server. */
    @Test
    public void editedRequestIsUploaded() {
        RepairRequestFormActivity a = Robolectric.buildActivity(RepairRequestFormActivity.class,
                RepairRequestFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), requestId("Hall light flickers."), false)).setup().get();
        SignInSteps.shows(a, "Hall light flickers.");
        tap(a, "Change status");
        SignInSteps.shows(a, a.getString(R.string.maint_request_choose_status));
        // Popping the back stack closes the status picker without choosing a status, so only the
        // phone number changes.
        a.getSupportFragmentManager().popBackStackImmediate();
        type(a, R.id.phone, "617-555-0999");
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        // Saving finishes the activity asynchronously, so the test waits for it.
        waitFor("not saved", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The new phone number is looked up on the server.
        SignInSteps.onServer("maintenanceRequests", "PhoneNumber", "617-555-0999");
    }

    /** Each status label has its own status's colour: a request put on hold beside a new open one. */
    @Test
    public void statusLabelsKeepTheirOwnColours() {
        RepairRequestFormActivity a = Robolectric.buildActivity(RepairRequestFormActivity.class,
                RepairRequestFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        tap(a, "Plumbing");
        type(a, R.id.requestDescription, "Door bell is silent.");
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        // The new request's confirmation means it was saved, so the list shows it as open.
        SignInSteps.shows(a, a.getString(R.string.maint_request_confirmation_text));
        RepairRequestFormActivity e = Robolectric.buildActivity(RepairRequestFormActivity.class,
                RepairRequestFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), requestId("Hall light flickers."), false)).setup().get();
        tap(e, "Change status");
        // The seeded request is moved to "On hold", so the list has two different statuses side by
        // side.
        tap(e, "On hold");
        shadowOf(e).clickMenuItem(R.id.menu_item_save);
        waitFor("not saved", e::isFinishing);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openRepairRequests(null);
        SignInSteps.shows(home, "on hold");
        SignInSteps.shows(home, "open");
        // Each label's background colour is compared with the colour resource for its own status.
        assertEquals(home.getColor(R.color.request_status_onHold), statusColor(home, "on hold"));
        assertEquals(home.getColor(R.color.request_status_open), statusColor(home, "open"));
    }

    /**
     * Reads the colour of the label with this text. It assumes the background is a
     * GradientDrawable, and takes its colour list's default colour.
     */
    private static int statusColor(Activity a, String status) {
        return ((android.graphics.drawable.GradientDrawable) find(a, status).getBackground()).getColor().getDefaultColor();
    }

    /** A request's activity log and a new comment on it (an empty one is refused first); the open log shows the comment. */
    @Test
    public void activityLogAndNewComment() {
        String id = requestId("Hall light flickers.");
        // The log opens for the seeded request, whose entry is checked next.
        RepairRequestActivityLogActivity log = Robolectric.buildActivity(RepairRequestActivityLogActivity.class,
                RepairRequestActivityLogActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        SignInSteps.shows(log, "Electrician booked for Friday.");
        // addText first tries an empty comment and expects the error text, then adds this comment
        // through NewActivityLogActivity.
        SignInSteps.addText(log, NewActivityLogActivity.class, R.id.commentText, R.string.action_no_comment_error, "Friday morning suits me.");
        SignInSteps.shows(log, "Friday morning suits me.");
        // The comment is sent to the server as a maintenanceRequestActions record with this text
        // in its Notes.
        SignInSteps.onServer("maintenanceRequestActions", "Notes", "Friday morning suits me.");
    }
}
