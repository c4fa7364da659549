/*
 * Lists the states of a connection handshake as StateId values, the type Transition uses for its
 * source and target states. The nested Flags class keeps two independent flags, connected and
 * running, in AtomicBoolean fields, so a value written on one thread is seen by reads on any
 * other. Each setter logs the new value before storing it.
 */
package com.oblevex.justinmobile.obscured;

import java.util.concurrent.atomic.AtomicBoolean;

public enum ConnectionState implements StateId {
    IDLE,
    CONNECTING,
    CONNECTED_WITH_SERVICES,
    WRITE_APP_PROTOCOL,
    READ_PROTOCOL_INFO,
    HANDLE_PROTOCOL_VERSION,
    WRITE_IDD_AND_AT,
    READ_RANDOM_NONCE,
    ENABLE_INDICATION,
    WRITE_SIGNED_RANDOM,
    PROCESS_OK,
    ;

    public static class Flags {

        private Logger2 log = LoggerFactory.getLogger(Flags.class);

        private AtomicBoolean connected;
        private AtomicBoolean running;

        public Flags() {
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
}
