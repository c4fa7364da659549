package com.welravia.mainapp.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.Waits;
import com.welravia.mainapp.core.model.workers.SyncBetaFlagsWorker;
import com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Base of the home, amenity, calendar and door access tests: sign in as `single` (building 1001), run the sync workers as SyncManager's chain would. */
public abstract class SignedInTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Signs out as the app does (its stores are process-wide), so the next test starts without a session. */
    @org.junit.After
    public void signOut() {
        com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.resetAll();
        com.welravia.mainapp.core.model.SyncPreferences.INSTANCE.setLastSyncTime(null);
        com.welravia.mainapp.buildings.model.BuildingRepository.INSTANCE.setAuthorizedBuilding(null);
    }

    public static void waitFor(BooleanSupplier done) {
        Waits.waitFor(done);
    }

    /** As waitFor(done); a wait that runs out fails with the given text. */
    public static void waitFor(String what, BooleanSupplier done) {
        Waits.waitFor(what, done);
    }

    /** Runs the main looper until it and the app's background work are done. */
    public static void settle() {
        Waits.settle();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs one worker as WorkManager would and returns its result. */
    public static ListenableWorker.Result run(Class<? extends RxWorker> worker) throws Exception {
        WorkerParameters p = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, null, null, null);
        return worker.getConstructor(Context.class, WorkerParameters.class).newInstance(RuntimeEnvironment.getApplication(), p).createWork().blockingGet();
    }

    /** Signs in as `single` through the login screen, then runs the sync's first workers and the given ones. */
    @SafeVarargs
    public static void signInAndSync(Class<? extends RxWorker>... workers) throws Exception {
        signInAndSync("single", "Single#1", workers);
    }

    /** Signs in as this user (choosing the first building where there are several), then syncs as above. */
    @SafeVarargs
    public static void signInAndSync(String user, String password, Class<? extends RxWorker>... workers) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        login.findViewById(ViewIds.loginButton).performClick();
        Intent[] next = new Intent[1];
        waitFor("sign-in opened no screen", () -> (next[0] = nextStarted()) != null);
        if (next[0].getComponent().getClassName().endsWith("BuildingSelectionActivity")) {
            androidx.recyclerview.widget.RecyclerView list = Robolectric.buildActivity(
                    com.welravia.mainapp.login.view.viewcontrollers.activities.BuildingSelectionActivity.class, next[0]).setup().get().findViewById(ViewIds.recyclerView);
            waitFor(() -> list.getChildCount() > 0);
            list.getChildAt(0).performClick();
            waitFor(() -> (next[0] = nextStarted()) != null);
        }
        run(SyncBetaFlagsWorker.class);
        run(SyncBuildingDataOldWorker.class);
        settle();
        for (Class<? extends RxWorker> w : workers) run(w);
        settle();
    }

    public static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** The floating action button under v (Home's "+", which opens the quick-action menu). */
    public static android.view.View fab(android.view.View v) {
        if (v instanceof com.google.android.material.floatingactionbutton.FloatingActionButton) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = fab(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** The view showing this text (a RecyclerView is scrolled through until a row shows it). */
    public static android.view.View find(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
                for (int c = 0; c < list.getChildCount(); c++) {
                    android.view.View v = find(list.getChildAt(c), text);
                    if (v != null) return v;
                }
            }
        } else if (root instanceof android.view.ViewGroup) {
            for (int c = 0; c < ((android.view.ViewGroup) root).getChildCount(); c++) {
                android.view.View v = find(((android.view.ViewGroup) root).getChildAt(c), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the row or item showing this text (its nearest clickable parent). */
    public static void tap(android.view.View root, String text) throws InterruptedException {
        android.view.View[] shown = new android.view.View[1];
        waitFor("nothing shows " + text, () -> (shown[0] = find(root, text)) != null); // a list shows its rows once its diff is done
        android.view.View v = shown[0];
        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
        settle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return (T) f;
            for (Fragment g : f.getChildFragmentManager().getFragments()) if (c.isInstance(g)) return (T) g;
        }
        return null;
    }
}
