package com.welravia.mainapp.core.model;

public interface ErrorEventHandler {
    void handleEvent(io.sentry.event.a_2 event);
}
