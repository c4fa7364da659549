package com.welravia.mainapp.profile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;
import com.google.gson.JsonObject;
import com.welravia.mainapp.TestServer;
import com.welravia.mainapp.ViewIds;
import com.welravia.mainapp.Waits;
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity;
import com.welravia.mainapp.login.view.viewcontrollers.activities.LoginActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.State;

/** Steps shared by the profile, contacts, front-desk, payments and lifestyle tests: sign in to Home, run a worker as WorkManager would, wait, find views and server records. */
public final class HomeSteps {
    public static State state() {
        return TestServer.start().state;
    }

    public static void waitFor(BooleanSupplier done) {
        Waits.waitFor(done);
    }

    /** As waitFor(done); a wait that runs out fails with the given text. */
    public static void waitFor(String what, BooleanSupplier done) {
        Waits.waitFor(what, done);
    }

    /** Signs out as the app does (its process-wide stores are cleared), so the next test starts signed out. */
    public static void signOut() throws InterruptedException {
        com.welravia.mainapp.BLApplication.Companion.logout();
        settle();
    }

    /** Runs the main looper until it and the app's background work are done. */
    public static void settle() {
        Waits.settle();
    }

    public static ListenableWorker.Result run(Class<? extends RxWorker> worker) throws Exception {
        WorkerParameters p = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, null, null, null);
        return worker.getConstructor(Context.class, WorkerParameters.class).newInstance(RuntimeEnvironment.getApplication(), p).createWork().blockingGet();
    }

    /** Signs in through the login screen, runs the given workers, and opens Home. */
    @SafeVarargs
    public static HomeActivity signIn(String user, String password, Class<? extends RxWorker>... workers) throws Exception {
        TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.usernameEditText)).setText(user);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        login.findViewById(ViewIds.loginButton).performClick();
        Intent[] next = new Intent[1];
        waitFor("sign-in opened no screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0].getComponent().getClassName().endsWith("BuildingSelectionActivity")) { // two buildings: take 1002, the beta one
            FragmentActivity select = Robolectric.buildActivity(com.welravia.mainapp.login.view.viewcontrollers.activities.BuildingSelectionActivity.class, next[0]).setup().get();
            androidx.recyclerview.widget.RecyclerView list = select.findViewById(ViewIds.recyclerView);
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            for (int i = 0; i < 2; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                if (((TextView) row.findViewById(ViewIds.textView_buildingName)).getText().toString().contains("Parkside")) row.performClick();
            }
            waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        }
        for (Class<? extends RxWorker> w : workers) {
            run(w);
            settle();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        settle();
        return home;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : all(a.getSupportFragmentManager().getFragments())) if (type.isInstance(f)) return (T) f;
        return null;
    }

    public static List<Fragment> fragments(FragmentActivity a) {
        return all(a.getSupportFragmentManager().getFragments());
    }

    /** Clicks the first clickable span of a text view. */
    public static void clickSpan(View v) throws InterruptedException {
        CharSequence t = ((TextView) v).getText();
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) t).getSpans(0, t.length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(v);
        settle();
    }

    private static List<Fragment> all(List<Fragment> fs) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fs) {
            out.add(f);
            if (f.isAdded()) out.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    /** The first shown view under root whose text is the given one. */
    public static View text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = text(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Signs in as `single` with the building's data synced and opens the profile tab. */
    public static HomeActivity openProfile() throws Exception {
        HomeActivity home = signIn("single", "Single#1", com.welravia.mainapp.core.model.workers.SyncBuildingDataOldWorker.class);
        home.openProfileScreen(null, false);
        waitFor(() -> text(home.getWindow().getDecorView(), "E-mail") != null);
        return home;
    }

    /** Selects the options-menu item with this title, as a tap on it would (the activity hands it to its fragments). */
    public static void menu(FragmentActivity a, String title) throws InterruptedException {
        settle();
        android.view.Menu menu = shadowOf(a).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++)
            if (title.contentEquals(menu.getItem(i).getTitle())) a.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
        settle();
    }

    /** Taps the shown text (its nearest clickable ancestor, as a finger would) and lets the main looper run. */
    public static void tap(android.app.Activity a, String text) throws InterruptedException {
        View[] shown = new View[1];
        waitFor("no view " + text, () -> (shown[0] = text(a.getWindow().getDecorView(), text)) != null); // a list shows its rows once its diff is done
        View v = shown[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Installs an app whose activity takes this action on this URI scheme (the host has no dialer, mail or maps app). */
    public static void installApp(String action, String scheme) {
        android.content.ComponentName c = new android.content.ComponentName("app." + scheme, "app." + scheme + ".Main");
        android.content.IntentFilter filter = new android.content.IntentFilter(action);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(c);
        pm.addIntentFilterForActivity(c, filter);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The stored record of the signed-in user's building in the given collection. */
    public static List<JsonObject> records(String collection, String building) {
        return state().of(collection, building, null);
    }
}
