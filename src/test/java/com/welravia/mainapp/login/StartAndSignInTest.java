/*
 * Covers launch routing and sign-in through the real login, building selection, reset-password and
 * splash screens, with a stub server started once for the class. Every sign-in goes through the
 * local `signIn` helper, which only clicks login. Each test then polls `nextStarted` for the
 * screen that the app's asynchronous result opens and, where needed, builds that activity from the
 * intent. The server's state is read afterwards to check what reached it.
 */
package com.welravia.mainapp.login;

import static com.welravia.mainapp.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welravia.mainapp.buildings.model.BuildingRepository;
import com.welravia.mainapp.core.model.SyncManager;
import com.welravia.mainapp.core.model.SyncStatus;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.BuildingSelectionActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.ResetPasswordActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import android.net.Uri;
import java.util.List;
import com.welravia.mainapp.servicesandoffers.model.Offer2;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.buildings.model.Building2;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.SplashActivity;
import io.realm.Realm;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (launch routing) and sign-in, through the app's own screens against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    /**
     * Kept so that tests can read the server's own records, such as the mail outbox and accounts.
     */
    private static stubserver.StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /**
     * Robolectric records started activities instead of launching them. Each call takes the next
     * recorded intent or returns null, so a single start is only seen once.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks login and returns at once. The result arrives asynchronously, so callers must wait
     * for the next started screen or a dialog.
     */
    private static LoginActivity signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        login.findViewById(ViewIds.loginButton).performClick();
        return login;
    }

    @Test
    public void launchWithoutSessionOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored session, the splash screen's launch routing goes straight to Login and
        // closes itself.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signInStoresTheBuildingsAndLeavesLogin() throws Exception {
        signIn("resident", "Resident#1");
        Intent[] next = new Intent[1];
        waitFor("sign-in opened no screen", () -> (next[0] = nextStarted()) != null);
        Realm realm = Realm.getDefaultInstance();
        // The `resident` account has two buildings, and both are stored in Realm as soon as
        // sign-in opens its next screen.
        assertEquals(2, realm.where(Building2.class).count());
        realm.close();
    }

    @Test
    public void signInWorksAfterAnApiBranchIsChosen() throws Exception {
        com.welravia.mainapp.devsettings.viewcontrollers.DeveloperSettingsActivity dev = Robolectric.buildActivity(com.welravia.mainapp.devsettings.viewcontrollers.DeveloperSettingsActivity.class).setup().get();
        // Adds the "feature" branch through the developer settings fragment, then checks that the
        // store has selected it before signing in against it.
        for (Fragment f : dev.getSupportFragmentManager().getFragments())
            if (f instanceof com.welravia.mainapp.devsettings.viewcontrollers.DeveloperSettingsFragment)
                ((com.welravia.mainapp.devsettings.viewcontrollers.DeveloperSettingsFragment) f).addBranch(new com.welravia.mainapp.network.CustomBranch("feature"), com.welravia.mainapp.devsettings.ServiceType.API);
        assertEquals("feature", settings.DevSettingsStore.INSTANCE.selectedBranch().get().getName());
        signIn("single", "Single#1");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        // Compares against null when no screen opened, so a failed sign-in shows up as an
        // assertion mismatch rather than a NullPointerException.
        assertEquals(HomeActivity.class.getName(), next[0] == null ? null : next[0].getComponent().getClassName());
    }

    @Test
    public void signInKeepsThePasswordOutOfThePlainPreferences() throws Exception {
        signIn("single", "Single#1");
        waitFor(() -> nextStarted() != null);
        // Lets the background work finish so the password has been written before either store is
        // read.
        com.welravia.mainapp.Waits.settle();
        // The plain shared preferences must have no password entry, while the encrypted
        // preferences from Koin must hold it.
        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("private_storage_name", 0).getString("password_pref", null));
        assertEquals("Single#1", org.koin.java.KoinJavaComponent.get(androidx.security.crypto.EncryptedSharedPreferences.class).getString("password_pref", null));
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        LoginActivity login = signIn("resident", "wrong");
        Fragment[] dialog = new Fragment[1];
        // The error dialog is a child of one of the login screen's fragments, so both levels of
        // fragment managers are searched on each poll.
        waitFor(() -> {
            for (Fragment f : login.getSupportFragmentManager().getFragments())
                for (Fragment child : f.getChildFragmentManager().getFragments())
                    if (child instanceof DialogFragment) dialog[0] = child;
            return dialog[0] != null;
        });
        assertNotNull("no error dialog", dialog[0]);
        // A rejected password must not open any screen.
        assertEquals(null, nextStarted());
    }

    @Test
    public void choosingABuildingSignsInToItAndOpensHome() throws Exception {
        signIn("resident", "Resident#1");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(BuildingSelectionActivity.class.getName(), next[0].getComponent().getClassName());
        BuildingSelectionActivity select = Robolectric.buildActivity(BuildingSelectionActivity.class, next[0]).setup().get();
        RecyclerView list = select.findViewById(ViewIds.recyclerView);
        // Waits for both buildings to be in the adapter. Rows are then scrolled into view one by
        // one, and the looper is idled so each holder is bound before its name is read.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Clicks the row whose name contains "Parkside", and signing in to it must authorize
            // building "1002".
            if (((TextView) row.findViewById(ViewIds.textView_buildingName)).getText().toString().contains("Parkside")) row.performClick();
        }
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1002", BuildingRepository.INSTANCE.getAuthorizedBuilding().getBuildingId());
    }

    @Test
    public void homeAfterSignInRunsTheFirstSyncIntoRealm() throws Exception {
        // Resets the sync status so that the SUCCESS awaited below comes from this sign-in's first
        // sync and not from an earlier test.
        SyncManager.INSTANCE.resetStatus();
        signIn("single", "Single#1");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        waitFor(() -> "sync status " + SyncManager.INSTANCE.getStatus(), () -> SyncManager.INSTANCE.getStatus() == SyncStatus.SUCCESS);
        assertTrue(!SyncManager.INSTANCE.isNeverSynced());
        Realm realm = Realm.getDefaultInstance();
        assertTrue("offers of building 1001 stored", realm.where(Offer2.class).count() > 0);
        realm.close();
        TextView message = home.findViewById(ViewIds.syncMessageText);
        // The message view may be missing from the dashboard; either way it must not still say
        // "Not synced yet".
        assertTrue("the dashboard still says it never synced", message == null || !"Not synced yet".equals(message.getText().toString()));
    }

    /**
     * Returns null for a missing view instead of throwing, so the waits that call it can keep
     * polling.
     */
    private static String text(android.app.Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    @Test
    public void resetPasswordByEmailAndByTheLink() throws Exception {
        ResetPasswordActivity ask = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) ask.findViewById(ViewIds.emailEditText)).setText("cara.diaz@example.com");
        ask.findViewById(ViewIds.submitButton).performClick();
        String sent = ask.getString(com.welravia.src.R.string.reset_password_reset_link_sent_message);
        waitFor(() -> sent.equals(text(ask, ViewIds.messageText)));
        assertEquals(sent, text(ask, ViewIds.messageText));
        // The stub server's outbox, where the reset mail just sent should be the last entry.
        List<JsonObject> outbox = server.state.of("outbox", null, null);

        // The mailed link opens the screen that the manifest's deep link names.
        java.util.regex.Matcher mailed = java.util.regex.Pattern.compile("https://\\S+").matcher(outbox.get(outbox.size() - 1).get("body").getAsString());
        assertTrue(mailed.find());
        // The BROWSABLE category is added so the intent matches the manifest's deep-link filter
        // the way a tapped link would.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mailed.group())).addCategory(Intent.CATEGORY_BROWSABLE);
        List<android.content.pm.ResolveInfo> opens = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(ResetPasswordActivity.class.getName(), opens.isEmpty() ? null : opens.get(0).activityInfo.name);
        ResetPasswordActivity save = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        ((EditText) save.findViewById(com.welravia.src.R.id.newPasswordEditText)).setText("Cara#2024");
        ((EditText) save.findViewById(com.welravia.src.R.id.confirmNewPasswordEditText)).setText("Cara#2025");
        save.findViewById(com.welravia.src.R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("mismatch shows no field error", ((TextInputLayout) save.findViewById(com.welravia.src.R.id.confirmNewPasswordLayout)).getError());
        ((EditText) save.findViewById(com.welravia.src.R.id.confirmNewPasswordEditText)).setText("Cara#2024");
        save.findViewById(com.welravia.src.R.id.saveButton).performClick();
        String changed = save.getString(com.welravia.src.R.string.reset_password_password_changed_message);
        waitFor(() -> changed.equals(text(save, ViewIds.messageText)));
        assertEquals(changed, text(save, ViewIds.messageText));
        // The reset is checked on the server side: the account record stored as "blocked" must now
        // hold the new password.
        assertEquals("Cara#2024", server.state.account("blocked").get("password").getAsString());
    }

    @Test
    public void rememberMeKeepsTheSessionAtTheNextStart() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText("single");
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText("Single#1");
        ((android.widget.CheckBox) login.findViewById(ViewIds.rememberCheckBox)).setChecked(true);
        login.findViewById(ViewIds.loginButton).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // A new splash screen built after sign-in must route straight to Home instead of Login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signingOutFromTheBuildingListEndsTheSession() throws Exception {
        signIn("resident", "Resident#1");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        BuildingSelectionActivity select = Robolectric.buildActivity(BuildingSelectionActivity.class, next[0]).setup().get();
        // Signing out from the building list must clear both the OAuth token and the stored
        // username, not only return to Login.
        shadowOf(select).clickMenuItem(com.welravia.src.R.id.logout);
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(null, org.koin.java.KoinJavaComponent.get(com.welravia.authorization.oauth.OAuthManager.class).getToken());
        assertEquals(null, com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.getUsernameStore().get());
    }
}
