/*
 * Decides whether location permission matters: the app must target API 23 or later, where runtime
 * permissions apply, and ProxyState must be active.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;

public class PermissionUtils {
    public static boolean targetsRuntimePermissions(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= 23;
    }

    public static boolean needsLocationPermission(Context context) {
        return targetsRuntimePermissions(context) && ProxyState.isActive();
    }
}
