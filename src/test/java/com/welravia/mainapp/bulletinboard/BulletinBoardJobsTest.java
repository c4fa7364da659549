package com.welravia.mainapp.bulletinboard;

import static com.welravia.mainapp.bulletinboard.AreaC.count;
import static com.welravia.mainapp.bulletinboard.AreaC.run;
import static com.welravia.mainapp.bulletinboard.AreaC.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.welravia.mainapp.bulletinboard.model.BulletinBoardListing;
import com.welravia.mainapp.bulletinboard.view.viewcontrollers.activities.BulletinBoardPostingActivity;
import com.welravia.src.R;
import io.realm.Realm;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.welravia.mainapp.bulletinboard.AreaC.find;
import static com.welravia.mainapp.bulletinboard.AreaC.tap;
import static com.welravia.mainapp.bulletinboard.AreaC.type;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.core.model.workers.SyncBulletinBoardWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bulletin board jobs (map C-J1 to C-J7) through the app's screens, repository and workers against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class BulletinBoardJobsTest {

    @BeforeClass
    public static void server() {
        com.welravia.mainapp.TestServer.start();
    }

    @Before
    public void signInAndSync() {
        AreaC.signInAndSync(SyncBulletinBoardWorker.Companion.buildRequest());
    }

    /** J1: the list shows the building's non-expired postings. */
    @Test
    public void boardListsThePostings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openBulletinBoard(null);
        assertTrue("no postings shown", waitFor(() -> count(home, ViewIds.POSTINGS_LIST) >= 2));
    }

    /** J2 + J6: a new posting (type, category, details); a bad e-mail is refused first; the worker posts it. */
    @Test
    public void newPostingIsValidatedSavedAndUploaded() {
        BulletinBoardPostingActivity a = Robolectric.buildActivity(BulletinBoardPostingActivity.class,
                BulletinBoardPostingActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        tap(a, "Marketplace");
        tap(a, "For Sale");
        waitFor(() -> a.findViewById(R.id.postingTitle) != null);
        type(a, R.id.postingTitle, "Lamp");
        type(a, R.id.postingSubjectPrice, "15");
        type(a, R.id.postingSubjectDescription, "Desk lamp, works.");
        type(a, R.id.postingReplyEmail, "not-an-email");
        type(a, R.id.postedBy, "Sam");
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        assertTrue("no validation message", waitFor(() -> find(a, a.getString(R.string.error_invalid_email)) != null));
        assertFalse(a.isFinishing());
        tap(a, "OK");
        type(a, R.id.postingReplyEmail, "sam@example.com");
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        assertTrue("not saved", waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(AreaC.syncIdle());
        Realm realm = Realm.getDefaultInstance();
        BulletinBoardListing saved = realm.where(BulletinBoardListing.class).equalTo("subjectValue", "Lamp").findFirst();
        assertEquals("sam@example.com", saved.getReplyEmailValue());
        assertFalse("not uploaded", saved.isSyncPending());
        realm.close();
    }
}
