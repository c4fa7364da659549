package com.sollarix.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** Observes a LiveData on the main looper until a value passes the test (or 15 s pass). */
final class LiveDataWait {
    static <T> T until(LiveData<T> data, Predicate<T> done) throws InterruptedException {
        AtomicReference<T> last = new AtomicReference<>();
        data.observeForever(last::set);
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = last.get();
            if (value != null && done.test(value)) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("LiveData gave no matching value; last: " + last.get());
    }
}
