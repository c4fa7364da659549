/*
 * Runs the lock handshake for one frame as a state machine driven by GATT broadcasts. onFrame
 * stores the frame, registers the receiver and fires enableIndication. Entering ENABLE_INDICATION
 * turns on indications, and the descriptor-written broadcast fires writeIddAndAt, whose callback
 * writes the frame's IDD file. The lock's "03" reply carries a token, which WRITE_SIGNED_RANDOM
 * encrypts and writes back. The "05" reply yields a status byte plus audit data that PROCESS_OK
 * reports through ConnectionCallback. session carries the token and response between steps, and
 * disconnect events or a GATT disconnect send it back to IDLE through resetSession.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.obscured.DigitalKey.Frame;
import com.oblevex.justinmobile.obscured.LockSessionStates.ConnectionEvent;
import com.oblevex.justinmobile.obscured.LockSessionStates.ConnectionState;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.common.OpResult;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.oblevex.justinmobile.obscured.LockSessionStates.ConnectionEvent.*;
import static com.oblevex.justinmobile.obscured.LockSessionStates.ConnectionState.*;
import static com.oblevex.justinmobile.obscured.StateMachineBuilder.on;

/**
 * BleLockSession - Handles the current BLE lock commuication session
 */
public class BleLockSession extends AbstractBleHandler {

    private ConnectionCallback callback;
    private Logger2 log = LoggerFactory.getLogger(BleLockSession.class);

    /**
     * Built once by buildStateMachine. registerCallbacks then attaches its per-state actions, so
     * the constructor must call them in that order.
     */
    private DateFormatter<SessionState> randomNonceState;
    private SessionState session;

    public BleLockSession(Context context, JustinBleService service, ConnectionCallback callback, ConnectionConfig state) {
        super(context, service, state);
        this.callback = callback;

        buildStateMachine();
        registerCallbacks();
        session = new SessionState();
    }

    /**
     * Acts only when not IDLE, so repeated disconnects report code 406 once per handshake. The
     * retry flag passed to the callback comes from isActive().
     */
    private void resetSession() {
        if (session.getState() != ConnectionState.IDLE) {
            session.setState(ConnectionState.IDLE);
            unregisterReceiver();
            callback.onFailure(new JustinException(406), isActive());
        }
    }

    /**
     * Chains IDLE, ENABLE_INDICATION, WRITE_IDD_AND_AT, WRITE_SIGNED_RANDOM and PROCESS_OK, each
     * step reached by its own event, with disconnect returning to IDLE. The early return keeps the
     * machine from being rebuilt.
     */
    private void buildStateMachine() {
        if (randomNonceState != null)
            return;

        randomNonceState = StateMachineBuilder.create(IDLE)
                .buildOnce(on(enableIndication).to(ENABLE_INDICATION)
                        .fromAll(on(writeIddAndAt).to(WRITE_IDD_AND_AT)
                                .fromAll(on(writeIddAndAtAck).to(WRITE_SIGNED_RANDOM)
                                        .fromAll(on(writeRandomSignedAck).to(PROCESS_OK)
                                                        .fromAll(on(disconnect).to(IDLE)),
                                                on(unexpectedResponse).to(IDLE),
                                                on(disconnect).to(IDLE)),
                                        on(disconnect).to(IDLE)),
                                on(disconnect).to(IDLE)))
                .build(new FallbackAction());
    }

    /**
     * The receiver object is created once and reused, but it is registered on every call, which is
     * why onFrame unregisters it first.
     */
    private void registerReceiver() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Once config is no longer running, every broadcast is answered with code 407
                    // and no retry, and is not processed.
                    if (!config.isRunning()) {
                        callback.onFailure(new JustinException(407), false);
                        return;
                    }

