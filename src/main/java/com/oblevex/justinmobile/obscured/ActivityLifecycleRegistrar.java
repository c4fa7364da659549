/*
 * Registers a listener for activity lifecycle events and picks the mechanism by Android API level.
 * From API 14 the listener is wrapped in ActivityLifecycleForwarder and handed to the Application.
 * Below that level it goes to the shared ActivityLifecycleDispatcher instance.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

public class ActivityLifecycleRegistrar
{
    public static final boolean useLegacyRegistration = Build.VERSION.SDK_INT < 14;

    @TargetApi(14)
    private static void registerLifecycle(Application app, LifecycleListener listener)
    {
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder(listener));
    }

    private static void registerLegacy(LifecycleListener listener)
    {
        ActivityLifecycleDispatcher.getInstance().register(listener);
    }

    public static void register(Application app, LifecycleListener listener)
    {
        if (useLegacyRegistration) {
            registerLegacy(listener);
        } else {
            registerLifecycle(app, listener);
        }
    }
}
