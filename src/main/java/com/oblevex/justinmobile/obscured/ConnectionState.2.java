package com.oblevex.justinmobile.obscured;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Both flags are AtomicBooleans so every thread sees the latest value. Both start false.
 */
public class ConnectionState {

    private Logger2 log = LoggerFactory.getLogger(ConnectionState.class);

    private AtomicBoolean connected;
    private AtomicBoolean running;

    public ConnectionState() {
        connected = new AtomicBoolean();
        running = new AtomicBoolean();
    }

    public void setConnected(boolean connected) {
        log.warning("SetConnected: " + connected);
        this.connected.set(connected);
    }

    public boolean isConnected() {
        return connected.get();
    }

    public void setRunning(boolean running) {
        log.warning("SetRunning: " + running);
        this.running.set(running);
    }

    public boolean isRunning() {
        return running.get();
    }
}
