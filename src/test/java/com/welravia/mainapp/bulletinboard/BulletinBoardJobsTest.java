/*
 * Tests the bulletin board through the app's screens, repository and background workers against
 * the stub server. Before each test, SignInSteps signs in and runs the bulletin board sync, and
 * after each test it signs out, so every test starts from freshly synced data. Tests add data or
 * change server state through the shared State and read the results back with SignInSteps.onServer
 * or State.find. Since workers and presenters run in the background, assertions wait with waitFor
 * or settle instead of checking at once.
 */
package com.welravia.mainapp.bulletinboard;

import static com.welravia.mainapp.bulletinboard.SignInSteps.count;
import static com.welravia.mainapp.bulletinboard.SignInSteps.run;
import static com.welravia.mainapp.bulletinboard.SignInSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.work.WorkInfo;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities.BulletinBoardPostingCommentsActivity;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities.NewCommentActivity;
import static com.welravia.mainapp.bulletinboard.SignInSteps.postingId;
import static com.welravia.mainapp.bulletinboard.SignInSteps.tapInRow;
import stubserver.State;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardListing;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities.BulletinBoardPostingActivity;
import com.welravia.src.R;
import io.realm.Realm;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.welravia.mainapp.bulletinboard.SignInSteps.find;
import static com.welravia.mainapp.bulletinboard.SignInSteps.tap;
import static com.welravia.mainapp.bulletinboard.SignInSteps.type;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.core.model.workers.SyncBulletinBoardWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bulletin board jobs through the app's screens, repository and workers against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class BulletinBoardJobsTest {

    /**
     * The server is started once for the whole class; the later TestServer.start() calls in the
     * tests are only used to reach its state.
     */
    @BeforeClass
    public static void server() {
        com.welravia.mainapp.TestServer.start();
    }

    /**
     * Signing out after each test keeps one test's session from carrying into the next.
     */
    @After
    public void signOut() {
        SignInSteps.signOut();
    }

    /**
     * Each test starts with the board's types, categories and postings synced.
     */
    @Before
    public void signInAndSync() {
        SignInSteps.signInAndSync(SyncBulletinBoardWorker.Companion.buildRequest());
    }

    /** The list shows the building's non-expired postings. */
    @Test
    public void boardListsThePostings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the board on Home, and shows() then waits for the posting's subject to appear.
        home.openBulletinBoard(null);
        SignInSteps.shows(home, "Sofa, free to collect");
    }

    /** A staff-only type with no postings is left out of the board's types; once a posting in it is downloaded, the open board shows the type. */
    @Test
    public void typeShowsOnceItsCategoryGetsAPosting() {
        State st = TestServer.start().state;
        // The type and its category are added under the same "1001" key that the postings lookups
        // use.
        st.add("bulletinBoardCategoryTypes", State.obj("Id", "18", "Name", "Staff notices", "GroupName", "Staff notices", "IsActive", true, "SortOrder", 3), "1001", null);
        st.add("bulletinBoardCategories", State.obj("Id", "13", "TypeId", "18", "Name", "Building news", "AllowPhotos", 0, "DefaultPostDays", 7,
                "MaximumPostDays", 30, "PostPermission", 1, "IsThreaded", false, "RequiresApproval", false), "1001", null);
        // The sync must succeed even though the new category has no postings yet.
        assertEquals(WorkInfo.State.SUCCEEDED, run(SyncBulletinBoardWorker.Companion.buildRequest()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openBulletinBoard(null);
        SignInSteps.shows(home, "Sofa, free to collect");
        // The type is not shown while its category has no postings.
        assertTrue(find(home, "Staff notices") == null);
        long now = System.currentTimeMillis();
        String id = State.guid();
        // Posted one hour ago (now − 3,600,000 ms) and expiring in one day (now + 86,400,000 ms),
        // so the posting counts as current.
        st.add("postings", State.obj("Id", id, "Guid", id, "CategoryId", "13", "Subject", "Water off on Friday", "Text", "From 9 to 11.", "PosterName", "Maria Chen",
                "PostDate", State.msDate(now - 3600000), "ExpireDate", State.msDate(now + 86400000), "IsApproved", true, "IsDeleted", false, "Photos", State.arr()), "1001", null);
        // Run while Home is open, so the board has to update from the stored data without being
        // reopened.
        assertEquals(WorkInfo.State.SUCCEEDED, run(SyncBulletinBoardWorker.Companion.buildRequest()));
        SignInSteps.shows(home, "Water off on Friday");
        // The type appears later than the posting, so the test polls for it.
        waitFor("the Staff notices type", () -> find(home, "Staff notices") != null);
    }

    /** A new posting (type, category that allows photos, details, a photo from the gallery); a bad e-mail is refused first; the worker posts it. */
    @Test
    public void newPostingIsValidatedSavedAndUploaded() throws java.io.IOException {
        // A null posting id and false open the form for a new posting.
        BulletinBoardPostingActivity a = Robolectric.buildActivity(BulletinBoardPostingActivity.class,
                BulletinBoardPostingActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        tap(a, "Marketplace");
        tap(a, "For Sale");
        // The detail fields only exist once a category is chosen, so typing waits for them.
        waitFor(() -> a.findViewById(R.id.postingTitle) != null);
        type(a, R.id.postingTitle, "Lamp");
        type(a, R.id.postingSubjectPrice, "15");
        type(a, R.id.postingSubjectDescription, "Desk lamp, works.");
        type(a, R.id.postingReplyEmail, "not-an-email");
        type(a, R.id.postedBy, "Sam");
        SignInSteps.addPhotoFromGallery(a, "Add photo");
        // The first save has an invalid e-mail, so it must show the error and leave the form open.
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        SignInSteps.shows(a, a.getString(R.string.error_invalid_email));
        assertFalse(a.isFinishing());
        // The error dialog is closed before the e-mail is fixed.
        tap(a, "OK");
        type(a, R.id.postingReplyEmail, "sam@example.com");
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        waitFor("not saved", a::isFinishing);
        // The form closes with RESULT_OK once the posting is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The posting is found on the server by its subject, which shows that the upload worker
        // has sent it.
        JsonObject posted = SignInSteps.onServer("postings", "Subject", "Lamp");
        assertEquals("sam@example.com", posted.get("ReplyEmail").getAsString());
        // A non-null ImageUrl on the first photo shows that the gallery photo was uploaded with
        // the posting.
        assertTrue("no photo stored", State.str(posted.getAsJsonArray("Photos").get(0).getAsJsonObject(), "ImageUrl") != null);
    }

    /** Editing only the price of one's posting that has a server photo (its edit screen opened as the list's Edit opens it): the server's posting keeps that photo. */
    @Test
    public void priceEditKeepsTheServerPhoto() {
        // The posting id is looked up by subject, and the form opens on that posting as the list's
        // Edit opens it.
        BulletinBoardPostingActivity a = Robolectric.buildActivity(BulletinBoardPostingActivity.class,
                BulletinBoardPostingActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), postingId("Bike for sale"), false)).setup().get();
        // "120" is the stored price; waiting for it means the form has loaded the posting before
        // the price is changed.
        waitFor("the posting's price", () -> find(a, "120") != null);
        type(a, R.id.postingSubjectPrice, "95");
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        waitFor("the edit screen to close", a::isFinishing);
        // The edited posting is found by its new price; if it had lost its photos, get(0) would
        // throw.
        JsonObject photo = SignInSteps.onServer("postings", "Price", "95").getAsJsonArray("Photos").get(0).getAsJsonObject();
        assertTrue("photo lost: " + photo, String.valueOf(State.str(photo, "ImageUrl")).endsWith("images/bike.png"));
    }

    /** Deleting one's posting asks first, then the posting leaves the list and expires on the server. */
    @Test
    public void deletedPostingLeavesTheBoard() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openBulletinBoard(null);
        tapInRow(home, "Bike for sale", "Delete");
        SignInSteps.shows(home, home.getString(R.string.marketplace_form_delete_confirmation_text));
        // A tap that came before the dialog had loaded its posting could not delete it.
        com.welravia.mainapp.Waits.settle(); // the dialog's presenter loads the posting first
        tap(home, home.getString(R.string.marketplace_form_delete_confirmation_ok));
        waitFor("still listed", () -> find(home, "Bike for sale") == null);
        JsonObject bike = TestServer.start().state.find("postings", "1001", "Subject", "Bike for sale");
        // The posting object is read from the live state, so the poll sees its ExpireDate being
        // moved into the past.
        waitFor("not expired on the server", () -> State.time(bike.get("ExpireDate")) < System.currentTimeMillis());
    }

    /** With the board's categories downloaded, Home's quick-add menu offers a new posting, which opens the posting form. */
    @Test
    public void quickAddMenuOffersANewPosting() {
        // Records a sync time of now before Home is built.
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(new java.util.Date());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.view.ViewGroup bar = home.findViewById(R.id.bottomNavigationView);
        // The first child of the bottom bar becomes the quick-add button only after Home's setup
        // has finished.
        waitFor("no quick-add button", () -> bar.getChildAt(0) instanceof com.google.android.material.floatingactionbutton.FloatingActionButton);
        bar.getChildAt(0).performClick();
        // Idling the main looper for a second lets the menu's animation finish so its items can be
        // tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the menu opens with a short animation
        tap(home, home.getString(R.string.add_a_bulletin_board_post));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the menu closes with short animations first
        com.welravia.mainapp.Waits.settle();
        java.util.List<String> started = new java.util.ArrayList<>();
        // Takes every activity Home has started for a result; the loop stops when
        // getNextStartedActivityForResult returns null.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(home).getNextStartedActivityForResult()) != null; ) started.add(r.intent.getComponent().getClassName());
        assertTrue("started " + started, started.contains(BulletinBoardPostingActivity.class.getName()));
    }

    /** A posting's comments, a new comment (an empty one is refused first) that reaches the server. */
    @Test
    public void commentsListAndNewComment() {
        BulletinBoardPostingCommentsActivity comments = Robolectric.buildActivity(BulletinBoardPostingCommentsActivity.class,
                BulletinBoardPostingCommentsActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), postingId("Sofa, free to collect"))).setup().get();
        tap(comments, "Anyone need a hand");
        // The comment screen is saved empty first and must show the missing-comment message; the
        // text is then typed and saved.
        SignInSteps.addText(comments, NewCommentActivity.class, R.id.commentText, R.string.bulletin_board_field_comment_missing, "I can help carry it.");
        // Looks up the new comment on the server by its text.
        SignInSteps.onServer("bulletinBoardComments", "Text", "I can help carry it.");
    }
}
