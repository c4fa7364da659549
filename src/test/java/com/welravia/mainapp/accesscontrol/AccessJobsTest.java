/*
 * Runs the door-access features end to end under Robolectric against the shared stub server. A
 * test signs in through the splash and login screens, and may run the sync workers directly,
 * building data first. It then opens a provider's lock activity and checks what the stub recorded,
 * what Realm stored or what the screen shows. Helpers find views by text, drive web-view redirects
 * and build workers by hand. waitFor runs the main looper between polls so the app's posted work
 * goes on, and the sign-out after each test settles all background work before the next test.
 */
package com.welravia.mainapp.accesscontrol;

import static com.welravia.mainapp.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity;
import com.welravia.mainapp.accesscontrol.cynefen.view.viewcontrollers.activities.CynefenActivity;
import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey;
import com.welravia.mainapp.core.model.workers.SyncAccessControlProviderWorker;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.SplashActivity;
import io.realm.Realm;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Door access jobs through the app's own screens, workers and repositories against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AccessJobsTest {
    /**
     * Shared by every test in the class. The tests read its state lists to see what the app sent,
     * and change entries in place to shape what it serves, putting them back before the test ends.
     */
    static StubServer server;

    @BeforeClass
    public static void server() {
        // TestServer.start creates the stub only once per JVM but sets app.server.url on every
        // call, so this class's app reaches this sandbox's server.
        server = TestServer.start();
    }

    @After
    public void signOut() throws InterruptedException {
        // settle waits until the main looper and the app's worker threads are quiet, so the next
        // test starts with no background work from this one.
        com.welravia.mainapp.BLApplication.Companion.logout();
        com.welravia.mainapp.Waits.settle();
    }

    static Intent nextStarted() {
        // Pops the oldest activity start not yet taken, or returns null when none is pending, so
        // each started intent is returned once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in through the login screen and returns the screen it opened. */
    static Intent signIn(String user, String password) throws InterruptedException {
        // The splash screen's own start is taken off the queue, so the wait below sees only what
        // the login opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextStarted();
        // The device reports its network to the app's monitor (registered once per process)
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        com.welravia.mainapp.core.utils.NetworkMonitor.INSTANCE.isOnline();
        // Every callback registered with the shadow manager is told that the active network is
        // available, so the app's monitor counts the device as online.
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        login.findViewById(ViewIds.loginButton).performClick();
        // The one-element array lets the polling lambda keep the intent it popped. Calling
        // nextStarted again after the wait would return the next start or null instead.
        Intent[] next = new Intent[1];
        waitFor("sign-in opened no screen", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The first view under root whose text is the given one. */
    static View withText(View root, String text) {
        // Searches depth first in child order, checking the root before its children.
        // contentEquals compares the shown text, spanned or not, with the string exactly, so "Gym"
        // doesn't match "Gym 2". Returns null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /**
     * Runs a worker outside WorkManager, so no constraint or schedule applies. The parameters
     * carry a fresh id, empty input, no tags, zero counts, no progress or foreground updater, and
     * one single-thread executor used both for background work and as the task executor.
     */
    static androidx.work.ListenableWorker.Result runWorker(Class<? extends androidx.work.ListenableWorker> type) throws Exception {
        java.util.concurrent.Executor io = java.util.concurrent.Executors.newSingleThreadExecutor();
        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(), androidx.work.Data.EMPTY,
                java.util.Collections.emptyList(), new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, io, kotlinx.coroutines.Dispatchers.getIO(),
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(io), new androidx.work.Configuration.Builder().build().getWorkerFactory(), null, null);
        // The default factory builds the worker by its class name. get blocks this thread for up
        // to three minutes on startWork's future and throws TimeoutException past that, failing
        // the test.
        return new androidx.work.Configuration.Builder().build().getWorkerFactory()
                .createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), type.getName(), params).startWork().get(3, java.util.concurrent.TimeUnit.MINUTES);
    }

    /** The provider sync worker stores the TLJ provider and the resident's TLJ keys. */
    @Test
    public void providerSyncStoresTljKeys() throws Exception {
        signIn("tlj", "Tlj#1");
        // The synchronization chain's order: the building data (occupant), then the access provider
        runWorker(com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker.class);
        // The test goes on only once the repository reports an occupant, whatever the first worker
        // returned.
        waitFor("no occupant stored", () -> com.welravia.mainapp.unitlookup.model.UnitLookupRepository.INSTANCE.getCurrentOccupant() != null);
        androidx.work.ListenableWorker.Result result = runWorker(SyncAccessControlProviderWorker.class);
        // The default of false makes a worker that returns no SYNC_RESULT fail here, just like one
        // that reports false.
        assertTrue(result.getOutputData().getBoolean("SYNC_RESULT", false));
        try (Realm realm = Realm.getDefaultInstance()) {
            // findFirst returns null when no row is stored, so an empty table fails with a
            // NullPointerException rather than an assertion message.
            assertEquals(Integer.valueOf(5), realm.where(AccessControlProviderEntity.class).findFirst().getCurrentProviderId());
            assertEquals("stub-key-7002", realm.where(BLTljMobileKey.class).findFirst().getStatus());
        }
    }

    /** The Cynefen lock list shows the building's access points; a tap on a searched one unlocks it at the back end and says so; the search's filter holds. */
    @Test
    public void cynefenLocksOpenRemotely() throws Exception {
        signIn("single", "Single#1");
        CynefenActivity activity = Robolectric.buildActivity(CynefenActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("no locks listed", () -> withText(root, "Garage gate") != null);
        // Rebuilding the options menu and running the looper make the search item exist before
        // findItem. setQuery with false filters the list without submitting.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.widget.SearchView) shadowOf(activity).getOptionsMenu().findItem(com.welravia.src.R.id.door_search).getActionView()).setQuery("gar", false);
        waitFor("not filtered", () -> withText(root, "Main entrance") == null);
        // The access log is counted before the row is tapped; the row is the text view's parent.
        // Exactly one new entry, read at index before, then proves one unlock for that tap.
        int before = server.state.list("accessLog").size();
        ((View) withText(root, "Garage gate").getParent()).performClick();
        waitFor("no unlock", () -> server.state.list("accessLog").size() == before + 1);
        JsonObject entry = server.state.list("accessLog").get(before).getAsJsonObject();
        assertEquals("192", entry.get("AccessPointId").getAsString());
        String opened = activity.getString(com.welravia.src.R.string.open_door_success_message);
        waitFor("door not shown opened", () -> withText(root, opened) != null);
        // The search's filter must still hide Main entrance after the unlock.
        assertEquals(null, withText(root, "Main entrance"));
    }

    /** A lock the back end lists without its id can't be opened: a tap on it shows the generic error. */
    @Test
    public void cynefenLockWithoutIdShowsError() throws Exception {
        signIn("single", "Single#1");
        // The second served access point loses its Id in place. remove returns the element, so the
        // finally block can put it back.
        JsonObject gate = server.state.list("accessPoints").get(1).getAsJsonObject();
        com.google.gson.JsonElement id = gate.remove("Id");
        // The stub outlives the test, so the Id is restored even when an assertion fails;
        // otherwise later tests in this class would be served the lock without it.
        try {
            CynefenActivity activity = Robolectric.buildActivity(CynefenActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            waitFor("no locks listed", () -> withText(root, "Garage gate") != null);
            ((View) withText(root, "Garage gate").getParent()).performClick();
            // The error dialog belongs to the list fragment's child manager, not the activity's,
            // and is found by MessageDialogFragment's tag. The wait also needs getDialog to be
            // non-null, since the fragment can be found before its dialog is built.
            androidx.fragment.app.Fragment list = activity.getSupportFragmentManager().findFragmentById(com.welravia.src.R.id.fragment);
            androidx.fragment.app.DialogFragment[] shown = new androidx.fragment.app.DialogFragment[1];
            waitFor("no error shown", () -> (shown[0] = (androidx.fragment.app.DialogFragment) list.getChildFragmentManager()
                    .findFragmentByTag(com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment.Companion.tag())) != null && shown[0].getDialog() != null);
            assertNotNull(withText(shown[0].getDialog().getWindow().getDecorView(), activity.getString(com.welravia.src.R.string.error_unknown)));
        } finally {
            gate.add("Id", id);
        }
    }

    /** The web view's browser: loads the page the app asked for and hands each redirect back to the app's web view client. */
    static void browse(android.webkit.WebView web, String[] cookie) throws Exception {
        // Does what a WebView's network stack would. It fetches the last URL the app loaded
        // without following redirects and sends the cookie kept so far. It then hands the redirect
        // target to the app's client as a main-frame GET redirect.
        String url = shadowOf(web).getLastLoadedUrl();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        if (cookie[0] != null) c.setRequestProperty("Cookie", cookie[0]);
        String location = c.getHeaderField("Location");
        // Only the cookie's name=value part, before the first semicolon, is kept. The array
        // carries it to the next call, and a later Set-Cookie replaces it.
        if (c.getHeaderField("Set-Cookie") != null) cookie[0] = c.getHeaderField("Set-Cookie").split(";")[0];
        // A response with no Location makes Uri.parse throw on null, so every page browsed here
        // must redirect.
        android.net.Uri to = android.net.Uri.parse(location);
        // The client's answer is not read; the test watches what the app does next instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return to; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
    }

    /** Signs in as the Salto resident, opens the locks screen and links the Salto account in its web view. */
    static com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities.SaltoActivity linkSalto() throws Exception {
        signIn("salto", "Salto#1");
        com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities.SaltoActivity activity =
                Robolectric.buildActivity(com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities.SaltoActivity.class).setup().get();
        android.webkit.WebView[] web = new android.webkit.WebView[1];
        // The sign-in page is a fragment whose view is a WebView with a loaded URL. The lambda
        // keeps that web view in web[0] as it checks.
        waitFor("no sign-in page", () -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() instanceof android.webkit.WebView
                && shadowOf((android.webkit.WebView) (web[0] = (android.webkit.WebView) f.getView())).getLastLoadedUrl() != null));
        String[] cookie = new String[1];
        // Two redirect steps are needed. After the first, idling the main looper lets the app act
        // on it and load its next URL, which the second browse then follows.
        browse(web[0], cookie);
        shadowOf(Looper.getMainLooper()).idle();
        browse(web[0], cookie);
        // The site's locks being listed marks the link as done.
        waitFor("no locks listed", () -> withText(activity.getWindow().getDecorView(), "Gym") != null);
        return activity;
    }

    /** Linking the Salto account in the web view stores the site; the online locks are listed, searched and starred. */
    @Test
    public void saltoLinkListsLocks() throws Exception {
        com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities.SaltoActivity activity = linkSalto();
        View root = activity.getWindow().getDecorView();
        // The link stored the site id the stub serves.
        assertEquals("site-1", com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.getSaltoSiteIdStore().get());
        // Roof must not be listed, since only the online locks are expected.
        assertEquals(null, withText(root, "Roof"));
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.widget.SearchView) shadowOf(activity).getOptionsMenu().findItem(com.welravia.src.R.id.door_search).getActionView()).setQuery("gy", false);
        // The filter must both hide Main entrance and still show Gym before the star in Gym's row
        // is tapped.
        waitFor("not filtered", () -> withText(root, "Main entrance") == null && withText(root, "Gym") != null);
        ((View) withText(root, "Gym").getParent()).findViewById(com.welravia.src.R.id.accessPointFavourite).performClick();
        // Each poll opens its own Realm and closes it through try-with-resources. Exactly one
        // device may be starred.
        waitFor("not starred", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice.class).equalTo("isFavourite", true).count() == 1;
            }
        });
        assertEquals(null, withText(root, "Main entrance"));
    }

    /** A lock behind an IQ not yet activated asks for the e-mailed PIN; a mistyped PIN offers a retry; once right, the lock opens with an OTP. */
    @Test
    public void saltoActivateIqThenOpen() throws Exception {
        com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities.SaltoActivity activity = linkSalto();
        ((View) withText(activity.getWindow().getDecorView(), "Main entrance").getParent()).performClick();
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        // The PIN request sheet is found by tag, once its view exists.
        waitFor("no PIN request", () -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("SaltoRequestPinFragment")) != null && sheet[0].getView() != null);
        // The outbox is counted first, so the PIN mail is the first entry past that count.
        int mails = server.state.list("outbox").size();
        sheet[0].getView().findViewById(ViewIds.requestSaltoCardView).performClick();
        waitFor("no PIN sent", () -> server.state.list("outbox").size() > mails);
        String body = server.state.list("outbox").get(mails).getAsJsonObject().get("body").getAsString();
        // The PIN is taken as the mail's last four characters.
        String pin = body.substring(body.length() - 4);
        View[] input = new View[1];
        waitFor("no PIN input", () -> (input[0] = activity.findViewById(ViewIds.fourthDigit)) != null && input[0].isShown());
        int[] digits = {ViewIds.firstDigit, ViewIds.secondDigit, ViewIds.thirdDigit, ViewIds.fourthDigit};
        // A mistyped PIN is refused by the cloud and offers the retry label; the right one then activates the IQ
        String wrong = String.format("%04d", (Integer.parseInt(pin) + 1) % 10000);
        // The wrong PIN is the right one plus one, modulo 10000 and padded to four digits, so it
        // always differs: 0427 gives 0428 and 9999 gives 0000. Each digit goes into its own field.
        for (int i = 0; i < 4; i++) ((EditText) activity.findViewById(digits[i])).setText(wrong.substring(i, i + 1));
        // The key-up goes to the fourth field and carries the last digit's key code. KEYCODE_0 to
        // KEYCODE_9 are consecutive, so a last digit of 8 sends KEYCODE_8, as typing it would.
        input[0].dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_0 + wrong.charAt(3) - '0'));
        waitFor("no retry", () -> activity.findViewById(ViewIds.retryEnterCode).isShown());
        assertEquals(activity.getString(com.welravia.src.R.string.salto_retry_enter_code_title), ((android.widget.TextView) activity.findViewById(ViewIds.retryEnterCode)).getText().toString());
        // The right digits replace the wrong ones, and the retry label is tapped to send them.
        for (int i = 0; i < 4; i++) ((EditText) activity.findViewById(digits[i])).setText(pin.substring(i, i + 1));
        activity.findViewById(ViewIds.retryEnterCode).performClick();
        // The stub's lock entry is polled directly; the wait ends once its state is anything but
        // locked.
        JsonObject lock = server.state.find("saltoLocks", null, "id", "lock-1");
        waitFor("lock not opened", () -> !"locked".equals(lock.get("locked_state").getAsString()));
    }

    /** An expired Salto token is refreshed before the next Salto cloud call. */
    @Test
    public void saltoExpiredTokenIsRefreshed() throws Exception {
        linkSalto();
        com.welravia.mainapp.accesscontrol.salto.model.SaltoAuthToken t = com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.getSaltoTokenStore().get();
        // The stored token is replaced by a copy whose expiration is the epoch, so the next Salto
        // call finds it expired.
        com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.getSaltoTokenStore().store(new com.welravia.mainapp.accesscontrol.salto.model.SaltoAuthToken(
                t.getAccessToken(), t.getRefreshToken(), t.getIdentityToken(), t.getType(), t.getExpiresIn(), t.getScope(), new java.util.Date(0)));
        com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository saltoRepository =
                org.koin.java.KoinJavaComponent.get(com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository.class);
        // fetchSite must succeed after the refresh; blockingGet waits on this thread.
        assertEquals("site-1", saltoRepository.fetchSite().blockingGet().getId());
        com.welravia.mainapp.accesscontrol.salto.model.SaltoAuthToken now = com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.getSaltoTokenStore().get();
        // A new access token and an expiration in the future together show that a refresh took
        // place.
        assertTrue(!t.getAccessToken().equals(now.getAccessToken()) && now.getExpirationDate().after(new java.util.Date()));
    }

    /** The digital-key card with location off opens the location screen; with it on, the phone key from the cloud opens the door (green snackbar on the list). */
    @Test
    public void saltoPhoneKeyOpensDoor() throws Exception {
        com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.activities.SaltoActivity activity = linkSalto();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and Bluetooth is on, but both location providers are off, so the
        // first tap must take the location path.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter().enable();
        android.location.LocationManager location = app.getSystemService(android.location.LocationManager.class);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        activity.findViewById(ViewIds.digitalKeyCard).performClick();
        waitFor("no location screen", () -> activity.getSupportFragmentManager().findFragmentById(com.welravia.src.R.id.fragment)
                instanceof com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments.SaltoDigitalKeyLocationFragment);
        // After going back to the list, only GPS is turned on, so the second tap takes the key
        // path.
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        activity.findViewById(ViewIds.digitalKeyCard).performClick();
        String opened = activity.getString(com.welravia.src.R.string.open_door_success_message);
        waitFor("door not opened", () -> withText(activity.getWindow().getDecorView(), opened) != null);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Exactly one phone key from the cloud is stored after the door opens.
            assertEquals(1, realm.where(com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey.class).count());
        }
    }

    /** After the provider sync stored the reader credentials, the Cynefen key card opens the reader in reach with the resident's mobile pass. */
    @Test
    public void cynefenPhoneKeyOpensReaderInReach() throws Exception {
        signIn("single", "Single#1");
        // The same sync order as in the provider test stores the reader credentials before the key
        // card is tapped.
        runWorker(com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker.class);
        waitFor("no occupant stored", () -> com.welravia.mainapp.unitlookup.model.UnitLookupRepository.INSTANCE.getCurrentOccupant() != null);
        runWorker(SyncAccessControlProviderWorker.class);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter().enable();
        CynefenActivity activity = Robolectric.buildActivity(CynefenActivity.class).setup().get();
        activity.findViewById(ViewIds.digitalKeyCard).performClick();
        String opened = activity.getString(com.welravia.src.R.string.open_door_success_message);
        waitFor("door not opened", () -> withText(activity.getWindow().getDecorView(), opened) != null);
    }

    /** The Cynefen key screen the resident opened, with no reader in reach, stays shown when the activity is recreated (e.g. on rotation). */
    @Test
    public void cynefenKeyScreenSurvivesRecreation() throws Exception {
        signIn("single", "Single#1");
        // The served nearby readers are emptied in place after a deep copy is kept, so no reader
        // is in reach while the key screen shows. Removing index 0 until the list is empty keeps
        // the stub's own array object.
        com.google.gson.JsonArray nearby = server.state.list("cynefenNearby"), inReach = nearby.deepCopy();
        while (nearby.size() > 0) nearby.remove(0);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter().enable();
        org.robolectric.android.controller.ActivityController<CynefenActivity> controller = Robolectric.buildActivity(CynefenActivity.class).setup();
        controller.get().findViewById(ViewIds.digitalKeyCard).performClick();
        waitFor("no key screen", () -> controller.get().getSupportFragmentManager().findFragmentById(com.welravia.src.R.id.fragment) instanceof cynefen.CynefenDigitalKeyFragment);
        // recreate destroys the activity and builds a new instance. settle then waits until the
        // restored fragments have no work left.
        controller.recreate();
        com.welravia.mainapp.Waits.settle();
        // The readers are put back before the assertion, which reads only the recreated activity's
        // fragment manager.
        nearby.addAll(inReach);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(com.welravia.src.R.id.fragment) instanceof cynefen.CynefenDigitalKeyFragment);
    }

    /** With permissions, location and Bluetooth on, the TLJ phone key finds the resident's door in reach and opens it. */
    @Test
    public void tljPhoneKeyOpensDoorInReach() throws Exception {
        signIn("tlj", "Tlj#1");
        runWorker(com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker.class);
        waitFor("no occupant stored", () -> com.welravia.mainapp.unitlookup.model.UnitLookupRepository.INSTANCE.getCurrentOccupant() != null);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter().enable();
        // No provider worker runs in this test. The open shows as a new record in the stub's TLJ
        // open records after the activity starts.
        int records = server.state.list("tljOpenRecords").size();
        Robolectric.buildActivity(com.welravia.mainapp.accesscontrol.tlj.view.viewcontrollers.activities.TljActivity.class).setup();
        waitFor("door not opened", () -> server.state.list("tljOpenRecords").size() > records);
    }

    /** Home's quick-action menu offers the provider's open-door row and the starred lock, whose row opens it in place. */
    @Test
    public void homeMenuOpensFavouriteLock() throws Exception {
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(new java.util.Date());
        signIn("single", "Single#1");
        runWorker(com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker.class);
        waitFor("no occupant stored", () -> com.welravia.mainapp.unitlookup.model.UnitLookupRepository.INSTANCE.getCurrentOccupant() != null);
        runWorker(SyncAccessControlProviderWorker.class);
        CynefenActivity locks = Robolectric.buildActivity(CynefenActivity.class).setup().get();
        waitFor("no locks listed", () -> withText(locks.getWindow().getDecorView(), "Garage gate") != null);
        ((View) withText(locks.getWindow().getDecorView(), "Garage gate").getParent()).findViewById(com.welravia.src.R.id.accessPointFavourite).performClick();
        // Garage gate is starred on the lock list first, through the star in its row, so the home
        // menu can offer it.
        waitFor("not starred", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock.class).equalTo("isFavourite", true).count() == 1;
            }
        });
        com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity home = com.welravia.mainapp.home.SignedInTest.home();
        View[] fab = new View[1];
        // The menu button is polled for. The menu list must then hold both the starred lock and
        // the provider's Open door row.
        waitFor("no menu", () -> (fab[0] = com.welravia.mainapp.home.SignedInTest.fab(home.getWindow().getDecorView())) != null);
        fab[0].performClick();
        View[] menu = new View[1];
        waitFor("no starred lock row", () -> (menu[0] = home.findViewById(com.welravia.src.R.id.menuList)) != null
                && com.welravia.mainapp.home.SignedInTest.find(menu[0], "Garage gate") != null);
        assertNotNull(com.welravia.mainapp.home.SignedInTest.find(menu[0], "Open door"));
        // As on the lock list, exactly one new access log entry proves that the menu row's tap
        // unlocked.
        int before = server.state.list("accessLog").size();
        com.welravia.mainapp.home.SignedInTest.tap(menu[0], "Garage gate");
        waitFor("no unlock", () -> server.state.list("accessLog").size() == before + 1);
        String opened = home.getString(com.welravia.src.R.string.open_door_success_message);
        // On home, the success message appears in the latest dialog rather than in the activity's
        // own views.
        waitFor("door not shown opened", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), opened) != null);
    }
}