                    final String action = intent.getAction();
                    if ("com.oblevex.bluetooth.ACTION_GATT_CONNECTED".equals(action)) {
                        config.setConnected(true);
                    } else if ("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED".equals(action)) {
                        log.warning("ACTION_GATT_DISCONNECTED received");
                        config.setConnected(false);
                        active = false;
                        resetSession();
                    } else if ("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR".equals(action)) {
                        log.warning("ACTION_GATT_WROTE_DESCRIPTOR received");
                        session.canHandle(ConnectionEvent.writeIddAndAt);
                    } else if ("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
                        String response = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");
                        log.warning("ACTION_DATA_AVAILABLE: " + response);
                        ConnectionEvent event;

                        if (session.getState() == WRITE_IDD_AND_AT) {
                            // The reply must be exactly 34 hex characters starting with "03". The
                            // remaining 32 characters (16 bytes) become the token; any other reply
                            // fires unexpectedResponse.
                            if (response.length() == 34 && response.substring(0, 2).compareTo("03") == 0) {
                                session.token = response.substring(2);
                                event = writeIddAndAtAck;
                            } else {
                                event = unexpectedResponse;
                            }
                        } else if (session.getState() == WRITE_SIGNED_RANDOM) {
                            // The token is taken and cleared here, so a repeated reply cannot
                            // reuse it.
                            String rand = session.token;
                            session.token = null;
                            byte[] audits = null;

                            // The reply needs at least "05" plus one status byte, for example "05"
                            // followed by two status hex digits. Anything shorter or with another
                            // prefix resets the session.
                            if (response.length() < 4 || response.substring(0, 2).compareTo("05") != 0) {
                                resetSession();
                                return;
                            }

                            String statusHex = response.substring(2, 4);
                            Byte status = null;

                            if (HexUtils.isHex(statusHex))
                                status = HexUtils.hexToByte(statusHex);

                            // A non-hex status leaves the state unchanged and fires no event.
                            if (status == null)
                                return;

                            List<TlvElement> newElementList = new ArrayList<>();
                            try {
                                // Audit TLVs are parsed only when data follows the status,
                                // starting at character 4.
                                if (response.length() >= 6) {

                                    BerTlvCodec berTlvCodec = new BerTlvCodec();
                                    // Parse audits
                                    List<TlvElement> elementList = berTlvCodec.decodeAll(HexUtils.hexToBytes(response.substring(4)));
                                    for (TlvElement tlvElement : elementList) {

                                        // For each tag-1 element of length 16, the element and a
                                        // tag-2 stub are added to the list and the whole list is
                                        // re-encoded. The stub holds the first 26 hex characters
                                        // (13 bytes) of the 32-character token. Parse errors are
                                        // only logged, so audits keeps null or the last value
                                        // encoded.
                                        if (tlvElement.getTagNumber() == 1 && rand.length() >= 26 && tlvElement.getLength() == 16) {

                                            // Build the hex stub of the record
                                            String updatedRecord = rand.substring(0, 26);
                                            TlvElement stubRecord = new TlvElement(2, HexUtils.hexToBytes(updatedRecord));
                                            newElementList.add(tlvElement);
                                            newElementList.add(stubRecord);

                                            // And encode to tlv again so we have the full value
                                            audits = new BerTlvCodec().encode(newElementList);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                log.info("Error parsing audits: " + e.getLocalizedMessage());
                            }

                            // Response bytes are the status alone, or the status followed by the
                            // re-encoded audit TLVs.
                            session.response = new AuditTrailRecord(audits == null ?
                                    new byte[]{status.byteValue()} : ByteUtil.concat(status, audits));
                            event = ConnectionEvent.writeRandomSignedAck;
                        } else {
                            // Data arriving in any other state is ignored.
                            return;
                        }

                        session.canHandle(event);
                    } else if ("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED".equals(action)) {
                        active = false;
                        log.warning("ACTION_DATA_WRITE_FINISHED");
                    }
                }
            };
        }

