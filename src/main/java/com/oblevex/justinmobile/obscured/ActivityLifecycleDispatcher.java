/*
 * A single process-wide instance takes activity lifecycle callbacks and forwards each one, with
 * the same arguments, to the registered LifecycleListeners in the order they were registered.
 * Listeners are added through the package-private register, and none are removed here. Every
 * callback copies the list under its lock and then calls the listeners with the lock released. A
 * listener added during a callback therefore does not disturb the loop and is called from the next
 * event onward.
 */
package com.oblevex.justinmobile.obscured;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class ActivityLifecycleDispatcher implements LifecycleListener {

  private static final ActivityLifecycleDispatcher INSTANCE = new ActivityLifecycleDispatcher();
  /**
   * Guarded by its own monitor. Duplicates are kept, so a listener registered twice is called
   * twice for each event.
   */
  private ArrayList<LifecycleListener> listeners = new ArrayList();

  private ActivityLifecycleDispatcher() {
  }

  public static ActivityLifecycleDispatcher getInstance() {
    return INSTANCE;
  }

  void register(LifecycleListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  /**
   * Returns null instead of an empty array when nothing is registered, which is why each callback
   * checks for null before looping.
   */
  private Object[] snapshotListeners() {
    Object[] runnables = null;
    synchronized (listeners) {
      if (listeners.size() > 0) {
        runnables = (Object[]) listeners.toArray();
      }
    }
    return runnables;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // The snapshot is taken once per event, so a listener registered by another thread while this
    // loop runs is not called for this event.
    Object[] snapshot = snapshotListeners();
    if (snapshot != null) {
      for (Object o : (Object[]) snapshot) {
        ((LifecycleListener) o).onActivityCreated(activity, savedInstanceState);
      }
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Object[] snapshot = snapshotListeners();
    if (snapshot != null) {
      for (Object o : (Object[]) snapshot) {
        ((LifecycleListener) o).onActivityDestroyed(activity);
      }
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Object[] snapshot = snapshotListeners();
    if (snapshot != null) {
      for (Object o : (Object[]) snapshot) {
        ((LifecycleListener) o).onActivityPaused(activity);
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Object[] snapshot = snapshotListeners();
    if (snapshot != null) {
      for (Object o : (Object[]) snapshot) {
        ((LifecycleListener) o).onActivityResumed(activity);
      }
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Object[] snapshot = snapshotListeners();
    if (snapshot != null) {
      for (Object o : (Object[]) snapshot) {
        ((LifecycleListener) o).onActivitySaveInstanceState(activity, outState);
      }
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Object[] snapshot = snapshotListeners();
    if (snapshot != null) {
      for (Object o : (Object[]) snapshot) {
        ((LifecycleListener) o).onActivityStarted(activity);
      }
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Object[] snapshot = snapshotListeners();
    if (snapshot != null) {
      for (Object o : (Object[]) snapshot) {
        ((LifecycleListener) o).onActivityStopped(activity);
      }
    }
  }

}
