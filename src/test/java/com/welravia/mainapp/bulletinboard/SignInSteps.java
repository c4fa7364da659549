package com.welravia.mainapp.bulletinboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.Waits;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Steps shared by the bulletin board, repair request and services tests: sign in, run the app's own workers, find views. */
public final class SignInSteps {
    private SignInSteps() {}

    /** Runs the main looper until the condition holds (Waits.waitFor). */
    public static void waitFor(BooleanSupplier done) {
        Waits.waitFor(done);
    }

    /** As waitFor(done); a wait that runs out fails with the given text. */
    public static void waitFor(String what, BooleanSupplier done) {
        Waits.waitFor(what, done);
    }

    /** As waitFor(done); a wait that runs out fails with the text the supplier gives then (e.g. the screen). */
    public static void waitFor(Supplier<String> what, BooleanSupplier done) {
        Waits.waitFor(what, done);
    }

    /** Signs in through the login screen against stubs/server and waits until it leaves. */
    public static void signIn(String user, String password) {
        TestServer.start();
        freshWorkManager(true);
        // A validated network, so that work needing a connection runs
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        login.findViewById(ViewIds.loginButton).performClick();
        waitFor("sign-in did not finish", () -> login.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Signs in as the one-building user and runs the building download, then the given download workers. */
    public static void signInAndSync(OneTimeWorkRequest... downloads) {
        signIn("single", "Single#1");
        if (run(SyncBuildingDataOldWorker.Companion.buildRequest()) != WorkInfo.State.SUCCEEDED) throw new AssertionError("building download failed");
        for (OneTimeWorkRequest r : downloads)
            if (run(r) != WorkInfo.State.SUCCEEDED) throw new AssertionError("download failed: " + r.getWorkSpec().workerClassName);
        // the occupant record the building download stored (screens read it for edit rights)
        waitFor(() -> UnitLookupRepository.INSTANCE.getCurrentOccupant() != null);
    }

    /**
     * Ends the session and lets the next test's application start its own WorkManager (the library keeps
     * one instance per process, which would otherwise hold this test's application and work chains).
     */
    public static void signOut() {
        com.welravia.mainapp.network.BLClient.INSTANCE.clearAuthTokens();
        com.welravia.mainapp.buildings.model.BuildingRepository.INSTANCE.setAuthorizedBuilding(null);
        com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.resetAll();
        freshWorkManager(false);
    }

    /** Drops the process's WorkManager (work of earlier tests' applications) and, if asked, starts one for this application. */
    private static void freshWorkManager(boolean start) {
        try {
            for (String f : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (start) WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
    }

    /** Enqueues the app's own work request and waits until WorkManager has finished it. */
    public static WorkInfo.State run(OneTimeWorkRequest request) {
        WorkManager wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        wm.enqueue(request);
        WorkInfo.State[] state = new WorkInfo.State[1];
        waitFor(() -> {
            try {
                state[0] = wm.getWorkInfoById(request.getId()).get().getState();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return state[0].isFinished();
        });
        return state[0];
    }

    public static int count(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    public static View child(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The first shown view whose text contains the given text (lists are laid out first), or null. */
    public static View find(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // a tall window, so that long lists lay out all their rows
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View inDialog = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
        return inDialog != null ? inDialog : find(root, text);
    }

    private static View find(View v, String text) {
        View exact = find(v, text, true);
        return exact != null ? exact : find(v, text, false);
    }

    private static View find(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView) {
            String t = ((android.widget.TextView) v).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) return f;
            }
        return null;
    }

    /** Waits for a view showing the text and taps it (or its nearest clickable parent). */
    public static void tap(Activity a, String text) {
        View[] v = new View[1];
        waitFor(() -> "nothing shows " + text + " in\n" + dump(a.getWindow().getDecorView(), ""), () -> (v[0] = find(a, text)) != null);
        View t = v[0];
        while (!t.isClickable() && t.getParent() instanceof View) t = (View) t.getParent();
        t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        waitFor(() -> "no field " + a.getResources().getResourceEntryName(id) + " in\n" + dump(a.getWindow().getDecorView(), ""), () -> find(a, "\u0000") == null && a.findViewById(id) != null);
        ((android.widget.TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String dump(View v, String indent) {
        StringBuilder b = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) try { b.append(" @").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception e) { }
        if (v instanceof android.widget.TextView) b.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) b.append(" hidden");
        b.append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  "));
        return b.toString();
    }

    /** Waits for the list row that shows the text and taps the view showing label inside that row. */
    public static void tapInRow(Activity a, String rowText, String label) {
        View row = row(a, rowText);
        View t = find(row, label);
        if (t == null) throw new AssertionError("no " + label + " in\n" + dump(row, ""));
        while (!t.isClickable()) t = (View) t.getParent();
        t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows this text (waits until one does). */
    public static View row(Activity a, String rowText) {
        View[] v = new View[1];
        waitFor("no row shows " + rowText, () -> (v[0] = find(a, rowText)) != null);
        View row = v[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The stored posting with this subject. */
    public static String postingId(String subject) {
        try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
            return realm.where(com.welravia.mainapp.bulletinboard.model.BulletinBoardListing.class).equalTo("subjectValue", subject).findFirst().getLocalId();
        }
    }

    /** Waits until the server holds a record of the building (1001) whose field has the value, and returns it. */
    public static com.google.gson.JsonObject onServer(String collection, String field, String value) {
        com.google.gson.JsonObject[] r = new com.google.gson.JsonObject[1];
        waitFor(() -> {
            StringBuilder w = new StringBuilder();
            try {
                for (WorkInfo i : WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("synchronization").get()) w.append(i).append('\n');
            } catch (Exception e) { w.append(e); }
            return "the server has no " + collection + " with " + field + " " + value + "; work:\n" + w;
        }, () -> (r[0] = TestServer.start().state.find(collection, "1001", field, value)) != null);
        return r[0];
    }

    /** From the list's add menu opens the add screen, saves it empty (refused with the message), then with the text; waits until it closes. */
    public static <A extends Activity> void addText(Activity list, Class<A> addScreen, int field, int refusal, String text) {
        shadowOf(list).clickMenuItem(com.welravia.src.R.id.menu_item_add);
        android.content.Intent next = shadowOf(list).getNextStartedActivity();
        if (!addScreen.getName().equals(next.getComponent().getClassName())) throw new AssertionError("started " + next);
        A add = Robolectric.buildActivity(addScreen, next).setup().get();
        shadowOf(add).clickMenuItem(com.welravia.src.R.id.menu_item_save);
        shows(add, add.getString(refusal));
        tap(add, "OK");
        type(add, field, text);
        shadowOf(add).clickMenuItem(com.welravia.src.R.id.menu_item_save);
        waitFor("not saved", add::isFinishing);
    }

    /** Taps the view showing the text, then "Photo library" in its popup menu; the phone's gallery answers with a small JPEG. */
    public static void addPhotoFromGallery(Activity a, String text) throws java.io.IOException {
        addPhotoFromGallery(a, () -> tap(a, text));
    }

    /** Opens the photo popup menu (opensMenu), taps its first item, "Photo library"; the phone's gallery answers with a small JPEG. */
    public static void addPhotoFromGallery(Activity a, Runnable opensMenu) throws java.io.IOException {
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.content.Intent.ACTION_CHOOSER), gallery);
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        opensMenu.run();
        Waits.settle();
        View menu = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        while (!(menu instanceof android.widget.ListView)) menu = ((android.view.ViewGroup) menu).getChildAt(0);
        android.widget.ListView choices = (android.widget.ListView) menu;
        org.junit.Assert.assertEquals("Photo library", String.valueOf(((android.view.MenuItem) choices.getAdapter().getItem(0)).getTitle()));
        choices.performItemClick(null, 0, 0);
        Waits.settle();
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        org.junit.Assert.assertNotNull("no photo library opened", pick);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        Waits.settle(); // the app copies the picked image (and any upload it starts is done)
    }

    /** Waits until a view shows the text (the screen is printed when none does). */
    public static void shows(Activity a, String text) {
        waitFor(() -> "nothing shows " + text + " in\n" + dump(a.getWindow().getDecorView(), ""), () -> find(a, text) != null);
    }
}
