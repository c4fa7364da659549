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
 * mail (the user opens the link in the newest mail). After each command it prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppPlayer {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private CharSequence lastToast;

    @BeforeClass
    public static void startServer() {
        System.setProperty("robolectric.createActivityContexts", "true"); // as on a device: the image viewer's animator asks its context for the display
        com.welravia.mainapp.TestServer.start();
    }

    @Test
    public void play() throws Exception {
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
            printScreen();
        }
    }

    private void run(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": find(arg).performClick(); break;
            case "hold": find(arg).performLongClick(); break;
            case "type": { // the field by @id, or by its text or hint (words up to the first view they name)
                int cut = arg.indexOf(' ');
                while (!arg.startsWith("@") && cut > 0 && find(root(), arg.substring(0, cut)) == null) cut = arg.indexOf(' ', cut + 1);
                ((EditText) focusable(cut < 0 ? arg : arg.substring(0, cut))).setText(cut < 0 ? "" : arg.substring(cut + 1));
                break;
            }
            case "menu": clickMenu(arg); break;
            case "back": current().onBackPressed(); break;
            case "wait": waitIdle(); break;
            case "key": { // a key pressed on the view: a digit or a KeyEvent name (DEL, ENTER ...)
                String[] parts = arg.split(" ", 2);
                int code = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + parts[1]);
                View pressed = find(parts[0]);
                pressed.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
                pressed.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
                break;
            }
            case "screen": break;
            case "shot": shot(arg); break;
            case "grant": grant(); break;
            case "browse": browse(root(), arg.isEmpty() ? new String[0] : arg.split(" ")); break;
            case "mail": openMailedLink(); break;
            case "scroll": scrollLists(root()); break;
            default: System.out.println("! unknown command " + words[0]);
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Follows started and finished activities until the stack stands still. */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!stack.isEmpty() && !current().isFinishing()) stack.peek().pause().stop();
                start(next);
            } else if (!stack.isEmpty() && current().isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
            } else break;
            shadowOf(Looper.getMainLooper()).idle();
        }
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
        long start = System.currentTimeMillis(), end = start + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
            // A request in flight may wait on its socket without a runnable thread: give it three seconds.
            if (System.currentTimeMillis() > start + 3_000 && shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getState() == Thread.State.RUNNABLE && t.getName().startsWith("Rx"))) break;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view to type into: a user can't type into a view that can't take focus, so this waits (as wait does, ten seconds at most) until it can. */
    private View focusable(String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        View view = find(what);
        while (!(view.isShown() && view.isEnabled() && view.isFocusableInTouchMode()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            view = find(what);
        }
        if (!view.isShown() || !view.isEnabled() || !view.isFocusableInTouchMode()) throw new IllegalStateException(what + " can't take focus");
        return view;
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    private View find(String what) {
        View found = find(root(), what);
        for (int i = 0; found == null && i < 20 && scrollLists(root()); i++) found = find(root(), what);
        if (found == null) throw new IllegalArgumentException("no view " + what);
        return found;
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
        if (view.getVisibility() != View.VISIBLE) return null;
        if (what.startsWith("@") ? what.substring(1).equals(idName(view))
                : view instanceof TextView && what.contentEquals(((TextView) view).length() > 0 ? ((TextView) view).getText() : String.valueOf(((TextView) view).getHint()))
                || what.contentEquals(String.valueOf(view.getContentDescription()))) return clickable(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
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
        if (stack.isEmpty()) return;
        System.out.println("== " + current().getClass().getName());
        if (current() instanceof FragmentActivity) {
            printFragments(((FragmentActivity) current()).getSupportFragmentManager().getFragments(), "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("  toast: " + (lastToast = toast));
        printView(root(), "  ");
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
}
