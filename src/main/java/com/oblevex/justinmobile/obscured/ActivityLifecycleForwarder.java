/*
 * Adapts the platform's activity lifecycle callbacks to a LifecycleListener by passing each of the
 * seven callbacks, with the same activity and bundle, straight to the listener given at
 * construction. When registered with an Application, it lets the listener see every activity's
 * creation, start, resume, pause, stop, state save and destruction without implementing the
 * platform interface itself.
 */
package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks
{
    private LifecycleListener listener;
  
    /**
     * The listener must be non-null, since every callback dereferences it.
     */
    public ActivityLifecycleForwarder(LifecycleListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
        listener.onActivityCreated(activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        listener.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        listener.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        listener.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
        listener.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        listener.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        listener.onActivityStopped(activity);
    }

};
