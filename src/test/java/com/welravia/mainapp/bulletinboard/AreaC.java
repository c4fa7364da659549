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
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Test steps shared by the area's job tests: sign in, run the area's own workers, wait on the main looper. */
public final class AreaC {
    private AreaC() {}

    /** Runs the main looper until the condition holds or ten seconds pass; tells whether it held. */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Signs in through the login screen against stubs/server and waits until it leaves. */
    public static void signIn(String user, String password) {
        TestServer.start();
        if (System.getProperty("areac.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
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
        if (!waitFor(() -> login.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null))
            throw new AssertionError("sign-in did not finish");
    }

    /** Signs in as the one-building user and runs the building download, then the area's own download workers. */
    public static void signInAndSync(OneTimeWorkRequest... downloads) {
        signIn("single", "Single#1");
        if (run(SyncBuildingDataOldWorker.Companion.buildRequest()) != WorkInfo.State.SUCCEEDED) throw new AssertionError("building download failed");
        for (OneTimeWorkRequest r : downloads)
            if (run(r) != WorkInfo.State.SUCCEEDED) throw new AssertionError("download failed: " + r.getWorkSpec().workerClassName);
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

    /** Waits until the synchronization chain the app enqueued has nothing left to run. */
    public static boolean syncIdle() {
        WorkManager wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        return waitFor(() -> {
            try {
                for (WorkInfo w : wm.getWorkInfosForUniqueWork("synchronization").get()) if (!w.getState().isFinished()) return false;
                return true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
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
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View inDialog = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
        return inDialog != null ? inDialog : find(root, text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Waits for a view showing the text and taps it (or its nearest clickable parent). */
    public static void tap(Activity a, String text) {
        View[] v = new View[1];
        if (!waitFor(() -> (v[0] = find(a, text)) != null)) throw new AssertionError("nothing shows " + text + " in\n" + dump(a.getWindow().getDecorView(), ""));
        View t = v[0];
        while (!t.isClickable() && t.getParent() instanceof View) t = (View) t.getParent();
        t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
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
}
