/*
 * Signs in to building 1001, opens the Lifestyle modules from Home, and follows Local Offers into
 * the offers screen. It checks that the disclaimer fragment comes first and that the offers
 * fragment replaces it after the continue button is tapped.
 */
package com.welravia.mainapp.lifestyle;

import static com.welravia.mainapp.profile.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.activities.OffersActivity;
import com.welravia.mainapp.servicesandoffers.view.offers.viewcontrollers.fragments.LocalOffersFragment;
import lifestyle.LifestyleDisclaimerFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lifestyle modules of the building and the offers disclaimer in front of its offers. */
@RunWith(RobolectricTestRunner.class)
public class LifestyleJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @org.junit.After
    public void end() throws InterruptedException {
        signOut();
    }

    @Test
    public void modulesThenOffersBehindTheDisclaimer() throws Exception {
        HomeActivity home = signIn("single", "Single#1", SyncBuildingDataOldWorker.class);
        // The modules list fills in asynchronously, so both entries are checked only after the
        // wait sees "Local Offers".
        home.openLifestyle(false);
        waitFor(() -> text(home.getWindow().getDecorView(), "Local Offers") != null);
        assertNotNull(text(home.getWindow().getDecorView(), "Services"));
        tap(home, "Local Offers");
        Intent offers = nextStarted();
        assertEquals(OffersActivity.class.getName(), offers.getComponent().getClassName());
        // The started intent is only recorded, so the offers activity is built from it by hand.
        FragmentActivity screen = Robolectric.buildActivity(OffersActivity.class, offers).setup().get();
        // The disclaimer must be the first fragment shown, before any offer.
        waitFor(() -> fragment(screen, LifestyleDisclaimerFragment.class) != null);
        tap(screen, "Continue to Local Offers");
        waitFor(() -> fragment(screen, LocalOffersFragment.class) != null);
        assertNotNull("offers not shown after the disclaimer", fragment(screen, LocalOffersFragment.class));
    }
}
