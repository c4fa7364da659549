// Stand-in for the JustIN SDK's activity lifecycle listener: the platform's activity lifecycle callbacks.
package com.oblevex.justinmobile.obscured;

import android.app.Application;

public interface LifecycleListener extends Application.ActivityLifecycleCallbacks {
}
