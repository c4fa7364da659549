package com.welravia.mainapp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.koin.core.context.ContextFunctionsKt;

/**
 * Robolectric makes this the application of every test (a "Test" class beside the manifest's one): each
 * test starts the app afresh in the same JVM, and Koin allows one start per process.
 */
public class TestBLApplication extends BLApplication {
    @Override
    public void onCreate() {
        // Robolectric's native runtime (SQLite) loads here, on the main thread: loaded first by a background
        // thread, it once aborted the test JVM ("JniConstants: Class not found: java/nio/LongBuffer").
        android.database.sqlite.SQLiteDatabase.create(null).close();
        ContextFunctionsKt.stopKoin();
        // The process is in the foreground while a test runs: Robolectric installs no content providers, so
        // androidx.startup's ProcessLifecycleInitializer never runs and the process lifecycle would stay INITIALIZED.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        keystore.AndroidKeyStore.install(); // the device's keystore, which the app's encrypted preferences need
        super.onCreate();
        // A new process starts with empty in-memory caches (the stores and the sync status live in process-wide objects).
        com.welravia.mainapp.core.model.ModelRegistry.INSTANCE.resetAll();
        com.welravia.mainapp.core.model.SyncManager.INSTANCE.resetStatus();
        // WorkManager is process-wide too: work queued by the previous test's app does not belong to this one.
        androidx.work.WorkManager.getInstance(this).cancelAllWork();
    }
}
