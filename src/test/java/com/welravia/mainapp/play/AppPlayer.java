package com.welravia.mainapp.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): boots the app from the manifest's launcher activity, with stubs/server on
 * this machine, and plays the user from the file named by -Dplay (or standard input), one command a line:
 * tap, hold (long press), type, key (a key pressed on a view), menu, back, wait, screen, shot, scroll (a screen down), grant (Bluetooth and location allowed and on), browse [typed values] (the web view's page; a sign-in form on it is sent with the values),
 * mail (the user opens the link in the newest mail), pick (the image the next gallery or camera answers with), seed (first line only:
 * the server's seed file on the class path). After each command it prints the screen: each dialog still showing, and the items of a popup
 * menu or a Spinner's dropdown and a permission prompt's answers, which tap takes. The phone has been on for an hour; its clock runs while the user waits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppPlayer {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private CharSequence lastToast;

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        System.setProperty("robolectric.createActivityContexts", "true"); // as on a device: the image viewer's animator asks its context for the display
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1)); // the phone has been on for a while before the app starts, as a phone has
        // A play file whose first line is "seed <file>" plays against that seed (a file on the class path) instead of seed.json.
        List<String> lines = System.getProperty("play", "").isEmpty() ? List.of() : java.nio.file.Files.readAllLines(java.nio.file.Path.of(System.getProperty("play")));
        if (!lines.isEmpty() && lines.get(0).startsWith("seed ")) System.setProperty("stub.seed", lines.get(0).substring(5).trim());
        com.welravia.mainapp.TestServer.start();
    }

    @Test
    public void play() throws Exception {
        installPhotoApps();
        String source = System.getProperty("play", "");
        BufferedReader in = new BufferedReader(source.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(source));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo(); // the phone has Play Services, as a phone with them does
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        start(new Intent(main).setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name));
        settle();
        printScreen();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                run(line);
            } catch (Throwable t) {
                System.out.println("! " + t);
            }
            settle();
            answerPhotoRequest();
            printScreen();
        }
    }

    private void run(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": if (!answerPrompt(arg) && !tapPopupItem(arg)) find(arg).performClick(); break;
            case "hold": find(arg).performLongClick(); break;
            case "type": { // the field by @id, or by its text or hint (words up to the first view they name)
                int cut = arg.indexOf(' ');
                while (!arg.startsWith("@") && cut > 0 && findShown(arg.substring(0, cut)) == null) cut = arg.indexOf(' ', cut + 1);
                ((EditText) focusable(cut < 0 ? arg : arg.substring(0, cut))).setText(cut < 0 ? "" : arg.substring(cut + 1));
                break;
            }
            case "menu": clickMenu(arg); break;
            case "back": back(); break;
            case "wait": waitIdle(); break;
            case "key": { // a key pressed on the view: a digit or a KeyEvent name (DEL, ENTER ...)
                String[] parts = arg.split(" ", 2);
                int code = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + parts[1]);
                View pressed = find(parts[0]);
                pressed.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
                pressed.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
                break;
            }
            case "screen": case "seed": break; // the seed is taken before the server starts
            case "shot": shot(arg); break;
            case "grant": grant(); break;
            case "browse": browse(root(), arg.isEmpty() ? new String[0] : arg.split(" ")); break;
            case "mail": openMailedLink(); break;
            case "scroll": scrollLists(root()); break;
            case "pick": pick(arg); break;
            default: System.out.println("! unknown command " + words[0]);
        }
    }

    private Activity current() {
        if (stack.isEmpty()) throw new IllegalStateException("the app is closed");
        return stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Each activity on the stack that was started for a result, with its request: the phone hands its result to the activity under it. */
    private final java.util.Map<Activity, org.robolectric.shadows.ShadowActivity.IntentForResult> requests = new java.util.HashMap<>();

    /**
     * Follows started and finished activities until the stack stands still. As on a phone, an intent with CLEAR_TASK (and NEW_TASK)
     * ends every activity first, an activity that finishes hands its result to the one that started it for one, and once the last
     * has finished the app is closed.
     */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult request = stack.isEmpty() ? null : shadowOf(current()).getNextStartedActivityForResult();
                Activity opener = null;
                int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
                if ((next.getFlags() & clearTask) == clearTask && !stack.isEmpty()) { // as the phone ends every activity of the task
                    requests.clear();
                    stack.peek().pause().stop();
                    for (; !stack.isEmpty(); stack.pop().destroy()) current().finish();
                } else if (!stack.isEmpty() && current().isFinishing()) { // as the phone ends an activity that finished
                    Activity ended = stack.pop().pause().stop().destroy().get();
                    if (!stack.isEmpty()) handResult(ended);
                } else if (!stack.isEmpty()) opener = stack.peek().pause().stop().get();
                start(next);
                if (opener != null && request != null && request.intent == next && request.requestCode >= 0) requests.put(current(), request);
            } else if (!stack.isEmpty() && current().isFinishing()) {
                Activity ended = stack.pop().pause().stop().destroy().get();
                if (stack.isEmpty()) break;
                stack.peek().restart();
                handResult(ended);
                stack.peek().resume();
            } else break;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Hands the result of an activity that ended to the activity now on top, when that one started it for a result. */
    private void handResult(Activity ended) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = requests.remove(ended);
        if (request != null) shadowOf(current()).receiveResult(request.intent, shadowOf(ended).getResultCode(), shadowOf(ended).getResultIntent());
    }

    /** Back as the phone takes it: the newest dialog still showing gets it first (a cancelable one is cancelled), else the activity. */
    private void back() {
        View top = root();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow().getDecorView() == top) {
                dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                return;
            }
        }
        current().onBackPressed();
    }

    private String cookie;

    /** The browser of the screen's web view (which loads nothing here): opens its page (a sign-in form on it sent with the typed values) and hands the redirect back to the page's client. */
    private void browse(View view, String[] typed) throws Exception {
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) browse(((ViewGroup) view).getChildAt(i), typed);
        if (!(view instanceof android.webkit.WebView)) return;
        android.webkit.WebView web = (android.webkit.WebView) view;
        java.net.HttpURLConnection c;
        if (typed.length > 0) {
            c = com.welravia.mainapp.TestServer.send(shadowOf(web).getLastLoadedUrl(), typed);
        } else {
            c = (java.net.HttpURLConnection) new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            c.setInstanceFollowRedirects(false);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
        }
        if (c.getHeaderField("Location") == null) { // a page, not a redirect: its text, as the browser shows it
            java.io.InputStream body = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            System.out.println("  page " + c.getResponseCode() + ": " + android.text.Html.fromHtml(new String(body.readAllBytes(), "UTF-8"), 0).toString().trim().replaceAll("\\s*\n\\s*", " | "));
            return;
        }
        android.net.Uri to = android.net.Uri.parse(c.getHeaderField("Location"));
        if (c.getHeaderField("Set-Cookie") != null) cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return to; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        })) web.loadUrl(to.toString());
    }

    /** The user opens the link in the newest mail (stubs/server's outbox): the phone starts the activity whose intent filter takes it. */
    private void openMailedLink() throws ClassNotFoundException {
        List<com.google.gson.JsonObject> outbox = com.welravia.mainapp.TestServer.start().state.of("outbox", null, null);
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://\\S+").matcher(outbox.get(outbox.size() - 1).get("body").getAsString());
        if (!link.find()) { System.out.println("! the newest mail has no link"); return; }
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link.group())).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> apps = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        if (apps.isEmpty()) { System.out.println("! no activity opens " + link.group()); return; }
        start(view.setClassName(RuntimeEnvironment.getApplication(), apps.get(0).activityInfo.name));
    }

    /** The user allows the app Bluetooth and location and turns both on (the phone-key screens need them). */
    private static void grant() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter().enable();
    }

    /** Runs the main looper and lets background work finish, for at most ten seconds. */
    private void waitIdle() throws InterruptedException {
        waitIdle(() -> false);
    }

    /** As waitIdle(), ending early once done holds. */
    private void waitIdle(java.util.function.BooleanSupplier done) throws InterruptedException {
        long start = System.currentTimeMillis(), end = start + 10_000, ran = start;
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - ran)); // the phone's clock runs while the user waits
            ran = now;
            if (done.getAsBoolean()) return;
            Thread.sleep(200);
            // A request in flight may wait on its socket without a runnable thread: give it three seconds.
            if (System.currentTimeMillis() > start + 3_000 && shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getState() == Thread.State.RUNNABLE && t.getName().startsWith("Rx"))) break;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view to type into: a user can't type into a view that can't take focus, so this waits (as wait does) until it can. */
    private View focusable(String what) throws InterruptedException {
        java.util.function.Predicate<View> ready = view -> view.isShown() && view.isEnabled() && view.isFocusableInTouchMode();
        View[] view = {find(what)};
        waitIdle(() -> ready.test(view[0] = find(what)));
        if (!ready.test(view[0])) throw new IllegalStateException(what + " can't take focus");
        return view[0];
    }

    /** The windows the user sees and taps: each dialog of the activity still showing, newest first, or else the activity's. */
    private List<View> windows() {
        List<View> shown = new java.util.ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) owner = ((android.content.ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && (owner == current() || !(owner instanceof Activity)) && !shown.contains(dialog.getWindow().getDecorView())) shown.add(0, dialog.getWindow().getDecorView());
        }
        if (shown.isEmpty()) shown.add(current().getWindow().getDecorView());
        return shown;
    }

    private View root() {
        return windows().get(0);
    }

    private View find(String what) {
        View found = findShown(what);
        for (int i = 0; found == null && i < 20 && scrollLists(root()); i++) found = findShown(what);
        if (found == null) throw new IllegalArgumentException("no view " + what);
        return found;
    }

    private View findShown(String what) {
        int in = what.indexOf(" in ");
        for (View window : windows()) {
            View found = find(window, what);
            // "<text or @id> in <row text>": the view in the list row (the nearest group) that holds that text
            for (View row = found != null || in < 0 ? null : named(window, what.substring(in + 4), false); found == null && row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null)
                found = find(row, what.substring(0, in));
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls each list on screen down by a screenful (a tap looks below the fold); true when one moved. */
    private static boolean scrollLists(View view) {
        boolean moved = false;
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown() && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight());
            moved = true;
        } else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) moved |= scrollLists(((ViewGroup) view).getChildAt(i));
        shadowOf(Looper.getMainLooper()).idle();
        return moved;
    }

    private View find(View view, String what) {
        View named = named(view, what, true); // one the user can press before a label of the same text (a dialog's title "Log out" above its button)
        if (named == null) named = named(view, what, false);
        return named == null ? null : clickable(named);
    }

    /** The first visible view of view's tree that what names (its @id, its text (or hint) or its content description), pressable when asked; or null. */
    private View named(View view, String what, boolean pressable) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if ((what.startsWith("@") ? what.substring(1).equals(idName(view))
                : view instanceof TextView && what.contentEquals(((TextView) view).length() > 0 ? ((TextView) view).getText() : String.valueOf(((TextView) view).getHint()))
                || what.contentEquals(String.valueOf(view.getContentDescription())))
                && (!pressable || clickable(view).isClickable() || clickable(view) instanceof EditText)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = named(((ViewGroup) view).getChildAt(i), what, pressable);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v instanceof EditText) return v;
        }
        return view;
    }

    private void clickMenu(String what) {
        Menu menu = shadowOf(current()).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String id = (item.getItemId() >>> 24) == 0 ? "" : current().getResources().getResourceEntryName(item.getItemId());
            if (what.equals("@" + id) || what.contentEquals(item.getTitle())) {
                if (!item.isVisible() || !item.isEnabled()) throw new IllegalStateException("menu item " + what + (item.isVisible() ? " is disabled" : " is hidden"));
                current().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item); // reaches the fragments' menus too
                return;
            }
        }
        throw new IllegalArgumentException("no menu item " + what);
    }

    private void shot(String file) throws Exception {
        View view = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void printScreen() {
        if (stack.isEmpty()) {
            System.out.println("== no activity remains: the app is closed");
            return;
        }
        System.out.println("== " + current().getClass().getName());
        if (current() instanceof FragmentActivity) {
            printFragments(((FragmentActivity) current()).getSupportFragmentManager().getFragments(), "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("  toast: " + (lastToast = toast));
        boolean dialogs = root() != current().getWindow().getDecorView();
        for (View window : windows()) {
            if (dialogs) System.out.println("  dialog");
            printView(window, dialogs ? "    " : "  ");
        }
        printPopup();
        printPrompt();
    }

    private void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment f : fragments) {
            System.out.println(indent + "fragment " + f.getClass().getName());
            printFragments(f.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private void printView(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        StringBuilder line = new StringBuilder();
        if (id != null) line.append('@').append(id).append(' ');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append('"').append(((TextView) view).getText()).append("\" ");
        } else if (view instanceof EditText && !android.text.TextUtils.isEmpty(((TextView) view).getHint())) line.append("hint \"").append(((TextView) view).getHint()).append("\" ");
        if (!view.isEnabled()) line.append("disabled ");
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? "checked " : "unchecked ");
        boolean shown = line.length() > 0;
        if (shown) System.out.println(indent + view.getClass().getSimpleName() + " " + line.toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printView(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The showing popup's list (android's or appcompat's PopupMenu, or a Spinner's dropdown), or null. */
    private static android.widget.ListView popupMenu() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) return null;
        for (Deque<View> views = new ArrayDeque<>(List.of(popup.getContentView())); !views.isEmpty(); ) {
            View view = views.pop();
            android.widget.ListAdapter items = view instanceof android.widget.ListView ? ((android.widget.ListView) view).getAdapter() : null;
            if (items != null && items.getCount() > 0) return (android.widget.ListView) view;
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        return null;
    }

    private String idName(MenuItem item) {
        return (item.getItemId() >>> 24) == 0 ? "" : current().getResources().getResourceEntryName(item.getItemId());
    }

    /** A popup list's item as it shows: a menu item's title, or the text of the item's view (a Spinner's dropdown). */
    private static CharSequence itemText(android.widget.ListView list, int i) {
        Object item = list.getAdapter().getItem(i);
        if (item instanceof MenuItem) return ((MenuItem) item).getTitle();
        for (Deque<View> views = new ArrayDeque<>(List.of(list.getAdapter().getView(i, null, list))); !views.isEmpty(); ) {
            View view = views.pop();
            if (view instanceof TextView && ((TextView) view).length() > 0) return ((TextView) view).getText();
            if (view instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
        }
        return String.valueOf(item);
    }

    private void printPopup() {
        android.widget.ListView list = popupMenu();
        if (list == null) return;
        boolean menu = list.getAdapter().getItem(0) instanceof MenuItem;
        System.out.println(menu ? "  popup menu" : "  dropdown");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (!menu) { System.out.println("    Item \"" + itemText(list, i) + "\""); continue; }
            MenuItem item = (MenuItem) list.getAdapter().getItem(i);
            System.out.println("    MenuItem " + (idName(item).isEmpty() ? "" : "@" + idName(item) + " ") + "\"" + item.getTitle() + "\"" + (item.isEnabled() ? "" : " disabled"));
        }
    }

    /** Taps the showing popup's item of that title (or a menu item's @id); false when no popup shows one. */
    private boolean tapPopupItem(String what) {
        android.widget.ListView list = popupMenu();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MenuItem && what.equals("@" + idName((MenuItem) item)) || what.contentEquals(itemText(list, i)))
                return list.performItemClick(null, i, list.getAdapter().getItemId(i));
        }
        return false;
    }

    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;
    private final java.util.Map<String, Integer> refusals = new java.util.HashMap<>();

    /** The system's permission prompt for what the app asked last and the user has not answered yet, or null. */
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest prompt() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        return asked == answered ? null : asked;
    }

    private void printPrompt() {
        if (prompt() != null) System.out.println("  permission prompt " + String.join(", ", prompt().requestedPermissions) + ": \"Allow\" \"Don't allow\"");
    }

    /** The user answers the permission prompt (tap Allow or Don't allow): the app gets the result it asked for; false when no prompt shows. */
    private boolean answerPrompt(String what) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = prompt();
        if (asked == null || !what.equals("Allow") && !what.equals("Don't allow")) return false;
        answered = asked;
        if (what.equals("Allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        for (String permission : asked.requestedPermissions) // the phone tells the app to give its reason after the first refusal, no more after the second
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission,
                    what.equals("Don't allow") && refusals.merge(permission, 1, Integer::sum) == 1);
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, what.equals("Allow") ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        shadowOf(current()).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, new Intent() // handed back as the phone's prompt does, which closes the request: the app may ask again
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions).putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return true;
    }

    private PhoneMedia phoneMedia;
    private java.io.File picked;

    /** The phone's chooser (which offers its gallery) and camera, and its media store, through which the gallery hands over a picked image. */
    private void installPhotoApps() {
        phoneMedia = Robolectric.setupContentProvider(PhoneMedia.class, "media");
        for (String action : new String[] {Intent.ACTION_CHOOSER, android.provider.MediaStore.ACTION_IMAGE_CAPTURE}) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new android.content.pm.ActivityInfo();
            app.activityInfo.packageName = "android";
            app.activityInfo.name = action.equals(Intent.ACTION_CHOOSER) ? "com.android.internal.app.ChooserActivity" : "com.android.camera.Camera";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), app);
        }
    }

    /** The user allows the app photos and the camera, and picks this image in the next gallery or camera the app opens. */
    private void pick(String file) {
        if (!new java.io.File(file).isFile()) throw new IllegalArgumentException("no image file " + file);
        picked = new java.io.File(file).getAbsoluteFile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A gallery or camera the app opened answers with the picked image: the camera writes it where the app asked, the
     * gallery hands over its media store Uri. With nothing picked, the user leaves it with back.
     */
    private void answerPhotoRequest() throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = stack.isEmpty() ? null : shadowOf(current()).peekNextStartedActivityForResult();
        if (request == null || !java.util.Arrays.asList(Intent.ACTION_CHOOSER, Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT,
                android.provider.MediaStore.ACTION_IMAGE_CAPTURE).contains(request.intent.getAction())) return;
        shadowOf(current()).getNextStartedActivityForResult();
        String app = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()) ? "camera" : "gallery";
        Intent result = null;
        if (picked == null) {
            System.out.println("  the " + app + " opened with nothing picked (pick <image file> first): back");
        } else if (app.equals("camera")) {
            try (java.io.OutputStream out = current().getContentResolver().openOutputStream(request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
                java.nio.file.Files.copy(picked.toPath(), out);
            }
        } else result = new Intent().setData(phoneMedia.add(picked)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (picked != null) System.out.println("  the " + app + " answers with " + picked.getName());
        shadowOf(current()).callOnActivityResult(request.requestCode, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        picked = null;
        settle();
    }

    /** The phone's media store, as far as the gallery hands it out: content://media/external/images/media/<n> reads the n-th picked file (its name and size too). */
    public static class PhoneMedia extends android.content.ContentProvider {
        private final List<java.io.File> files = new java.util.ArrayList<>();

        android.net.Uri add(java.io.File file) {
            files.add(file);
            return android.net.Uri.parse("content://media/external/images/media/" + files.size());
        }

        private java.io.File file(android.net.Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            row.addRow(new Object[] {file(uri).getName(), file(uri).length()});
            return row;
        }

        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(android.net.Uri uri) { return java.net.URLConnection.guessContentTypeFromName(file(uri).getName()); }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }

        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
    }
}
