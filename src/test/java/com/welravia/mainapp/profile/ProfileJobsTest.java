/*
 * Robolectric tests drive the profile tab and its notification, password, feedback and push
 * screens through HomeActivity, along with the feedback dialog and the settings screen, against a
 * stub server started once for the class. Each test reaches its screen through HomeSteps helpers
 * and finds views by visible text or id. It waits on asynchronous work with waitFor or settle, and
 * runs the named workers itself to move data to or from the server. Results are checked in the
 * server's state, read through state(). That state outlives a single test, so a test that changes
 * shared data restores it in a finally block.
 */
package com.welravia.mainapp.profile;

import static com.welravia.mainapp.profile.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.Window;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.ProfileFragment;
import com.welravia.mainapp.profile.view.viewcontrollers.fragments.SendUserFeedbackFragment;
import com.welravia.mainapp.unitlookup.model.UpdateOccupantWorker;
import com.welravia.mainapp.unitlookup.model.UnitOccupant;
import com.welravia.mainapp.core.model.workers.SyncNotificationPreferencesWorker;
import com.welravia.mainapp.profile.model.UpdateNotificationPreferencesWorker;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubserver.State;

/** The profile tab (view, edit, save, photo), the settings screen and sign-out, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileJobsTest {
    /**
     * Runs once before any test in the class, so that every test can sign in and read the server's
     * records through state().
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @org.junit.After
    public void end() throws InterruptedException {
        // JUnit runs this after every test, failed or not, so one test's session never carries
        // into the next.
        signOut();
    }

    /**
     * Picks, from the notificationPreferences records for "1001" and "5003", the one carrying an
     * "_u" key. It then returns the entry in the named array whose NotificationSubscriptionType
     * equals type, or null if no entry matches.
     */
    private static JsonObject subscription(String list, String type) {
        JsonObject mine = null;
        // A later match overwrites an earlier one, so the last record with "_u" wins. If none has
        // the key, mine stays null and the next loop throws; the only caller uses it after running
        // the upload worker.
        for (JsonObject o : state().of("notificationPreferences", "1001", "5003")) if (o.has("_u")) mine = o;
        for (com.google.gson.JsonElement e : mine.getAsJsonArray(list))
            if (type.equals(State.str(e.getAsJsonObject(), "NotificationSubscriptionType"))) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void notificationPreferencesDownloadEditAndUpload() throws Exception {
        HomeActivity home = openProfile();
        // The preferences are synced before the screen opens, so the switches show the server's
        // values rather than defaults.
        run(SyncNotificationPreferencesWorker.class);
        tap(home, "Notification preferences");
        waitFor(() -> text(home.getWindow().getDecorView(), "Routine e-mails") != null);
        android.widget.CompoundButton routine = (android.widget.CompoundButton) text(home.getWindow().getDecorView(), "Routine e-mails");
        // These are the starting values: routine e-mails off and repair request updates on.
        // Without this check, the uploaded values below could not be told apart from what was
        // already there.
        assertTrue(!routine.isChecked() && ((android.widget.CompoundButton) text(home.getWindow().getDecorView(), "Repair request updates")).isChecked());
        routine.performClick();
        ((android.widget.CompoundButton) text(home.getWindow().getDecorView(), "Deliveries by text message")).performClick();
        // Lets the switches' local saves finish before the upload worker reads them.
        settle();
        run(UpdateNotificationPreferencesWorker.class);
        // After the upload, the routine e-mails switch is expected as the
        // StaffSendsEmailToResidents subscription with IsSubscribe true.
        assertTrue(State.bool(subscription("NotificationsForManagement", "StaffSendsEmailToResidents"), "IsSubscribe"));
        // The text-message deliveries switch is expected to end up on the NewEventsNotification
        // entry, sent by e-mail with voice messages opted out.
        JsonObject deliveries = subscription("NotificationsForManagement", "NewEventsNotification");
        assertEquals("Email", State.str(deliveries, "DeliveryMethod"));
        assertEquals("VoiceMessage", State.str(deliveries, "OptOutDeliveryMethods"));
        // An entry from the other list, NotificationsFromResidents, is also checked, for its
        // frequency after the same upload.
        assertEquals("DailyMorningDigest", State.str(subscription("NotificationsFromResidents", "NewBulletinBoardPostNotification"), "Frequency"));
    }

    /**
     * Returns the first DialogFragment among the activity's fragments, or null when none is
     * showing.
     */
    private static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity a) {
        for (androidx.fragment.app.Fragment f : fragments(a)) if (f instanceof androidx.fragment.app.DialogFragment) return (androidx.fragment.app.DialogFragment) f;
        return null;
    }

    @Test
    public void changePasswordRefusesWrongCurrentThenSaves() throws Exception {
        HomeActivity home = openProfile();
        tap(home, "Login and password");
        tap(home, "Password"); // the tab's password row opens the form
        android.view.View root = home.getWindow().getDecorView();
        ((EditText) root.findViewById(com.welravia.src.R.id.currentPasswordEditText)).setText("Wrong#1");
        ((EditText) root.findViewById(com.welravia.src.R.id.newPasswordEditText)).setText("Single#2");
        ((EditText) root.findViewById(com.welravia.src.R.id.confirmNewPasswordEditText)).setText("Single#3");
        menu(home, "Save"); // the confirmation differs: the form says so and sends nothing
        com.google.android.material.textfield.TextInputLayout confirm = root.findViewById(com.welravia.src.R.id.confirmNewPasswordLayout);
        // The error is set asynchronously, so the test waits for it before comparing the text.
        waitFor(() -> confirm.getError() != null);
        assertEquals(home.getString(com.welravia.src.R.string.login_and_password_confirm_new_password_validation_error), String.valueOf(confirm.getError()));
        // No dialog at this point shows that the mismatch was caught in the form, before any
        // server reply could raise one.
        assertEquals(null, dialog(home));
        ((EditText) root.findViewById(com.welravia.src.R.id.confirmNewPasswordEditText)).setText("Single#2");
        menu(home, "Save");
        // The refusal comes back as a MessageDialogFragment.
        waitFor(() -> dialog(home) instanceof com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment);
        assertNotNull("no error dialog", dialog(home));
        // The stored password is unchanged after the refused save.
        assertEquals("Single#1", State.str(state().account("single"), "password"));
        // Dismissing the dialog keeps it from being found by later dialog() calls.
        dialog(home).dismiss();

        // With the right current password, the save goes through and the server stores the new
        // password.
        try {
            ((EditText) root.findViewById(com.welravia.src.R.id.currentPasswordEditText)).setText("Single#1");
            menu(home, "Save");
            waitFor(() -> "Single#2".equals(State.str(state().account("single"), "password")));
        } finally {
            // The password is reset even if the wait fails, because other tests, such as
            // settingsAndSignOut, sign in with this password.
            state().account("single").addProperty("password", "Single#1");
        }
    }

    @Test
    public void sendFeedbackAndRateTheApp() throws Exception {
        HomeActivity home = openProfile();
        tap(home, "Send feedback");
        android.view.View root = home.getWindow().getDecorView();
        ((EditText) root.findViewById(com.welravia.src.R.id.contactEmail)).setText("ben.ortiz@example.com");
        ((EditText) root.findViewById(com.welravia.src.R.id.feedback)).setText("The gym door sticks.");
        menu(home, "Save");
        // The server gets the feedback asynchronously, so the test waits until a feedback record
        // for "1001" exists.
        waitFor(() -> !records("feedback", "1001").isEmpty());
        assertEquals("The gym door sticks.", State.str(records("feedback", "1001").get(0), "Comment"));
        // After a successful send, the form closes and the profile fragment underneath stays.
        waitFor(() -> fragment(home, SendUserFeedbackFragment.class) == null);
        assertNotNull("feedback form still open", fragment(home, ProfileFragment.class));

        // The form is reopened for its store link.
        tap(home, "Send feedback");
        // This fake activity gives the market view intent for this package something to resolve to
        // in Robolectric's package manager.
        android.content.pm.ResolveInfo store0 = new android.content.pm.ResolveInfo();
        store0.activityInfo = new android.content.pm.ActivityInfo();
        store0.activityInfo.packageName = "store";
        store0.activityInfo.name = "store.Details";
        Shadows.shadowOf(home.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + home.getPackageName())), store0);
        // Clicking the span in the hint text is what launches the store intent.
        clickSpan(home.findViewById(com.welravia.src.R.id.playStoreHint));
        android.content.Intent store = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("rating opened nothing", store);
        // The started intent's URI must name this app's package.
        assertTrue(String.valueOf(store.getData()), String.valueOf(store.getData()).contains(home.getPackageName()));
    }

    /** The feedback dialog (ten taps on Home's title bar) sends the text to the error-report service, here the stub server. */
    @Test
    public void feedbackDialogReachesTheServer() throws Exception {
        HomeActivity home = signIn("single", "Single#1", SyncBuildingDataOldWorker.class);
        // Each click goes to the toolbar view; the dialog appears only after the tenth.
        for (int i = 0; i < 10; i++) home.findViewById(com.welravia.mainapp.ViewIds.toolbar).performClick();
        // A one-slot array lets the wait lambda hand back the fragment it found, since a lambda
        // cannot assign a local variable.
        androidx.fragment.app.DialogFragment[] shown = new androidx.fragment.app.DialogFragment[1];
        // The test waits until both the tagged fragment and its Dialog exist, because getDialog()
        // is still null for a while after the fragment is found.
        waitFor(() -> (shown[0] = (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("FeedbackDialogFragment")) != null && shown[0].getDialog() != null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) shown[0].getDialog();
        ((EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("The gym door sticks.");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Searches the sentryEvents records for the one whose extra "User Feedback" equals the
        // typed text, or returns null.
        java.util.function.Supplier<JsonObject> feedback = () -> state().of("sentryEvents", null, null).stream()
                .filter(e -> e.has("extra") && "The gym door sticks.".equals(State.str(e.getAsJsonObject("extra"), "User Feedback"))).findFirst().orElse(null);
        waitFor("feedback not at the server", () -> feedback.get() != null);
        // The message is "User Feedback: " (15 characters) followed by the text cut to 15
        // characters, 30 in all. The extra keeps the whole text.
        assertEquals("User Feedback: The gym door st", State.str(feedback.get(), "message"));
    }

    /** With Play Services installed, the profile's push switch registers the device, then turns push off on the server. */
    @Test
    public void pushSwitchRegistersDeviceThenTurnsPushOff() throws Exception {
        // Installing a package under the Play Services name lets the app see that service as
        // present, which the push switch depends on.
        android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
        gms.packageName = "com.google.android.gms";
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        try {
            HomeActivity home = openProfile();
            // The switch is looked up again on each call rather than held as one view.
            java.util.function.Supplier<android.widget.CompoundButton> toggle = () -> (android.widget.CompoundButton) home.findViewById(com.welravia.src.R.id.enabledSwitch);
            waitFor(() -> toggle.get() != null && toggle.get().isShown());
            // The switch must start off, so that turning it on is what creates the registration.
            assertTrue("push switch not offered", toggle.get() != null && !toggle.get().isChecked());
            toggle.get().performClick();
            settle();
            // Turning the switch on creates a device registration, which this worker uploads.
            run(com.welravia.mainapp.fcm.model.CreateDeviceRegistrationWorker.class);
            // state().one(...) reads the single registration record; after the switch is turned
            // off, it is read again to check that IsActive flipped.
            JsonObject reg = state().one("deviceRegistrations", null, null);
            assertTrue(State.bool(reg, "IsActive"));
            // Waiting for the switch to show checked keeps the second click from landing before
            // the first change is applied.
            waitFor(() -> toggle.get().isChecked());
            toggle.get().performClick();
            settle();
            run(com.welravia.mainapp.fcm.model.UpdateDeviceRegistrationWorker.class);
            assertTrue(!State.bool(state().one("deviceRegistrations", null, null), "IsActive"));
        } finally {
            // The fake package is removed even on failure, so later tests run as if Play Services
            // were absent.
            Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.google.android.gms");
        }
    }

    @Test
    public void settingsAndSignOut() throws Exception {
        HomeActivity home = signIn("single", "Single#1", SyncBuildingDataOldWorker.class);
        // The settings screen is opened directly on the activity.
        home.openSettings();
        waitFor(() -> text(home.getWindow().getDecorView(), "Log out") != null);
        assertNotNull(text(home.getWindow().getDecorView(), "Settings"));
        // The settings screen shows no "E-mail" row.
        assertEquals(null, text(home.getWindow().getDecorView(), "E-mail"));
        tap(home, "Log out");
        // Tapping "Log out" asks for confirmation in a dialog, which is then accepted.
        waitFor(() -> dialog(home) != null);
        ((androidx.appcompat.app.AlertDialog) dialog(home).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The one-slot array holds the intent picked up inside the wait lambda.
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
