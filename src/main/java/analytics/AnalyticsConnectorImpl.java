/*
 * Forwards analytics events, user properties and listener registrations to one process-wide
 * measurement object. initialize builds that singleton under a class lock. Before it does, it
 * subscribes to a_2 events when firebaseApp.r() is true. logEvent and setUserProperty pass their
 * input through b_2 checks before they call measurement. registerListener keeps at most one
 * wrapper per origin in a concurrent map.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import ca.d_2;

import com.google.android.gms.internal.measurement.u2_2;
import com.google.firebase.c_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import m6.f_2;

/**
 * A class that represents a real implementation of {@code AnalyticsConnector}.
 */
public class AnalyticsConnectorImpl implements AnalyticsConnector {

  /**
   * volatile lets the unlocked null check in initialize see an instance that another thread has
   * fully built.
   */
  private static volatile AnalyticsConnector instance;
  final h7.a_2 measurement;
  final Map<String, Object> listeners;

  AnalyticsConnectorImpl(h7.a_2 measurement) {
    f_2.j(measurement);
    this.measurement = measurement;
    this.listeners = new ConcurrentHashMap<>();
  }

  /** Retrieves an instance of {@code AnalyticsConnector}. */
  public static AnalyticsConnector initialize(
      c_2 firebaseApp,
      Context context,
      d_2 subscriber) {

    f_2.j(firebaseApp);
    f_2.j(context);
    f_2.j(subscriber);
    f_2.j(context.getApplicationContext());
    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two racing callers from each building one.
    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          if (firebaseApp.r()) {
            // Runnable::run runs each handler on the publishing thread. The handler takes the same
            // class lock, so it waits for any initialize still inside its block before it reads
            // instance.
            subscriber.b(
                com.google.firebase.a_2.class,
                Runnable::run,
                event -> {
                  boolean analyticsEnabled = ((com.google.firebase.a_2) event.a()).a;
                  synchronized (AnalyticsConnectorImpl.class) {
                    ((AnalyticsConnectorImpl) f_2.j(instance))
                        .measurement.d(analyticsEnabled);
                  }
                });
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.q());
          }
          instance = new AnalyticsConnectorImpl(u2_2.r(context, null, null, null, bundle).s());
        }
      }
    }
    return instance;
  }

  /** Checks whether a listener has been registered for the given origin. */
  private boolean hasListener(String origin) {
    // An empty origin counts as having no listener.
    return !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
  }

  /** Sends analytics event to the corresponding destination. */
  @Override
  public void logEvent(
      String origin,
      String name,
      Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.b(name, bundle)) {
      return;
    }
    // The event reaches measurement only after all three b_2 checks pass, and b_2.g is applied to
    // the bundle before measurement.a sees it.
    if (com.google.firebase.analytics.connector.internal.b_2.e(origin, name, bundle)) {
      com.google.firebase.analytics.connector.internal.b_2.g(origin, name, bundle);
      measurement.a(origin, name, bundle);
    }
  }

  /**
   * Sets a user property for the given origin.
   */
  @Override
  public void setUserProperty(
      String origin,
      String name,
      Object value) {
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    if (com.google.firebase.analytics.connector.internal.b_2.d(origin, name)) {
      measurement.c(origin, name, value);
    }
  }

  /**
   * Registers a listener for the given origin; returns null if the origin is
   * not supported or already has a listener.
   */
  @Override
  public AnalyticsConnector.Registration registerListener(
      String origin,
      AnalyticsConnector.AnalyticsListener listener) {
    f_2.j(listener);
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return null;
    }
    if (hasListener(origin)) {
      return null;
    }
    Object wrappedListener;
    // Only "fiam", "crash" and "clx" get a wrapper. Any other origin that passed b_2.a falls
    // through to null, and nothing is stored.
    if ("fiam".equals(origin)) {
     wrappedListener =
          new com.google.firebase.analytics.connector.internal.d_2(measurement, listener);
    } else if ("crash".equals(origin) || "clx".equals(origin)) {
      wrappedListener =
          new com.google.firebase.analytics.connector.internal.f_2(measurement, listener);
    } else {
      wrappedListener = null;
    }
    if (wrappedListener != null) {
      // The stored wrapper blocks repeats: a second registerListener("clx", l) finds it through
      // hasListener and returns null.
      listeners.put(origin, wrappedListener);
      return new AnalyticsConnector.Registration() {
      };
    }
    return null;
  }
}
