package com.welravia.mainapp;

import stubserver.StubServer;

/** Starts stubs/server once per test JVM and points the app's one server setting (app.server.url) at it. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every start: a test class in another sandbox (its own copy of this class) may have pointed it at its own server.
        System.setProperty("app.server.url", server.url());
        return server;
    }
}