        IntentFilter intentFilter = ProtocolFactory.getGattIntentFilter();
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Each onState action runs when its state is entered. Every GATT step requires exactly one
     * supported service and disconnects otherwise. Indications use characteristic …0002 and writes
     * use …0003.
     */
    private void registerCallbacks() {
        randomNonceState
                .onState(ENABLE_INDICATION, new ResultCallback2<SessionState>() {
                    @Override
            		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
                    public void accept(SessionState s) throws Exception {
                        log.warning(String.format("CALLBACK RANDOM NONCE READ: %s", s.token));

                        Optional<List<BluetoothGattService>> gattServiceList = Optional.b(service.getSupportedGattServices());

                        if (!gattServiceList.d() || gattServiceList.c().size() != 1) {
                            log.warning("GATT services not found, disconnecting...");
                            s.canHandle(ConnectionEvent.disconnect);
                            return;
                        }

                        BluetoothGattCharacteristic indicationCharacteristic = gattServiceList.c().get(0)
                                .getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));

                        // On success nothing more happens here. The next step waits for the
                        // descriptor-written broadcast.
                        if (!service.setCharacteristicIndication(indicationCharacteristic, true)) {
                            log.warning("Impossible to enable indications, disconnecting...");
                            s.canHandle(ConnectionEvent.disconnect);
                        } else {
                            log.warning("NOTIFICATION SUCCESSFULLY ENABLED");
                        }
                    }
                })
                .onState(WRITE_IDD_AND_AT, new ResultCallback2<SessionState>() {
                    @Override
            		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
                    public void accept(SessionState s) throws Exception {
                        Optional<List<BluetoothGattService>> gattServiceList = Optional.b(service.getSupportedGattServices());

                        // The IDD file is looked up in the current frame; if it is missing the
                        // session disconnects.
                        ByteSequence idd = new ByteSequence(ByteSequence.ONE_BYTE);
                        FileRecord idd_file = connectionState.getFile(idd);

                        if (!gattServiceList.d()
                                || gattServiceList.c().size() != 1
                                || idd_file == null) {
                            s.canHandle(ConnectionEvent.disconnect);
                            return;
                        }

                        BluetoothGattCharacteristic writeCharacteristic = gattServiceList
                                .c().get(0)
                                .getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));

                        // IDD and AT - Initiate Transfer
                        writeCharacteristic.setValue(ByteUtil.concat(HexUtils.hexToByte("02"), idd_file.getContent()));

                        // A failed write disconnects, but the log line below still runs. A
                        // successful write is answered through ACTION_DATA_AVAILABLE.
                        if (!service.writeCharacteristic(writeCharacteristic))
                            s.canHandle(ConnectionEvent.disconnect);

                        log.warning("WROTE IDD AND AT: " + s.getState().name());
                    }
                })
                .onState(READ_RANDOM_NONCE, new ResultCallback2<SessionState>() {

                    @Override
                    public void accept(SessionState s) throws Exception {
                        // Schedules writeRandomSigned instead of firing it directly.
                        s.schedule(ConnectionEvent.writeRandomSigned);
                    }
                })
                .onState(WRITE_SIGNED_RANDOM, new ResultCallback2<SessionState>() {
                    @Override
            		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
                    public void accept(SessionState s) throws Exception {
                        log.warning("NOTIFICATION WROTE CALLBACK RECEIVED");

                        Optional<List<BluetoothGattService>> gattServiceList = Optional.b(service.getSupportedGattServices());
                        if (!gattServiceList.d() || gattServiceList.c().size() != 1) {
                            s.canHandle(ConnectionEvent.disconnect);
                            return;
                        }

                        BluetoothGattCharacteristic writeCharacteristic = gattServiceList.c().get(0)
                                .getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));

                        // Encrypted Nonce
                        ByteSequence rand = new ByteSequence(ByteSequence.RANDOM);
                        FileRecord rand_file = connectionState.getFile(rand);
                        // A missing random file returns without disconnecting, so the session
                        // waits in this state.
                        if (rand_file == null)
                            return;

                        byte[] rand_enc = rand_file.getContent();
                        // The 32-hex-character token becomes 16 bytes, one AES block, which fits
                        // encryption with no padding. It is encrypted in CBC mode together with
                        // the frame's random file content.
                        byte[] tee_nonce = HexUtils.hexToBytes(s.token);
                        byte[] enc = AesCipher.encryptNoPadding(tee_nonce, rand_enc, AesCipher.getBlankKey(), AesCipher.Mode.CBC);
                        // The payload is a 0x04 command byte followed by the encrypted block.
                        writeCharacteristic.setValue(ByteUtil.concat(HexUtils.hexToByte("04"), enc));

                        if (!service.writeCharacteristic(writeCharacteristic))
                            s.canHandle(ConnectionEvent.disconnect);

                        log.warning("ENCRYPTED RANDOM WROTE");
                    }
                })
                .onState(PROCESS_OK, new ResultCallback2<SessionState>() {
                    @Override
                    public void accept(SessionState s) throws Exception {
                        log.warning("ENTER PROCESS_OK");
                        // ACCEPTED and REJECTED status groups both count as success. Other
                        // statuses map to failures with no retry: 0x01 gives 414, 0x05 gives 402,
                        // and any other value gives 400.
                        OpResult.Group status = OpResult.getGroup(s.response.getStatus().byteValue());
                        if (status == OpResult.Group.ACCEPTED || status == OpResult.Group.REJECTED)
                            callback.onSuccess(s.response);
                        else {
                            switch (s.response.getStatus()) {
                                case (byte)0x01:
                                    callback.onFailure(new JustinException(414), false);
                                    break;
                                case (byte)0x05:
                                    callback.onFailure(new JustinException(402), false);
                                    break;
                                default:
                                    callback.onFailure(new JustinException(400), false);
                                    break;
                            }
                        }

                        // Teardown comes after the callback: the receiver is unregistered, config
                        // stops running, the state returns to IDLE and the frame is dropped.
                        unregisterReceiver();
                        config.setRunning(false);
                        session.setState(ConnectionState.IDLE);
                        connectionState = null;
                    }
                })
                .onEvent(ConnectionEvent.disconnect, new ResultCallback2<SessionState>() {
                    @Override
                    public void accept(SessionState s) throws Exception {
                        // Drops the frame as well, so a later session needs a new onFrame.
                        resetSession();
                        connectionState = null;
                    }
                });
    }

    @Override
    public void onFrame(Frame frame) {
        // The order matters: store the frame, mark active, re-register the receiver without
        // registering it twice, clear old token and response, then start the machine from IDLE and
        // fire the first event.
        connectionState = frame;
        active = true;
        unregisterReceiver();

        registerReceiver();
        session.clear();
        session.setState(ConnectionState.IDLE);
        randomNonceState.start(true, session);
        session.canHandle(ConnectionEvent.enableIndication);
    }

    @Override
    public void stop() {
        super.stop();
        // Setting IDLE after stopping means a later disconnect broadcast reports no 406.
        session.setState(ConnectionState.IDLE);
    }

}
