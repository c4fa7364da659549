/*
 * Robolectric tests that drive the app's activities against a stub HTTP server, which is started
 * once for the class and kept in a static field. They cover web pages, switching environments in
 * developer settings, shake feedback, ending a session, cancelling a sync, refreshing a token, the
 * repair waiver, a failed password reset, the image viewer and a cancelled file chooser. Some
 * tests change the server's state (revoking or expiring tokens). The shared process-wide objects
 * (SyncManager, SyncPreferences, DevSettingsStore, BLClient) carry over between tests, which is
 * why signInToHome resets the sync status and time first. nextStarted and dialogOf are how each
 * test sees which screen or dialog came next.
 */
package com.welravia.mainapp.core;

import static com.welravia.mainapp.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.welravia.authorization.oauth.OAuthManager;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.betaflag.model.BetaFlagsStore;
import com.welravia.mainapp.core.view.viewcontrollers.activities.DescriptionViewerActivity;
import com.welravia.mainapp.core.view.viewcontrollers.activities.ImageViewerActivity;
import com.welravia.mainapp.core.view.viewcontrollers.fragments.FeedbackDialogFragment;
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment;
import com.welravia.mainapp.devsettings.viewcontrollers.DeveloperSettingsActivity;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import com.welravia.mainapp.network.BLClient;
import com.welravia.mainapp.network.Environment;
import com.welravia.mainapp.webview.view.viewcontrollers.activities.WebViewActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import settings.DevSettingsStore;
import stubserver.StubServer;
import android.net.Uri;
import android.widget.CheckBox;
import com.welravia.mainapp.bulletinboard.SignInSteps;
import com.welravia.mainapp.login.view.viewcontrollers.activities.ResetPasswordActivity;
import com.welravia.mainapp.requests.view.viewcontrollers.activities.RepairRequestFormActivity;
import com.welravia.src.R;

