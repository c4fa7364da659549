/*
 * Drives the handshake that comes before a lock command. Once GATT services are discovered, it
 * writes a one-byte TLV object to one characteristic and reads another to learn the lock's
 * protocol version. If ProtocolFactory supports that version, the request is handed to a session
 * that ProtocolFactory creates. GATT broadcasts arrive in onBroadcast and fire events on
 * flowState; entering each state performs the next GATT operation, and its completion returns as
 * another broadcast. Each failure path fires disconnect, whose handler picks the error code and
 * the caller's second flag before calling finish.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ProtocolFlowManager extends DeviceFlowManager {

    private Logger2 log3 = LoggerFactory.getLogger(ProtocolFlowManager.class);

    public ProtocolFlowManager(Context context, JustinBleService bleService, Device2 lockConfig) {
        super(context, bleService, lockConfig);
    }

    @Override
    protected void initStateMachine() {

        // The machine is built once per manager and reused by later runs; onFrameReceived restarts
        // it each time.
        if (stateMachine != null) {
            return;
        }

        // IDLE -> CONNECTED_WITH_SERVICES -> WRITE_APP_PROTOCOL -> READ_PROTOCOL_INFO -> HANDLE_PROTOCOL_VERSION,
        // a disconnect event on the way returns to IDLE
        stateMachine = StateMachineBuilder.create(ProtocolState.IDLE)
                .<FlowContext>buildOnce(

                        StateMachineBuilder
                                .on(ProtocolEvent.connectedWithServices)
                                .once(ProtocolState.CONNECTED_WITH_SERVICES)
                                .fromAll(StateMachineBuilder.on(ProtocolEvent.writeAppProtocol)
                                        .once(ProtocolState.WRITE_APP_PROTOCOL)
                                        .fromAll(StateMachineBuilder.on(ProtocolEvent.readProtocolInfo)
                                                .once(ProtocolState.READ_PROTOCOL_INFO)
                                                .fromAll(StateMachineBuilder
                                                                .on(ProtocolEvent.receivedProtocolInfo)
                                                                .once(ProtocolState.HANDLE_PROTOCOL_VERSION)
                                                                .fromAll(StateMachineBuilder.on(ProtocolEvent.disconnect).once(ProtocolState.IDLE)
                                                                ),
                                                        StateMachineBuilder.on(ProtocolEvent.disconnect).once(ProtocolState.IDLE)
                                                ),
                                                StateMachineBuilder.on(ProtocolEvent.disconnect).once(ProtocolState.IDLE)
                                        )

                                )
                )
                .withExecutor(new SerialTaskExecutor());
    }

    @Override
    protected void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED":
                    connectionState.setConnected(false);
                    // A disconnect that arrives while the flow is already IDLE is ignored.
                    // Otherwise code 406 is recorded, so the disconnect handler can check whether
                    // an active session warrants setting the caller's second flag.
                    if (flowState.getSession() != ProtocolState.IDLE) {
                        log3.warning("ACTION_GATT_DISCONNECTED received");

                        flowState.error = new JustinException(406);
                        flowState.fire(ProtocolEvent.disconnect);
                    }
                    break;
                case "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED":
                    // Service discovery advances the flow only while a run is active and a
                    // connected broadcast has already arrived.
                    if (connectionState.isRunning() && connectionState.isConnected()) {
                        log3.warning("Triggering connectedWithServices when: " + flowState.getSession().name());
                        flowState.fire(ProtocolEvent.connectedWithServices);
                    } else {
                        log3.error("Triggered connectedWithServices when running: " + connectionState.isRunning() + " and connected: " + connectionState.isConnected());
                    }
                    break;
                case "com.oblevex.bluetooth.ACTION_GATT_CONNECTED":
                    // Cancelling the timer here keeps the 3000 ms timeout from ending the run;
                    // connected must be set before services are discovered for the flow to
                    // advance.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    connectionState.setConnected(true);
                    break;
                case "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED":
                    // Only a write that finishes in WRITE_APP_PROTOCOL moves on to reading; other
                    // writes are ignored here.
                    if (flowState.getSession() == ProtocolState.WRITE_APP_PROTOCOL) {
                        flowState.fire(ProtocolEvent.readProtocolInfo);
                    }
                    break;
                case "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE":
                    String recData = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");

                    log3.warning("Received data: " + recData);

                    if (flowState.getSession() == ProtocolState.READ_PROTOCOL_INFO) {
                        // The reply is hex text: two characters of type followed by four of
                        // version, with the version bytes in reverse order. For "010302", the
                        // bytes 0x03, 0x02 become 0x02, 0x03 and are then turned back into hex.
                        if (recData != null && recData.length() >= 6) {
                            String type = recData.substring(0, 2);
                            String hPV = recData.substring(2, 6);

                            // Any other type fires nothing, so the flow stays in
                            // READ_PROTOCOL_INFO.
                            if (type.compareTo("01") == 0) {
                                byte[] bPV = HexUtils.hexToBytes(hPV);
                                ByteArrayUtils.reverse(bPV);

                                flowState.lockVersion = CodecUtils.bytesToHex(bPV);
                                flowState.fire(ProtocolEvent.receivedProtocolInfo);
                            }
                        } else {
                            // Null replies, or replies shorter than six characters, fire
                            // unexpectedResponse.
                            flowState.fire(ProtocolEvent.unexpectedResponse);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void configureTransitions() {
        stateMachine.onEnter(ProtocolState.IDLE, new StateAction<FlowContext>() {
            @Override
            public void accept(FlowContext context1) {
            }
        });

        stateMachine.onEvent(ProtocolEvent.disconnect, new StateAction<ContextBase>() {

            @Override
            public void accept(final ContextBase context) {
                // Maps the recorded error to the caller's second flag. 406 sets it only if a
                // session exists and is active, 409 always sets it, and other codes leave it
                // false. With no recorded error, the run ends with 400. This handler reads the
                // flowState field, not its argument.
                if (flowState.error != null) {
                    int code = flowState.error.getCode();
                    boolean active = false;
                    switch (code) {
                        case 406:
                            active = pendingSession != null && pendingSession.isActive();
                            break;
                        case 409:
                            active = true;
                            break;
                    }

                    finish(flowState.error, true, active);
                } else {
                    finishWithError(new JustinException(400), true);
                }
            }
        });

        stateMachine.onExit(ProtocolState.CONNECTING, new StateAction<FlowContext>() {

            @Override
            public void accept(FlowContext context) {
            }
        });

        stateMachine.onEnter(ProtocolState.CONNECTED_WITH_SERVICES, new StateAction<FlowContext>() {

            @Override
            public void accept(FlowContext context) throws Exception {
                log3.warning("CONNECTED AND GOT SERVICES");

                // Entering this state moves straight on to writing the app protocol object.
                context.fireSafely(ProtocolEvent.writeAppProtocol);
            }
        });

        stateMachine.onEnter(ProtocolState.WRITE_APP_PROTOCOL, new StateAction<FlowContext>() {
            @Override
            public void accept(FlowContext context) {
                final Optional<List<BluetoothGattService>> gattServices = Optional.b
                        (bleService.getSupportedGattServices());

                ObjectId objectId = new ObjectId(ObjectId.ONE_BYTE);
                FileRecord record = request.findFile(objectId);

                // The write needs exactly one GATT service and a file with a one-byte ObjectId in
                // the request. Otherwise disconnect fires with no recorded error, which the
                // handler turns into 400.
                if (gattServices.isPresent() && gattServices.c().size() == 1 && record != null) {

                    BluetoothGattCharacteristic bluetoothGattCharacteristic = gattServices.c().get
                            (0).getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));

                    // The object uses tag 0 with the single byte 0x01; the two-argument TlvElement
                    // constructor makes it a private, primitive tag.
                    TlvElement protObject = new TlvElement(0x0, new byte[]{0x01});

                    TlvCodec tlvCodec = new TlvCodec();
                    byte[] codedData = tlvCodec.encode(Collections.singletonList
                            (protObject));

                    bluetoothGattCharacteristic.setValue(codedData);

                    // A refused write fires disconnect; a successful one waits for the
                    // write-finished broadcast.
                    if (!bleService.writeCharacteristic(bluetoothGattCharacteristic)) {
                        context.fire(ProtocolEvent.disconnect);
                    }

                    log3.warning("WRITE_APP_PROTOCOL");
                } else {
                    context.fire(ProtocolEvent.disconnect);
                }
            }
        });

        stateMachine.onEnter(ProtocolState.READ_PROTOCOL_INFO, new StateAction<FlowContext>() {
            @Override
            public void accept(FlowContext fContext) {
                final Optional<List<BluetoothGattService>> gattServices = Optional.b(bleService
                        .getSupportedGattServices());

                // A service count other than one records 409, while a refused read below ends with
                // 400 through the handler's default.
                if (gattServices.isPresent() && gattServices.c().size() == 1) {

                    BluetoothGattCharacteristic bluetoothGattCharacteristic = gattServices.c().get
                            (0).getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));

                    // The value read comes back through the data-available broadcast.
                    if (!bleService.readCharacteristic(bluetoothGattCharacteristic)) {
                        fContext.fire(ProtocolEvent.disconnect);
                        return;
                    }

                    log3.warning("VERSION INFO SUCCESSFULLY READ");
                } else {
                    fContext.error = new JustinException(409);
                    fContext.fire(ProtocolEvent.disconnect);
                }
            }
        });

        stateMachine.onEnter(ProtocolState.HANDLE_PROTOCOL_VERSION, new StateAction<FlowContext>() {
            @Override
            public void accept(FlowContext fContext) {
                log3.warning("HANDLE_PROTOCOL_VERSION");

                boolean error = false;
                log3.warning("Lock version: " + flowState.lockVersion);
                // An empty version, or one that ProtocolFactory rejects, counts as an error.
                if (TextUtils.isEmpty(flowState.lockVersion)) {
                    error = true;
                } else {
                    error = !ProtocolFactory.isSupportedVersion(flowState.lockVersion);
                }

                if (error) {
                    log3.warning("Error managing received version");
                }

                // The receiver is removed before the hand-off, so onBroadcast sees no further GATT
                // broadcasts. The session receives resultDispatcher and connectionState, so its
                // outcome passes through the same running guard.
                unregisterReceiver();
                if (!error) {
                    pendingSession = ProtocolFactory.createProtocolHandler(
                            flowState.lockVersion,
                            context,
                            bleService,
                            resultDispatcher,
                            connectionState);

                    if (pendingSession == null) {
                        fContext.fire(ProtocolEvent.disconnect);
                    }

                    pendingSession.execute(request);
                } else {
                    // Code 412 marks a missing or unsupported version.
                    fContext.error = new JustinException(412);
                    log3.error(fContext.error.getMessage());

                    fContext.fire(ProtocolEvent.disconnect);
                }
            }
        });
    }
}
