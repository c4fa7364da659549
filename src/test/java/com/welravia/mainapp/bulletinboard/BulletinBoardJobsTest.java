package com.welravia.mainapp.bulletinboard;

import static com.welravia.mainapp.bulletinboard.AreaC.count;
import static com.welravia.mainapp.bulletinboard.AreaC.run;
import static com.welravia.mainapp.bulletinboard.AreaC.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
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
}