/** The core jobs around the screens (web pages, developer settings, shake feedback, HTTP auth, session end) against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Shared by every test; tests read its url() and change its state to make the server refuse or
     * expire tokens.
     */
    private static StubServer server;

    /**
     * Runs once before any test, so all tests use one server and one base URL.
     */
    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call consumes
     * one started activity and returns null when none is queued; polling loops rely on this.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in through Login and returns the started Home (one building). */
    private static HomeActivity signInToHome() throws InterruptedException {
        // A new process has synced never (the sync status and time live in process-wide objects).
        com.welravia.mainapp.core.model.SyncManager.INSTANCE.resetStatus();
        // Together with resetStatus, this stops a sign-in in one test from seeing the sync result
        // left by an earlier test.
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(null);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText("single");
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText("Single#1");
        login.findViewById(ViewIds.loginButton).performClick();
        // A one-element array lets the lambda below store the intent it saw, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // Sign-in finishes asynchronously, so this polls until some activity is started; that
        // first intent is the one used to build Home.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /**
     * Returns the first fragment of the given type held directly by the activity's support
     * fragment manager, or null; child fragments are not searched.
     */
    private static <T> T dialogOf(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void webPageOpensItsUrl() {
        String url = server.url() + "v2/global/mobileapp/Offer.aspx";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.Companion.createIntent(app(), url, "Offer")).setup().get();
        // Idling the main looper runs the posted work, including the load, before the shadow is
        // asked for the last loaded URL.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(com.welravia.src.R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void developerSettingsSwitchTheEnvironment() throws Exception {
        DeveloperSettingsActivity dev = Robolectric.buildActivity(DeveloperSettingsActivity.class).setup().get();
        RecyclerView list = dev.findViewById(ViewIds.recyclerView);
        // The rows are bound asynchronously, so this waits until the mock switch row exists before
        // reading it.
        waitFor(() -> dev.findViewById(ViewIds.toggleSwitch) != null);
        android.widget.Switch mock = dev.findViewById(ViewIds.toggleSwitch);
        assertTrue("opens in mock mode", mock.isChecked());
        mock.setChecked(false);
        // Turning mock mode off makes the list show the environments; more than two items means
        // the environment rows have arrived.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        View vqa = null;
        // Each position is scrolled into view and the looper idled first, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the loop
        // ends at the first VQA name.
        for (int i = 0; i < list.getAdapter().getItemCount() && vqa == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(ViewIds.environmentName);
            if (name != null && name.getText().toString().equals(Environment.VQA.getEnv())) vqa = name;
        }
        assertNotNull("no VQA row", vqa);
        while (!vqa.isClickable() && vqa.getParent() instanceof View) vqa = (View) vqa.getParent(); // a tap on the name reaches its row
        vqa.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the stored setting and the network client are checked, so a switch that was saved
        // but never applied to BLClient fails.
        assertEquals(Environment.VQA, DevSettingsStore.INSTANCE.environment().get());
        assertEquals(Environment.VQA, BLClient.INSTANCE.getEnvironment());
    }

    @Test
    public void shakingOpensTheFeedbackDialog() {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        // Robolectric's sensor manager has no sensors until one is added, and without one the
        // screen has no accelerometer to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);
        DescriptionViewerActivity screen = Robolectric.buildActivity(DescriptionViewerActivity.class,
                DescriptionViewerActivity.Companion.createIntent(app(), "Rules", "Quiet hours after 10 pm.", false)).setup().get();
        assertEquals("Quiet hours after 10 pm.", ((TextView) screen.findViewById(ViewIds.description)).getText().toString());
        // Sends five readings (i = 0 to 4) half a second apart, at 0, 0.5, 1, 1.5 and 2 s, each
        // with 20 on the z axis, which is about twice gravity.
        for (int i = 0; i <= 4; i++) {
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0f, 0f, 20f}).setTimestamp(i * 500_000_000L).build());
        }
        // Any dialog shown from the sensor callback is posted to the main looper, so it is idled
        // before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no feedback dialog", dialogOf(screen, FeedbackDialogFragment.class));
    }

    @Test
    public void anEndedSessionShowsTheDialogAndSignsOut() throws Exception {
        HomeActivity home = signInToHome();
        // Fetched from Koin, so this is the same OAuthManager the app uses and its stored token is
        // the one the app sends.
        OAuthManager oauth = org.koin.java.KoinJavaComponent.get(OAuthManager.class);
        // From now on the server refuses the signed-in user's token.
        server.state.revoke(oauth.getStoredMainUserToken().getJwt().getToken());
        // An authenticated call hits the refusal; onErrorReturnItem turns the error into an empty
        // profile, so blockingGet does not throw and the test can go on to watch the app's
        // reaction.
        com.welravia.mainapp.networkold.BLClientOld.INSTANCE.login().onErrorReturnItem(new com.welravia.mainapp.buildings.model.UserProfile()).blockingGet();
        MessageDialogFragment[] dialog = new MessageDialogFragment[1];
        // The dialog appears asynchronously; the message names the failure if it never shows.
        waitFor("no session dialog", () -> (dialog[0] = dialogOf(home, MessageDialogFragment.class)) != null);
        dialog[0].dismiss();
        Intent[] next = new Intent[1];
        // Any intent for another activity is consumed and skipped, and the wait ends only on
        // Login.
        waitFor("login not opened", () -> (next[0] = nextStarted()) != null && next[0].getComponent().getClassName().equals(LoginActivity.class.getName()));
        // Signing out must also clear the stored token.
        assertEquals(null, oauth.getStoredMainUserToken());
    }

    /** Signs in to Home and waits for its first sync to end well. */
    private static HomeActivity signInAndSync() throws InterruptedException {
        HomeActivity home = signInToHome();
        // The first sync runs asynchronously after Home opens, so this waits until SyncManager
        // reports SUCCESS.
        waitFor(() -> com.welravia.mainapp.core.model.SyncManager.INSTANCE.getStatus() == com.welravia.mainapp.core.model.SyncStatus.SUCCESS);
        return home;
    }

    /** A sync cancelled while it runs (the sync bar's Cancel) is not taken for a finished one: no SUCCESS, the last sync time stays. */
    @Test
    public void aCancelledSyncIsNotRecordedAsDone() throws Exception {
        signInAndSync();
        // Recorded after a successful sync, so it is the time the cancelled sync must leave
        // unchanged.
        java.util.Date synced = com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.getLastSyncTime();
        com.welravia.mainapp.core.model.SyncManager.INSTANCE.syncNow();
        // Called right after syncNow, so the cancel lands while that sync is still in progress.
        com.welravia.mainapp.core.model.SyncManager.INSTANCE.cancelAndReschedule();
        // Waits for any status other than IN_PROGRESS, so the check below sees the outcome the
        // cancel produced.
        waitFor(() -> com.welravia.mainapp.core.model.SyncManager.INSTANCE.getStatus() != com.welravia.mainapp.core.model.SyncStatus.IN_PROGRESS);
        assertEquals(com.welravia.mainapp.core.model.SyncStatus.FAILED, com.welravia.mainapp.core.model.SyncManager.INSTANCE.getStatus());
        assertEquals(synced, com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.getLastSyncTime());
    }

    @Test
    public void aModuleWebPageOpensTheGatewayWithTheOccupant() throws Exception {
        signInAndSync();
        // Built by hand with only the module extra and no URL, so the activity has to build the
        // gateway URL itself.
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra("module_id_extra", 19);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(com.welravia.src.R.id.webView);
        // The gateway URL is only loaded once the activity has made it, so this waits for any
        // load.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The actual URL is the assertion message, so a wrong address shows up in the failure.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "v2/global/mobileapp/MobileGateway.aspx?token="));
        assertEquals("Resident ID", page.getTitle().toString());
        // The gateway answers with the page of the occupant the token names (sealed with the key the app and the gateway share).
        String html = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        // The page is fetched over plain HTTP from the stub server, because Robolectric's WebView
        // only records the URL it is given and renders nothing.
        assertTrue(html, html.contains("Ben Ortiz &middot; Harbor View Residences &middot; 402"));
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheCallRetried() throws Exception {
        signInToHome();
        OAuthManager oauth = org.koin.java.KoinJavaComponent.get(OAuthManager.class);
        // The token before the refresh, to compare with afterwards.
        String before = oauth.getToken().getJwt().getToken();
        // The server now rejects the current access tokens, so the next API call is refused.
        server.state.expireAccessTokens();
        // The API handlers refresh at most once per 30 s of uptime; a phone is up longer than Robolectric's clock.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(31));
        BetaFlagsStore flags = org.koin.java.KoinJavaComponent.get(BetaFlagsStore.class);
        // Any authorized API call will do. blockingGet rethrows an error, so the test fails here
        // if the refresh or the retry failed.
        flags.getBetaFlagIds().blockingGet();
        // A changed token shows that a refresh really happened.
        assertNotEquals(before, oauth.getToken().getJwt().getToken());
    }

    /** A category with a waiver opens the waiver screen; accepting it hands the request back to the form, which confirms and uploads it. */
    @Test
    public void acceptingTheRepairWaiverSendsTheRequest() throws Exception {
        signInAndSync();
        RepairRequestFormActivity a = Robolectric.buildActivity(RepairRequestFormActivity.class,
                RepairRequestFormActivity.Companion.createIntent(app(), null, false)).setup().get();
        SignInSteps.tap(a, "Appliances");
        SignInSteps.type(a, R.id.requestDescription, "The dishwasher does not drain.");
        // Saving in a category with a waiver shows the waiver text instead of sending the request.
        shadowOf(a).clickMenuItem(R.id.menu_item_save);
        SignInSteps.shows(a, "I allow staff to enter my unit to do this work.");
        ((CheckBox) a.findViewById(R.id.waiverCheckBox)).setChecked(true);
        // Submitting only after the box is checked, so the request is sent with the waiver
        // accepted.
        shadowOf(a).clickMenuItem(R.id.menu_item_submit);
        SignInSteps.shows(a, a.getString(R.string.maint_request_confirmation_text));
        // Checks the server's stored request, not just the confirmation on screen.
        SignInSteps.onServer("maintenanceRequests", "Description", "The dishwasher does not drain.");
    }

    /** A used or unknown reset link ends on the failure screen. */
    @Test
    public void anInvalidResetLinkShowsTheFailure() {
        // A token the server does not know, so the reset is refused.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "ResetPassword?token=unknown"));
        // Started with a VIEW intent carrying the link, the way a tapped link would open it.
        ResetPasswordActivity save = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        ((EditText) save.findViewById(R.id.newPasswordEditText)).setText("Cara#2026");
        ((EditText) save.findViewById(R.id.confirmNewPasswordEditText)).setText("Cara#2026");
        // The two fields match, so the failure shown can only come from the server's refusal of
        // the token.
        save.findViewById(R.id.saveButton).performClick();
        String failed = save.getString(R.string.reset_password_password_change_failed_message);
        SignInSteps.shows(save, failed);
        SignInSteps.shows(save, save.getString(R.string.reset_password_failure_title));
    }

    /** Tapping a posting's photo opens the image viewer on the image the server serves. */
    @Test
    public void aPostingPhotoOpensInTheImageViewer() throws Exception {
        HomeActivity home = signInAndSync();
        // The null argument stands where a view would go when the board is opened from the UI.
        home.openBulletinBoard(null);
        SignInSteps.shows(home, "Bike for sale");
        View row = SignInSteps.find(home, "Bike for sale");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above walks up to the row, the direct child of the RecyclerView, so the click
        // lands on that posting's own photo.
        row.findViewById(ViewIds.postingSubjectPhoto).performClick();
        Intent next = nextStarted();
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
        // The zoom animator asks its context for the display, which only an activity context has (Robolectric reads this at attach).
        System.setProperty("robolectric.createActivityContexts", "true");
        // The property is set only around this build and cleared right after, so other activities
        // keep the default context.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
        System.clearProperty("robolectric.createActivityContexts");
        android.widget.ImageView[] image = new android.widget.ImageView[1];
        // The image loads asynchronously; the wait ends once the view holds a BitmapDrawable.
        waitFor(() -> (image[0] = viewer.findViewById(R.id.imageView)) != null && image[0].getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue("the photo did not load", image[0].getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Back has to finish the viewer.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    /** A page's file input whose chooser the user leaves without a file is answered with none, so the page can offer it again. */
    @Test
    public void aCancelledFileChooserAnswersThePage() {
        String url = server.url() + "v2/global/mobileapp/Offer.aspx";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.Companion.createIntent(app(), url, "Offer")).setup().get();
        // Idled so the page and its chrome client are set up before the shadow is asked for them.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.webView);
        // A fake activity that resolves GET_CONTENT for any type, so the chooser intent the page
        // starts has a handler.
        android.content.pm.ResolveInfo files = new android.content.pm.ResolveInfo();
        files.activityInfo = new android.content.pm.ActivityInfo();
        files.activityInfo.packageName = "files";
        files.activityInfo.name = "files.Pick";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), files);
        java.util.List<Uri[]> answers = new java.util.ArrayList<>();
        // Calls the chrome client the way the web view would for a file input; answers::add is the
        // ValueCallback, so every answer the app gives is recorded.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new android.webkit.WebChromeClient.FileChooserParams() {
            // Minimal parameters: a single file, no accept types and no capture.
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });
        // The activity started for a result is the chooser, and the result must go back under its
        // intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("no file chooser opened", chooser);
        // RESULT_CANCELED with null data stands for leaving the chooser without picking a file.
        shadowOf(page).receiveResult(chooser.intent, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one answer: the callback must be called once even when the user cancels.
        assertEquals("the page's file input was not answered", 1, answers.size());
        // A null answer tells the page that no file was chosen.
        assertEquals(null, answers.get(0));
    }
}
