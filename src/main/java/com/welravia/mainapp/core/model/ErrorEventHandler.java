/*
 * Takes one Sentry EventBuilder per call; implementations decide what to do with it.
 */
package com.welravia.mainapp.core.model;

import io.sentry.event.EventBuilder;

public interface ErrorEventHandler {
    void handleEvent(EventBuilder event);
}
