/*
 * Listens to GATT broadcasts and drives a state machine from IDLE through CONNECTED_WITH_SERVICES
 * and READ_PROTOCOL_INFO to HANDLE_PROTOCOL_VERSION. Along the way it reads the lock's protocol
 * version from a characteristic and then starts a version-specific session built by
 * ProtocolFactory. onBroadcast turns broadcasts into events and stores the decoded version in
 * flowState. configureTransitions defines what each state does on entry. Failures put a
 * JustinException code into the flow context before the disconnect event fires, and the disconnect
 * handler uses that code to decide how to finish. All of this relies on flowState,
 * connectionState, pendingSession and timeoutHandler inherited from DeviceFlowManager.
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

import java.util.List;
import java.util.UUID;

public class BleProtocolHandler extends DeviceFlowManager {
	private Logger2 log = LoggerFactory.getLogger(BleProtocolHandler.class);

	public BleProtocolHandler(Context context, JustinBleService bleService, LockInfo lockInfo) {
		super(context, bleService, lockInfo);
	}

	@Override
	protected void onBroadcast(Intent intent) {
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		log.warning("Action: " + action + " State: " + flowState.getState());

		switch (action) {
			case "com.oblevex.bluetooth.ACTION_GATT_CONNECTED":
				// Passing null removes every pending callback and message, so any scheduled
				// timeout is cancelled once the connection is up.
				timeoutHandler.removeCallbacksAndMessages(null);
				connectionState.setConnected(true);
				break;
			case "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED":
				connectionState.setConnected(false);
				// The 406 code is set before the event fires so the disconnect handler can tell a
				// dropped link from other failures. A disconnect while already IDLE is ignored.
				if (flowState.getState() != ConnectionState.IDLE) {
					log.warning("ACTION_GATT_DISCONNECTED received");
					((FlowContextBase) flowState).error = new JustinException(406);
					flowState.trigger(ConnectionEvent.disconnect);
				}
				break;
			case "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED":
				// Services are acted on only when the flow is running and the link is up;
				// otherwise the event is logged and dropped.
				if (connectionState.isRunning() && connectionState.isConnected()) {
					log.warning("Triggering connectedWithServices when: " + flowState.getState().name());
					flowState.trigger(ConnectionEvent.connectedWithServices);
				} else {
					log.error(String.format("Triggered connectedWithServices when running: %s and connected: %s", connectionState.isRunning(), connectionState.isConnected()));
				}
				break;
			case "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE":
				String data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");
				log.warning("Received data: " + data + " " + BleProtocolHandler.class.getName());

				if (flowState.getState() == ConnectionState.READ_PROTOCOL_INFO) {
					// The reply must be six hex characters: the command "01" followed by a
					// two-byte version that arrives low byte first. For example, "010001" gives
					// the bytes {00, 01}, which are reversed to {01, 00} before hex encoding. Any
					// other command of the right length does nothing, and a wrong length triggers
					// unexpectedResponse.
					if (data.length() == 6) {
						String command = data.substring(0, 2);
						String reverse = data.substring(2);

						if (command.compareTo("01") == 0) {
							byte[] byteVersion = HexUtils.hexToBytes(reverse);

							ByteArrayUtils.reverse(byteVersion);
							flowState.version = CodecUtils.toHex(byteVersion);

							log.warning("trigger receivedProtocolInfo");

							flowState.trigger(ConnectionEvent.receivedProtocolInfo);
						}
					} else
						flowState.trigger(ConnectionEvent.unexpectedResponse);
				} else {
					log.warning("New data and not in READ_PROTOCOL_INFO");
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void configureTransitions() {
		stateMachine.onEnter(ConnectionState.IDLE, new StateAction<FlowContext>() {
				@Override
				public void accept(FlowContext context) {
				}
			})
			.onEvent(ConnectionEvent.disconnect, new StateAction<BleOperation>() {
				@Override
				public void accept(BleOperation completion) {
					// Code 409 always sets the disconnect flag. Code 406 sets it only while a
					// session has been created and is active. Any other code leaves it false. With
					// no stored error, the flow finishes with code 400.
					boolean disconnect = false;
					if (((FlowContextBase) flowState).error != null) {
						switch (((FlowContextBase) flowState).error.getCode()) {
							case 406:
								if (pendingSession != null && pendingSession.isActive())
									disconnect = true;
								break;
							case 409:
								disconnect = true;
								break;
							default:
								break;
						}
						finish(((FlowContextBase) flowState).error, true, disconnect);
					} else {
						finishWithError(new JustinException(400), true);
					}
				}
			})
			.onExit(ConnectionState.CONNECTING, new StateAction<FlowContext>() {
					@Override
					public void accept(FlowContext context) {
					}
			})
			.onEnter(ConnectionState.CONNECTED_WITH_SERVICES, new StateAction<FlowContext>() {
				@Override
				public void accept(FlowContext context) throws Exception {
					log.warning("CONNECTED AND GOT SERVICES");
					context.triggerLater(ConnectionEvent.readProtocolInfo);
				}
			})
			.onEnter(ConnectionState.READ_PROTOCOL_INFO, new StateAction<FlowContext>() {
				@Override
				public void accept(FlowContext context) {
					log.warning("READ_PROTOCOL_INFO");

					Optional<List<BluetoothGattService>> servicesResult = Optional.b(bleService.getServices());

					// Exactly one GATT service is expected. None or several leads to code 409,
					// which the disconnect handler always treats as a disconnect.
					if (!servicesResult.isPresent() || servicesResult.c().size() != 1) {
						log.warning("NO_SERVICES_FOUND_ERROR");
						context.error = new JustinException(409);
						context.trigger(ConnectionEvent.disconnect);
					} else {
						BluetoothGattService service = servicesResult.c().get(0);
						BluetoothGattCharacteristic infoCharacteristic = service.getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));
						// The characteristic's value is not returned here. It is handled by
						// onBroadcast when ACTION_DATA_AVAILABLE arrives in this state. A failed
						// request triggers disconnect without setting an error.
						boolean protocolInfoRead = bleService.readCharacteristic(infoCharacteristic);

						if (protocolInfoRead) {
							log.warning("VERSION INFO SUCCESSFULLY READ");
						} else {
							context.trigger(ConnectionEvent.disconnect);
						}
					}
				}
			})
			.onEnter(ConnectionState.HANDLE_PROTOCOL_VERSION, new StateAction<FlowContext>() {
				@Override
				public void accept(FlowContext context) {
					boolean error;
					log.warning("HANDLE_PROTOCOL_VERSION");
					log.warning("lock version: " + flowState.version);

					// The version must be non-empty and listed in
					// ProtocolFactory.supportedVersions, compared ignoring case.
					if (TextUtils.isEmpty(flowState.version) || !ProtocolFactory.isSupportedVersion(flowState.version)) {
						log.warning("Error managing received version");
						error = true;
					} else {
						error = false;
					}

					// The receiver is unregistered on both paths, so this handler stops reacting
					// to GATT broadcasts before the session takes over or the flow ends.
					unregisterReceiver();

					if (error) {
						context.error = new JustinException(412);
						log.error(context.error.getMessage());
						context.trigger(ConnectionEvent.disconnect);
					} else {
						// createProtocolHandler returns null for any version it has no case for;
						// that path disconnects without an error code.
						pendingSession = ProtocolFactory.createProtocolHandler(flowState.version, appContext, bleService, resultDispatcher, connectionState);

						if (pendingSession == null) {
							context.trigger(ConnectionEvent.disconnect);
							return;
						}

						pendingSession.start(request);
					}
				}
			});
	}

	@Override
	protected void initStateMachine() {
		// The machine is built only once, and later calls keep it. Each event is nested under the
		// state it may fire from, so receivedProtocolInfo leads to HANDLE_PROTOCOL_VERSION only
		// from READ_PROTOCOL_INFO.
		if (stateMachine != null)
			return;

		// Nested transitions: each state falls back to IDLE on disconnect
		stateMachine = StateMachineBuilder
				.create(ConnectionState.IDLE)
				.transitions(new Transition[]{
						StateMachineBuilder.on(ConnectionEvent.connectedWithServices)
								.to(ConnectionState.CONNECTED_WITH_SERVICES)
								.then(new Transition[]{
										StateMachineBuilder.on(ConnectionEvent.readProtocolInfo)
												.to(ConnectionState.READ_PROTOCOL_INFO)
												.then(new Transition[]{
														StateMachineBuilder.on(ConnectionEvent.receivedProtocolInfo)
																.to(ConnectionState.HANDLE_PROTOCOL_VERSION)
																.then(new Transition[]{
																		StateMachineBuilder.on(ConnectionEvent.disconnect).to(ConnectionState.IDLE)
																}),
														StateMachineBuilder.on(ConnectionEvent.disconnect).to(ConnectionState.IDLE)
												}),
										StateMachineBuilder.on(ConnectionEvent.disconnect).to(ConnectionState.IDLE)
								})
				})
				.build(new FallbackAction());
	}

}
