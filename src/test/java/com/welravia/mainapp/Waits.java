package com.welravia.mainapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The tests' waits: each ends on the app's own state (a condition, or the main looper and the app's background threads with no work left); the time limit is only a guard. */
public final class Waits {
    /** Far above what any step needs, so that a loaded machine never reaches it. */
    private static final long GUARD_MS = 180_000;
    /** Threads that run the app's background work: RxJava, OkHttp calls, Room, WorkManager, coroutines, Glide, stubs/server's request threads, the repositories' live queries. */
    private static final String[] WORKERS = {"Rx", "OkHttp http", "arch_disk_io", "WM.task", "androidx.work", "DefaultDispatcher", "glide", "stub-server", "realm", "REPOSITORY_THREAD"};

    private Waits() {}

    /** Runs the main looper until the condition holds; fails the test when the guard passes first. */
    public static void waitFor(BooleanSupplier done) {
        waitFor(() -> "the condition never held", done);
    }

    /** As waitFor(done); a wait that runs out fails with the given text (what went wrong). */
    public static void waitFor(String what, BooleanSupplier done) {
        waitFor(() -> what, done);
    }

    /** As waitFor(done); a wait that runs out fails with the text the supplier gives then (e.g. what is on screen). */
    public static void waitFor(Supplier<String> what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + GUARD_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("waited " + GUARD_MS / 1000 + " s: " + what.get());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until neither it nor the app's background threads have work left (quiet on five checks in a row). */
    public static void settle() {
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = busy() ? 0 : quiet[0] + 1) >= 5);
    }

    private static boolean busy() {
        if (!shadowOf(Looper.getMainLooper()).isIdle() || diffing()) return true;
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE)
                for (String w : WORKERS) if (t.getName().startsWith(w)) return true;
        return false;
    }

    /** Whether a list's background diff (AsyncListDiffer's shared executor) has work not yet done. */
    private static boolean diffing() {
        try {
            java.lang.reflect.Field f = Class.forName("androidx.recyclerview.widget.AsyncDifferConfig$Builder").getDeclaredField("sDiffExecutor");
            f.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor diffs = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
            return diffs != null && diffs.getCompletedTaskCount() < diffs.getTaskCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
