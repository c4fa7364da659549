package com.welravia.mainapp.sollarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollarix.core.external.SollarixCore;
import com.sollarix.core.model.mqtt.MqttConnectionStatus;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.Waits;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.home.view.viewcontrollers.fragments.DashboardFragment;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import com.welravia.mainapp.modules.model.Module;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixLoginFragment;
import com.welravia.mainapp.sollarix.view.viewcontrollers.fragments.SollarixTabsFragment;
import com.welravia.src.R;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The smart-home jobs through the app's screens, from Home, against stubs/server's smart-home cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2400dp") // a tall window, so every row of a list is laid out
public class SmartHomeJobsTest {

    /** The screens a test opened: closed after it, so their presenters stop observing the smart-home SDK (one per process). */
    private static final java.util.List<ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void closeScreens() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) close(opened.get(i).get());
        settle();
        com.welravia.mainapp.BLApplication.Companion.logout(); // the app's own session lives on in the process too
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Lets the smart-home SDK's network and disk threads finish their work and runs what they post to the main thread: a post
     * left in the main looper when a test ends is dropped, and a LiveData the SDK keeps for the process (the unit's ordered
     * rooms, say) would then never deliver a value again.
     */
    static void settle() throws Exception {
        java.lang.reflect.Field f = SollarixCore.class.getDeclaredField("authInterceptorDispatcher");
        f.setAccessible(true);
        executor.ExecutorProvider threads = (executor.ExecutorProvider) f.get(sollarixCore());
        for (int round = 0; round < 3; round++) {
            java.util.concurrent.CountDownLatch network = new java.util.concurrent.CountDownLatch(3), disk = new java.util.concurrent.CountDownLatch(1);
            for (int i = 0; i < 3; i++) // all three network threads at once: the work queued before is done
                threads.networkIO().execute(() -> {
                    network.countDown();
                    try {
                        network.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            assertTrue("network threads", network.await(2, java.util.concurrent.TimeUnit.MINUTES));
            threads.diskIO().execute(disk::countDown);
            assertTrue("disk thread", disk.await(2, java.util.concurrent.TimeUnit.MINUTES));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Closes the screen as the user leaves it (finished, so its presenters stop observing the smart-home SDK). */
    static void close(Activity activity) {
        activity.finish();
        for (ActivityController<? extends Activity> c : opened)
            if (c.get() == activity) {
                c.pause().stop().destroy();
                opened.remove(c);
                return;
            }
    }

    /** Waits (Waits.waitFor) until the condition on the app's state holds; a wait that runs out says what it waited for. */
    static void waitFor(String what, BooleanSupplier done) {
        Waits.waitFor(() -> what + "; on screen: " + onScreen(), done);
    }

    /** The texts of the last screen opened, for a failure's message. */
    static String onScreen() {
        StringBuilder texts = new StringBuilder();
        if (!opened.isEmpty()) find(opened.get(opened.size() - 1).get().getWindow().getDecorView(), v -> {
            if (v instanceof TextView) texts.append('|').append(((TextView) v).getText());
            return false;
        });
        return texts.toString();
    }

    /** The first visible view under root that passes the test. */
    static View find(View root, Predicate<View> test) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (test.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        return null;
    }

    static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the view, or the clickable view that holds it (as a finger would). */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        View v = text(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View waitForView(Activity activity, String what, Predicate<View> test) throws InterruptedException {
        View[] found = new View[1];
        waitFor(what, () -> (found[0] = find(activity.getWindow().getDecorView(), test)) != null);
        return found[0];
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    /** Taps the item of the list dialog on screen (the unit list, the overflow menu). */
    static void pickFromList(FragmentActivity activity, String item) throws InterruptedException {
        View[] found = new View[1];
        waitFor("list item " + item, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                    found[0] = text(((DialogFragment) f).getDialog().getWindow().getDecorView(), item);
            return found[0] != null;
        });
        found[0].performClick();
    }

    /** The smart-home cloud's stored record (null when it is gone). */
    static JsonObject cloud(String path) {
        try {
            HttpURLConnection c = cloudSend("GET", path, null);
            return c.getResponseCode() == 404 ? null : JsonParser.parseReader(new InputStreamReader(c.getInputStream())).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static float cloudValue(String path) {
        return cloud(path).get("value").getAsFloat();
    }

    /** Signs in to Home, opens smart home as the dashboard's module does, and signs in on its OAuth page. */
    static HomeActivity openSmartHome() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText("single");
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText("Single#1");
        login.findViewById(ViewIds.loginButton).performClick();
        Intent[] next = new Intent[1];
        waitFor("Home", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return openSmartHome(next[0]);
    }

    /** Opens Home (its intent) and smart home from its dashboard, signing in on the OAuth page when asked. */
    static HomeActivity openSmartHome(Intent homeIntent) throws Exception {
        HomeActivity home = open(HomeActivity.class, homeIntent);
        fragment(home, DashboardFragment.class).presenter.onModuleSelected(new Module(23, "Smart Home", null, null, 14, false));
        waitFor("OAuth page or hub", () -> fragment(home, SollarixLoginFragment.class) != null || fragment(home, SollarixTabsFragment.class) != null);
        if (fragment(home, SollarixLoginFragment.class) != null) {
            // The WebView (a shadow here) only records the page it is sent to: open it as a browser would, sign in
            // on its form with the cloud account's e-mail and password, and hand its redirect to the page's client.
            WebView web = waitForView(home, "web view", v -> v instanceof WebView).findViewById(ViewIds.webView);
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, TestServer.browse(shadowOf(web).getLastLoadedUrl(), "ada.lane@example.com", "Home#1")));
        }
        waitFor("unit name", () -> text(home.getWindow().getDecorView(), "301") != null);
        // One set of tabs (the hub's view is made again after the OAuth page), the control tab with its rooms.
        assertEquals(4, fragment(home, SollarixTabsFragment.class).getChildFragmentManager().getFragments().size());
        waitFor("rooms loaded", () -> text(home.getWindow().getDecorView(), "Floor Outlet") != null);
        waitFor("live feed connected", SmartHomeJobsTest::liveFeedConnected); // in every session, the certificate fetched or stored
        return home;
    }

    static SollarixCore sollarixCore() {
        return com.welravia.mainapp.core.utils.UtilsKt.getSollarixCore();
    }

    /** The SDK's live feed is connected: it says so, and the stand-in's reader of the cloud's feed runs. */
    static boolean liveFeedConnected() {
        com.sollarix.core.livedata.api.Resource<MqttConnectionStatus> r = sollarixCore().getFeatureRepository().getMqttConnectionStatus().getValue();
        return r != null && r.getData() == MqttConnectionStatus.CONNECTED
                && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive() && t.getName().equals("live-updates"));
    }

    /** Sign-in through the OAuth page opens the hub on the first unit; the unit switch and logout. */
    @Test
    public void signInUnitSwitchAndLogout() throws Exception {
        HomeActivity home = openSmartHome();
        assertNotNull(fragment(home, SollarixTabsFragment.class));
        assertNotNull(text(home.getWindow().getDecorView(), "Routines"));

        text(home.getWindow().getDecorView(), "301").performClick();
        pickFromList(home, "1204");
        waitForView(home, "unit 1204", v -> v instanceof TextView && "1204".contentEquals(((TextView) v).getText()));
        shown(home, "Lamp"); // the control tab holds the new unit's rooms only (a fetch of the old unit would clear them)
        assertEquals(null, text(home.getWindow().getDecorView(), "Floor Outlet"));

        Menu menu = shadowOf(home).getOptionsMenu();
        home.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.sollarix_more));
        pickFromList(home, home.getString(R.string.sollarix_log_out));
        waitFor("OAuth page after logout", () -> fragment(home, SollarixLoginFragment.class) != null);
    }

    /** The outlet switched on in the control tab is sent, and the live update confirms it. */
    @Test
    public void controlTabOutletConfirmedByLiveUpdate() throws Exception {
        HomeActivity home = openSmartHome();
        View outlet = row(waitForView(home, "outlet row", v -> v instanceof TextView && "Floor Outlet".contentEquals(((TextView) v).getText())), "Floor Outlet");
        boolean wasOn = ((Checkable) outlet.findViewById(ViewIds.deviceSwitch)).isChecked();
        outlet.findViewById(ViewIds.deviceSwitch).performClick();
        waitFor("outlet switched in the cloud", () -> cloudValue("features/1021") == (wasOn ? 0f : 1f));
        waitFor("live update shown", () -> {
            View r = row(home.getWindow().getDecorView(), "Floor Outlet");
            return r != null && ((Checkable) r.findViewById(ViewIds.deviceSwitch)).isChecked() != wasOn;
        });
    }

    /** A value changed in the cloud while the module was closed shows when it is opened again (the rooms reload stores it). */
    @Test
    public void cloudValueShowsAfterReload() throws Exception {
        HomeActivity home = openSmartHome();
        shown(home, "Motion Sensor"); // the seeded motion switch, a light switch with its motion sensor
        boolean wasOn = ((Checkable) row(shown(home, "Floor Outlet"), "Floor Outlet").findViewById(ViewIds.deviceSwitch)).isChecked();
        Intent homeIntent = home.getIntent();
        close(home);
        waitFor("live feed closed", () -> !liveFeedConnected());
        assertEquals(204, cloudSend("PUT", "features/1021/value", "{\"value\": " + (wasOn ? 0 : 1) + "}").getResponseCode());
        HomeActivity again = openSmartHome(homeIntent);
        waitFor("outlet changed in the cloud shown", () -> ((Checkable) row(again.getWindow().getDecorView(), "Floor Outlet").findViewById(ViewIds.deviceSwitch)).isChecked() != wasOn);
    }

    /** The activity the screen started, set up. */
    static FragmentActivity started() throws Exception {
        Intent[] next = new Intent[1];
        waitFor("started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) Class.forName(next[0].getComponent().getClassName());
        return open(type, next[0]);
    }

    static View shown(Activity activity, String text) throws InterruptedException {
        return waitForView(activity, text, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The thermostat opens from the control tab with its room; the set point, mode and fan are sent to their own features. */
    @Test
    public void thermostat() throws Exception {
        HomeActivity home = openSmartHome();
        row(shown(home, "Thermostat"), "Thermostat").performClick();
        FragmentActivity screen = started();
        shown(screen, "Living Room");
        float heat = cloudValue("features/1032");
        screen.findViewById(ViewIds.increaseButton).performClick();
        waitFor("heat set point sent", () -> cloudValue("features/1032") == heat + 1);
        shown(screen, screen.getString(R.string.sollarix_degrees, (int) heat + 1)); // the live update confirmed it
        screen.findViewById(ViewIds.decreaseButton).performClick();
        waitFor("heat set point back", () -> cloudValue("features/1032") == heat);
        ((android.widget.Spinner) screen.findViewById(ViewIds.thermostatMode)).setSelection(2);
        waitFor("mode Cool sent", () -> cloudValue("features/1034") == 2f);
        ((android.widget.Spinner) screen.findViewById(ViewIds.fanMode)).setSelection(1);
        waitFor("fan On sent", () -> cloudValue("features/1035") == 1f);
    }

    /** A scene plays (the cloud sets its accessories) and is deleted. */
    @Test
    public void scenePlayAndDelete() throws Exception {
        HomeActivity home = openSmartHome();
        View scene = row(shown(home, "Good Night"), "Good Night");
        scene.findViewById(ViewIds.PLAY).performClick();
        waitFor("scene ran", () -> cloudValue("features/1011") == 0f && cloudValue("features/1051") == 1f);
        scene.findViewById(ViewIds.CONTAINER).performClick();
        tap(text(scene, "Delete"));
        waitFor("scene deleted", () -> cloud("scenes/201") == null);
        waitFor("row gone", () -> text(home.getWindow().getDecorView(), "Good Night") == null);
    }

    /** A routine is switched off (stored inactive in the cloud) and deleted. */
    @Test
    public void routineToggleAndDelete() throws Exception {
        HomeActivity home = openSmartHome();
        View routine = row(shown(home, "Good Morning"), "Good Morning");
        routine.findViewById(ViewIds.routineSwitch).performClick();
        waitFor("routine off in the cloud", () -> !cloud("unit/routines/302").get("active").getAsBoolean());
        routine.findViewById(ViewIds.headerLayout).performClick();
        tap(text(routine, "Delete"));
        waitFor("routine deleted", () -> cloud("unit/routines/302") == null);
        waitFor("row gone", () -> text(home.getWindow().getDecorView(), "Good Morning") == null);
    }

    /** A request the smart-home cloud answers only to a signed-in client: this test signs in on its own OAuth page. */
    static HttpURLConnection cloudSend(String method, String path, String json) {
        try {
            String server = TestServer.start().url();
            String code = android.net.Uri.parse(TestServer.browse(server + "sollarix/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=http://localhost/oauth&state=t",
                    "ada.lane@example.com", "Home#1")).getQueryParameter("code");
            HttpURLConnection token = (HttpURLConnection) new URL(server + "sollarix/oauth/token").openConnection();
            token.setDoOutput(true);
            token.getOutputStream().write(("grant_type=authorization_code&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&redirect_uri=http://localhost/oauth&code=" + code).getBytes());
            String cloudToken = JsonParser.parseReader(new InputStreamReader(token.getInputStream())).getAsJsonObject().get("accessToken").getAsString();
            HttpURLConnection c = (HttpURLConnection) new URL(server + "sollarix/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + cloudToken);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes());
            }
            return c;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static com.google.gson.JsonArray cloudList(String path) {
        try {
            return JsonParser.parseReader(new InputStreamReader(cloudSend("GET", path, null).getInputStream())).getAsJsonArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void menu(FragmentActivity activity, int id) {
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, shadowOf(activity).getOptionsMenu().findItem(id));
    }

    /** The scene's actions in the cloud (-1 when there is no such scene). */
    static int cloudSceneActions(String name) {
        for (JsonElement s : cloudList("unit/301/scenes"))
            if (s.getAsJsonObject().get("name").getAsString().equals(name)) return s.getAsJsonObject().getAsJsonArray("featureActions").size();
        return -1;
    }

    /** Opens the scene's edit screen from the scenes tab. */
    static FragmentActivity editScene(HomeActivity home, String name) throws Exception {
        View scene = row(shown(home, name), name);
        scene.findViewById(ViewIds.CONTAINER).performClick();
        tap(text(scene, "Edit"));
        return started();
    }

    /**
     * A new scene gets its name and two accessories from the picker and is saved to the cloud with their actions;
     * reopened, it shows both and saves with one removed, which stays removed.
     */
    @Test
    public void newSceneWithAccessories() throws Exception {
        HomeActivity home = openSmartHome();
        tap(text(home.getWindow().getDecorView(), home.getString(R.string.sollarix_tab_scenes)));
        menu(home, R.id.menu_item_add);
        FragmentActivity screen = started();
        EditText name = (EditText) waitForView(screen, "scene name", v -> v.getId() == ViewIds.sceneNameEditText);
        name.setText("Movie Night");
        tap(screen.findViewById(ViewIds.addAccessoriesLabel));
        View outlet = row(shown(screen, "Floor Outlet"), "Floor Outlet");
        outlet.findViewById(ViewIds.cb_selected).performClick();
        row(shown(screen, "Ceiling Light"), "Ceiling Light").findViewById(ViewIds.cb_selected).performClick();
        menu(screen, R.id.menu_item_save);
        shown(screen, screen.getString(R.string.sollarix_scene_accessory_name, "Floor Outlet"));
        shown(screen, screen.getString(R.string.sollarix_scene_accessory_name, "Ceiling Light"));
        menu(screen, R.id.menu_item_save);
        waitFor("scene in the cloud", () -> cloudSceneActions("Movie Night") == 2);
        waitFor("scene screen closed", screen::isFinishing);
        close(screen);

        FragmentActivity edit = editScene(home, "Movie Night");
        String outletName = edit.getString(R.string.sollarix_scene_accessory_name, "Floor Outlet");
        shown(edit, edit.getString(R.string.sollarix_scene_accessory_name, "Ceiling Light"));
        row(shown(edit, outletName), outletName).findViewById(ViewIds.accessoryButton).performClick();
        menu(edit, R.id.menu_item_save);
        waitFor("outlet's action removed in the cloud", () -> cloudSceneActions("Movie Night") == 1);
        waitFor("scene screen closed", edit::isFinishing);
        close(edit);

        FragmentActivity again = editScene(home, "Movie Night");
        shown(again, again.getString(R.string.sollarix_scene_accessory_name, "Ceiling Light"));
        assertEquals(null, text(again.getWindow().getDecorView(), outletName));
    }

    /** The guests tab says guest access is off (it loads nothing); the invite screen creates a guest with a virtual key to the main entrance. */
    @Test
    public void inviteGuestWithVirtualKey() throws Exception {
        HomeActivity home = openSmartHome();
        shown(home, home.getString(R.string.sollarix_disabled_guest_access_module));
        home.openNewGuestScreen(); // as the tabs' navigator does; the guests tab itself offers no add button
        FragmentActivity screen = started();
        ((EditText) waitForView(screen, "first name", v -> v.getId() == ViewIds.firstName)).setText("Gina");
        ((EditText) screen.findViewById(ViewIds.lastName)).setText("Guest");
        ((EditText) screen.findViewById(ViewIds.email)).setText("gina.example.com");
        screen.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(screen).getOptionsMenu().findItem(R.id.menu_item_save)); // no Save while the e-mail is not one
        ((EditText) screen.findViewById(ViewIds.email)).setText("gina@example.com");
        menu(screen, R.id.menu_item_save);
        View entrance = row(shown(screen, "Main Entrance"), "Main Entrance");
        entrance.findViewById(R.id.switchView).performClick();
        menu(screen, R.id.menu_item_save);
        waitFor("guest with a key in the cloud", () -> {
            for (JsonElement g : cloudList("unit/301/guests"))
                if (g.getAsJsonObject().get("firstName").getAsString().equals("Gina"))
                    return g.getAsJsonObject().getAsJsonArray("virtualKeys").size() == 1;
            return false;
        });
    }

    /**
     * A new routine gets a time trigger, an accessory and its name, and is saved to the cloud with its action;
     * reopened, it shows its accessory, and renamed, the list shows the new name.
     */
    @Test
    public void newRoutineWithTriggerAndAccessory() throws Exception {
        HomeActivity home = openSmartHome();
        tap(text(home.getWindow().getDecorView(), home.getString(R.string.sollarix_tab_routines)));
        menu(home, R.id.menu_item_add);
        FragmentActivity screen = started();
        tap(shown(screen, screen.getString(R.string.sollarix_routine_choose_trigger_button)));
        tap(waitForView(screen, "time trigger", v -> v.getId() == ViewIds.timeTrigger));
        ((ViewGroup) waitForView(screen, "days", v -> v.getId() == R.id.baseDaysOfWeek)).getChildAt(1).performClick();
        tap(screen.findViewById(R.id.startDateText));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        menu(screen, R.id.menu_item_save);
        tap(shown(screen, screen.getString(R.string.sollarix_routine_choose_accessory_button)));
        row(shown(screen, "Floor Outlet"), "Floor Outlet").findViewById(ViewIds.cb_selected).performClick();
        menu(screen, R.id.menu_item_save);
        waitForView(screen, "routine's accessory", v -> v.getId() == ViewIds.accessoryLabel);
        menu(screen, R.id.menu_item_save);
        ((EditText) waitForView(screen, "routine name", v -> v.getId() == ViewIds.routineName)).setText("Evening");
        menu(screen, R.id.menu_item_save);
        waitFor("routine in the cloud", () -> {
            for (JsonElement r : cloudList("unit/301/routines"))
                if (r.getAsJsonObject().get("name").getAsString().equals("Evening"))
                    return r.getAsJsonObject().getAsJsonArray("featureActions").size() == 1;
            return false;
        });
        waitFor("routine screen closed", screen::isFinishing);
        close(screen);

        View routine = row(shown(home, "Evening"), "Evening");
        routine.findViewById(ViewIds.headerLayout).performClick();
        tap(text(routine, "Edit"));
        FragmentActivity edit = started();
        waitForView(edit, "routine's accessory", v -> v.getId() == ViewIds.accessoryLabel);
        menu(edit, R.id.menu_item_save);
        ((EditText) waitForView(edit, "routine name", v -> v.getId() == ViewIds.routineName)).setText("Evening Lights");
        menu(edit, R.id.menu_item_save);
        waitFor("routine screen closed", edit::isFinishing);
        close(edit);
        shown(home, "Evening Lights");
    }

    static void expireTokens() throws java.io.IOException {
        HttpURLConnection expire = (HttpURLConnection) new URL(TestServer.start().url() + "sollarix/_stub/expire_tokens").openConnection();
        expire.setRequestMethod("POST");
        assertEquals(204, expire.getResponseCode());
    }

    /** The stub server's log lines (it logs each request while stubserver.log is set) that match the pattern. */
    static long logged(java.io.ByteArrayOutputStream log, String pattern) {
        return log.toString().lines().filter(l -> l.matches(pattern)).count();
    }

    /**
     * When the cloud no longer takes the access token, each of two switches sent together is refused once (401),
     * costs one refresh and is sent once more with the new token; both go through, and the user stays signed in.
     */
    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        HomeActivity home = openSmartHome();
        View outlet = row(shown(home, "Floor Outlet"), "Floor Outlet"), sensor = row(shown(home, "Motion Sensor"), "Motion Sensor");
        boolean outletOn = ((Checkable) outlet.findViewById(ViewIds.deviceSwitch)).isChecked(), sensorOn = ((Checkable) sensor.findViewById(ViewIds.deviceSwitch)).isChecked();
        expireTokens();
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(log, true));
        System.setProperty("stubserver.log", "true");
        try {
            outlet.findViewById(ViewIds.deviceSwitch).performClick();
            sensor.findViewById(ViewIds.deviceSwitch).performClick();
            waitFor("both switches taken", () -> logged(log, "PUT /sollarix/features/\\d+/value -> 204") == 2);
        } finally {
            System.clearProperty("stubserver.log");
            System.setOut(out);
        }
        assertEquals("refused", 2, logged(log, "PUT /sollarix/.* -> 401"));
        assertEquals("refreshes", 2, logged(log, "POST /sollarix/oauth/token -> 200"));
        assertEquals(outletOn ? 0f : 1f, cloudValue("features/1021"), 0f);
        assertEquals(sensorOn ? 0f : 1f, cloudValue("features/1072"), 0f);
        assertEquals(null, fragment(home, SollarixLoginFragment.class));
    }

    /** Once the cloud has ended the session (its refresh token refused too), the app's next request signs it out to the OAuth page. */
    @Test
    public void requestWithoutValidTokenIsRefused() throws Exception {
        HomeActivity home = openSmartHome();
        HttpURLConnection end = (HttpURLConnection) new URL(TestServer.start().url() + "sollarix/_stub/expire_tokens?refresh=true").openConnection();
        end.setRequestMethod("POST");
        assertEquals(204, end.getResponseCode());
        row(shown(home, "Floor Outlet"), "Floor Outlet").findViewById(ViewIds.deviceSwitch).performClick();
        waitFor("OAuth page after the refused request", () -> fragment(home, SollarixLoginFragment.class) != null);
    }

    /**
     * Two accessories' actions saved for a routine are both sent on submit, and neither stays pending (so no later
     * submit sends them again).
     */
    @Test
    public void submittedRoutineActionsLeaveNothingPending() throws Exception {
        openSmartHome();
        com.sollarix.core.repository.action.ActionRepository actions = sollarixCore().getActionRepository();
        actions.savePendingRoutineActions(java.util.Arrays.asList(
                new com.sollarix.core.model.action.PendingRoutineAction(102L, 301L, null, 1021L, 1f),
                new com.sollarix.core.model.action.PendingRoutineAction(104L, 301L, null, 1041L, 1f)));
        actions.submitPendingRoutineActionsForRoutine(301L);
        settle(); // the network thread sends both before the main looper takes what it posted
        int sent = 0;
        for (JsonElement a : cloudRoutine("Welcome Home").getAsJsonArray("featureActions"))
            if (a.getAsJsonObject().get("feature").getAsLong() == 1021L || a.getAsJsonObject().get("feature").getAsLong() == 1041L) sent++;
        assertEquals("both actions in the cloud", 2, sent);
        assertEquals(java.util.Collections.emptyList(), actions.getPendingRoutineActionsOnce());
    }

    /** The cloud's routine of this name, or null. */
    static JsonObject cloudRoutine(String name) {
        for (JsonElement r : cloudList("unit/301/routines"))
            if (r.getAsJsonObject().get("name").getAsString().equals(name)) return r.getAsJsonObject();
        return null;
    }

    /** The routine screen's accessory row whose label names the device. */
    static View routineAccessory(Activity screen, String device) throws InterruptedException {
        View label = waitForView(screen, device, v -> v.getId() == ViewIds.accessoryLabel && ((TextView) v).getText().toString().contains(device));
        while (!(label.getParent() instanceof RecyclerView)) label = (View) label.getParent();
        return label;
    }

    /**
     * A new motion routine with two accessories is stored in the cloud with its motion trigger; reopened, one accessory is
     * removed and saved, and it stays removed when the routine is opened again.
     */
    @Test
    public void routineAccessoryRemovedStaysRemoved() throws Exception {
        HomeActivity home = openSmartHome();
        tap(text(home.getWindow().getDecorView(), home.getString(R.string.sollarix_tab_routines)));
        menu(home, R.id.menu_item_add);
        FragmentActivity screen = started();
        tap(shown(screen, screen.getString(R.string.sollarix_routine_choose_trigger_button)));
        tap(waitForView(screen, "sensor trigger", v -> v.getId() == R.id.thirdTrigger));
        tap(waitForView(screen, "motion trigger", v -> v.getId() == R.id.anyMotionTrigger));
        ((ViewGroup) waitForView(screen, "days", v -> v.getId() == R.id.timeDaysOfWeek)).getChildAt(0).performClick();
        screen.findViewById(R.id.allDaySwitch).performClick();
        menu(screen, R.id.menu_item_save);
        tap(shown(screen, screen.getString(R.string.sollarix_routine_choose_accessory_button)));
        row(shown(screen, "Floor Outlet"), "Floor Outlet").findViewById(ViewIds.cb_selected).performClick();
        row(shown(screen, "Thermostat"), "Thermostat").findViewById(ViewIds.cb_thermostat_selected).performClick();
        menu(screen, R.id.menu_item_save);
        routineAccessory(screen, "Floor Outlet");
        menu(screen, R.id.menu_item_save);
        ((EditText) waitForView(screen, "routine name", v -> v.getId() == ViewIds.routineName)).setText("Motion Lights");
        menu(screen, R.id.menu_item_save);
        waitFor("routine in the cloud", () -> cloudRoutine("Motion Lights") != null && cloudRoutine("Motion Lights").getAsJsonArray("featureActions").size() > 1);
        waitFor("routine screen closed", screen::isFinishing);
        close(screen);
        com.google.gson.JsonArray triggers = cloudRoutine("Motion Lights").getAsJsonArray("featureTypeTriggers");
        assertEquals("one feature-type trigger", 1, triggers.size());
        assertEquals("motion", triggers.get(0).getAsJsonObject().get("featureTypeCategory").getAsString());

        View routine = row(shown(home, "Motion Lights"), "Motion Lights");
        routine.findViewById(ViewIds.headerLayout).performClick();
        tap(text(routine, "Edit"));
        FragmentActivity edit = started();
        routineAccessory(edit, "Thermostat").findViewById(ViewIds.accessoryButton).performClick();
        menu(edit, R.id.menu_item_save);
        waitForView(edit, "routine name", v -> v.getId() == ViewIds.routineName);
        menu(edit, R.id.menu_item_save);
        waitFor("thermostat's action removed in the cloud", () -> cloudRoutine("Motion Lights").getAsJsonArray("featureActions").size() == 1);
        waitFor("routine screen closed", edit::isFinishing);
        close(edit);

        tap(text(row(shown(home, "Motion Lights"), "Motion Lights"), "Edit"));
        FragmentActivity again = started();
        routineAccessory(again, "Floor Outlet");
        assertEquals(null, find(again.getWindow().getDecorView(), v -> v.getId() == ViewIds.accessoryLabel && ((TextView) v).getText().toString().contains("Thermostat")));
    }

    /** A second tap on a deleted scene's Delete, while its row leaves the list, is ignored: the app goes on, the other scene stays. */
    @Test
    public void secondDeleteTapOnLeavingSceneIsIgnored() throws Exception {
        assertEquals(200, cloudSend("POST", "scenes", "{\"unit\": 301, \"name\": \"Reading\"}").getResponseCode());
        assertEquals(200, cloudSend("POST", "scenes", "{\"unit\": 301, \"name\": \"Dinner\"}").getResponseCode());
        HomeActivity home = openSmartHome();
        View scene = row(shown(home, "Reading"), "Reading");
        scene.findViewById(ViewIds.CONTAINER).performClick();
        View delete = scene.findViewById(ViewIds.DELETE);
        delete.performClick();
        waitFor("row gone", () -> text(home.getWindow().getDecorView(), "Reading") == null);
        delete.performClick();
        settle();
        assertEquals(-1, cloudSceneActions("Reading"));
        assertEquals(0, cloudSceneActions("Dinner"));
        shown(home, "Dinner");
    }

    /** A second tap on a routine accessory's remove button, while its row is already leaving the list, is ignored. */
    @Test
    public void routineAccessoryTappedTwiceWhileLeaving() throws Exception {
        HomeActivity home = openSmartHome();
        View routine = row(shown(home, "Welcome Home"), "Welcome Home");
        routine.findViewById(ViewIds.headerLayout).performClick();
        tap(text(routine, "Edit"));
        FragmentActivity edit = started();
        View remove = routineAccessory(edit, "Ceiling Light").findViewById(ViewIds.accessoryButton);
        remove.performClick();
        String choose = edit.getString(R.string.sollarix_routine_choose_accessory_button);
        shown(edit, choose);
        remove.performClick(); // the same row, no longer in the list
        shown(edit, choose);
    }
}
