package com.welravia.mainapp;

import org.koin.core.context.ContextFunctionsKt;

/**
 * Robolectric makes this the application of every test (a "Test" class beside the manifest's one): each
 * test starts the app afresh in the same JVM, and Koin allows one start per process.
 */
public class TestBLApplication extends BLApplication {
    @Override
    public void onCreate() {
        ContextFunctionsKt.stopKoin();
        super.onCreate();
    }
}
