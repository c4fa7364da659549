/*
 * Runs one BLE command against a lock. onFrameReceived stores the request and the caller's
 * callback, has the subclass build and wire its state machine, starts it in IDLE and arms a 3000
 * ms connection timeout. It then starts the GATT connection and registers a receiver that feeds
 * GATT broadcasts to onBroadcast. The subclass advances flowState from those broadcasts and ends
 * the run through finish, finishWithError or resultDispatcher, while onScanFinished cancels a run
 * outright. The connectionState flags are shared with the subclass and with the protocol session,
 * so all of them see whether the run is still going and whether the link is up.
 */
package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

public abstract class DeviceFlowManager implements DeviceController {

    FlowContext flowState;
    JustinBleService bleService;
    Handler timeoutHandler;
    DateFormatter<FlowContext> stateMachine;
    ProtocolSession pendingSession;
    LockOperation.Frame request;
    ConnectionState.Flags connectionState;

    Context context;
    private ConnectionCallback callback;
    private BroadcastReceiver receiver;
    private Device2 lockConfig;
    private Logger2 log = LoggerFactory.getLogger(DeviceFlowManager.class);
    // Device connection callback
    final ConnectionCallback resultDispatcher = new ConnectionCallback() {
        @Override
        public void onConnected(AuditTrailRecord record) {
            // Clearing the running flag first means only the first result of a run reaches the
            // caller; a later onConnected or onError finds the flag false and is dropped.
            if (connectionState.isRunning()) {
                connectionState.setRunning(false);

                timeoutHandler.removeCallbacksAndMessages(null);
                if (callback != null) {
                    callback.onConnected(record);
                }
            }
        }

        @Override
        public void onError(JustinException error, boolean shouldForgetDevice) {

            // Errors use the same running guard, and shouldForgetDevice is passed to the caller
            // unchanged.
            if (connectionState.isRunning()) {
                connectionState.setRunning(false);

                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                }

                if (callback != null) {
                    callback.onError(error, shouldForgetDevice);
                }
            }
        }
    };

    public DeviceFlowManager(Context pContext, JustinBleService service, Device2 lockInfo) {
        context = pContext;
        bleService = service;

        connectionState = new ConnectionState.Flags();
        lockConfig = lockInfo;
        flowState = new FlowContext();
    }

    protected abstract void initStateMachine();

    protected abstract void onBroadcast(Intent intent);

    protected abstract void configureTransitions();

    private void fail(JustinException error) {
        // This path always disconnects GATT and passes false as the caller's second flag.
        finishWithError(error, true);
    }

    private void disconnectGatt() {
        log.warning("tryDisconnectGattIfConnected");

        // Disconnect comes before close, and any exception from either is swallowed so teardown
        // can continue.
        try {
            if (bleService != null) {
                bleService.disconnect();
                bleService.close();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDeviceFound(Device2 lockInfo) {
        lockConfig = lockInfo;
    }

    @Override
    public void onScanFinished() {
        log.warning("Canceling MasterDeviceManager processes...");
        connectionState.setRunning(false);
        connectionState.setConnected(false);

        unregisterReceiver();
        // Nulling the callback means this run reports nothing to the caller, and stopping
        // pendingSession also ends any hand-off already made.
        this.callback = null;
        this.request = null;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        disconnectGatt();
        if (flowState != null) {
            flowState.setSession(ProtocolState.IDLE);
        }
        if (pendingSession != null) {
            pendingSession.stop();
        }

        log.warning("MasterDeviceManager processes cancelled");
    }

    @Override
    public void onFrameReceived(final LockOperation.Frame commandFrame, final int timeout, ConnectionCallback callback) {
        // Running is set before anything else so that resultDispatcher accepts this run's outcome,
        // including the immediate 500 failure below.
        connectionState.setRunning(true);
        connectionState.setConnected(false);

        this.request = commandFrame;
        this.callback = callback;

        this.pendingSession = null;

        // Without a BLE service the run ends at once with code 500, without a disconnect and
        // without registering a receiver.
        if (this.bleService == null) {

            finish(new JustinException(500), false, false);
            return;
        }

        log.warning("Starting flow version ");

        // The subclass must create stateMachine before configureTransitions attaches handlers to
        // it.
        initStateMachine();
        configureTransitions();

        flowState.reset();
        flowState.setSession(ProtocolState.IDLE);
        stateMachine.start(true, flowState);

        // The timer runs on the main looper. If no connected broadcast has arrived by 3000 ms, the
        // run ends with 400, disconnects and passes true as the caller's second flag.
        this.timeoutHandler = new Handler(this.context.getMainLooper());
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                log.warning("FIRED timeout de 3000");

                if (!connectionState.isConnected()) {
                        log.warning("Not connected yet after 3000 ms");
                        finish(new JustinException(400), true, true);
                }
            }
        }, 3000L);

        // With no known address, or a refused connect, a disconnect event is fired into the state
        // machine; if the machine does not accept that event, the run fails with 400.
        if ((lockConfig != null && lockConfig.getAddress() != null) && bleService.connect(lockConfig.getAddress())) {
            // connecting; the flow goes on from the GATT broadcasts
        } else {
            if (!flowState.fire(ProtocolEvent.disconnect)) {
                fail(new JustinException(400));
            }
        }

        // A run already ended by the failure path above must not leave a receiver registered.
        if (!connectionState.isRunning()) {
            return;
        }

        // Any receiver left over from an earlier run is removed first, so this manager keeps a
        // single receiver.
        unregisterReceiver();
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBroadcast(intent);
            }
        };
        context.registerReceiver(receiver, ProtocolFactory.getGattIntentFilter());
    }

    void finishWithError(JustinException error, boolean shouldDisconnect) {
        finish(error, shouldDisconnect, false);
    }

    void finish(final JustinException error, boolean shouldDisconnect, boolean restoreBtAdapter) {
        // Teardown happens before the error is reported, and restoreBtAdapter reaches the caller
        // as shouldForgetDevice.
        this.request = null;

        unregisterReceiver();

        if (flowState != null) {
            flowState.setSession(ProtocolState.IDLE);
        }

        if (shouldDisconnect) {
            disconnectGatt();
        }

        resultDispatcher.onError(error, restoreBtAdapter);
    }

    boolean unregisterReceiver() {
        // Returns false when unregistering throws, for example when no receiver is currently
        // registered.
        try {
            context.unregisterReceiver(receiver);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
