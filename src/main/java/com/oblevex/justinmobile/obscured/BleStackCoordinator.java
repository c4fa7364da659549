/*
 * Runs one stack session over BLE. start stores the auth frame, creates a fresh stack,
 * re-registers a broadcast receiver for GATT events and turns on notifications. Each data
 * broadcast carries hex text, which is decoded, passed through the stack and written back to a
 * characteristic of the first GATT service. Failures and disconnects go through resetConnection,
 * which drops the stack and the receiver, reports the outcome to the ConnectionCallback through
 * processResponse and clears the running and connected flags.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.common.OpResult;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import frame.Frame;

import java.util.List;
import java.util.UUID;

public class BleStackCoordinator extends AbstractBleHandler implements TagTableProvider, StackMarker {

  private Logger2 logger = LoggerFactory.getLogger(BleStackCoordinator.class);

  private JustinStack stack;

  private ConnectionCallback listener;
  /**
   * Reported only when the audit record has no status. It starts at 400 and is set to 412 or 413
   * by handleReceivedData just before a reset.
   */
  private int errorCode = 400;


  public BleStackCoordinator(Context context, JustinBleService bleDriver, ConnectionCallback listener, ConnectionState connectionState) {
    super(context, bleDriver, connectionState);
    this.listener = listener;
  }

  /**
   * Returns without resetting only after a successful write. An unknown stack version sets 412.
   * Every other failure, including a StackException, a missing GATT service and any unexpected
   * exception, is logged and then falls through to code 413 and a reset.
   */
  private void handleReceivedData(String data) {
    try {
      // stack is null before start and after any reset, so data that arrives then fails with 413.
      if (stack == null) {
        throw new StackException("StackCoordinator error: NO stack initialized");
      } else {
        if (HexUtils.isValidHex(data)) {
          byte[] response = stack.encode(HexUtils.hexToBytes(data));
          Optional optService = Optional.b(service.getSupportedGattServices());
          // Only the first supported service is used, both here for writing and in
          // enableNotifications.
          if (optService.d() && ((List<BluetoothGattService>)optService.c()).size() >= 1) {
            BluetoothGattService writeService = ((List<BluetoothGattService>)optService.c()).get(0);
            BluetoothGattCharacteristic characteristic = writeService.getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));
            characteristic.setValue(response);
            if (!service.writeCharacteristic(characteristic)) {
              throw new StackException("StackCoordinator error: Couldn't write BLE characteristic");
            }
            return;
          } else {
            // A plain Exception lands in the last catch, which logs "Unknown BLE error" and then
            // resets with 413.
            throw new Exception("Gatt service not found");
          }
        } else {
          throw new StackException("StackCoordinator error: Received non-hex data!");
        }
      }
    } catch (StackException ex) {
      logger.info("Unrecoverable stack error: " + ex.getLocalizedMessage());
    } catch (UnknownStackVersionException ex) {
      logger.info("Unknown stack version identified");
      setErrorCode(412);
      resetConnection();
      return;
    } catch (JustinRuntimeException ex) {
      // Falls through to the 413 reset below
      logger.info("Invalid key: " + ex.getLocalizedMessage());
    } catch (Exception ex) {
      logger.info("Unknown BLE error");
    }
    this.setErrorCode(413);
    resetConnection();
  }

  private void enableNotifications() {
    Optional optService = Optional.b(service.getSupportedGattServices());
    if (optService.d() && ((List<BluetoothGattService>)optService.c()).size() >= 1) {
      BluetoothGattService notifyService = ((List<BluetoothGattService>)optService.c()).get(0);
      BluetoothGattCharacteristic notifyCharacteristic = notifyService.getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));
      service.setCharacteristicNotification(notifyCharacteristic, true);
    }
  }

  /**
   * The stack is cleared and the receiver unregistered before the result is reported, so no
   * further broadcast is handled for this session. Clearing running afterwards makes a later stop
   * skip a second reset and a second report.
   */
  private void resetConnection() {
    stack = null;
    unregisterReceiver();
    this.processResponse();
    config.setConnected(false);
    config.setRunning(false);
  }

  private void registerReceiver() {
    // The receiver is built once and reused. start unregisters it before this call so the same
    // receiver is not registered twice.
    if (this.receiver == null) {
      this.receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // While not running, every broadcast, whatever its action, is answered with error 407
          // instead of being handled.
          if (!config.isRunning()) {
            listener.onError(new JustinException(407), false);
          } else {
            String action = intent.getAction();
            if ("com.oblevex.bluetooth.ACTION_GATT_CONNECTED".equals(action)) {
              logger.warning("ACTION_GATT_CONNECTED received");
              config.setConnected(true);
            } else if ("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED".equals(action)) {
              logger.warning("ACTION_GATT_DISCONNECTED received");
              resetConnection();
            } else if ("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR".equals(action)) {
              logger.warning("ACTION_GATT_WROTE_DESCRIPTOR received");
            } else if ("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
              String data = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");
              logger.warning("ACTION_DATA_AVAILABLE: " + data);
              handleReceivedData(data);
            } else if("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED".equals(action)){
              logger.warning("ACTION_DATA_WRITE_FINISHED");
              // Clearing active marks the write as done. processResponse passes isActive() to
              // onError.
              active = false;
            }
          }
        }
      };
    }

    IntentFilter filter = ProtocolFactory.getGattIntentFilter();
    this.context.registerReceiver(this.receiver, filter);
  }

  @Override
  public void start(Frame authFrame) {
    // The auth frame becomes the shared state that getTagTable returns and processResponse reads
    // tag 11 from.
    this.connectionState = authFrame;
    active = true;

    stack = new JustinStack(this, this);
    unregisterReceiver();
    registerReceiver();
    enableNotifications();
  }

  @Override
  public Frame getTagTable() {
    return connectionState;
  }

  @Override
  public Pair<Frame, Boolean> decodeTags(String data) {
    // Always throws.
    throw new UnsupportedOperationException("This version only supports non rw keys");
  }

  @Override
  public void stop() {
    super.stop();
    // Resets only while running, so stopping an idle coordinator reports nothing.
    if (config.isRunning()) {
      resetConnection();
    }
  }

  /**
   * Builds an AuditTrailRecord from the bytes of tag 11. Accepted or rejected groups go to
   * onConnected. Any other status maps to an error: 1 gives 414, 5 gives 402, anything else 400. A
   * null status reports errorCode instead.
   */
  public void processResponse() {
    byte[] bytesOnCache = this.connectionState.getTag(new ByteSequence(ByteSequence.ELEVEN_BYTE)).getBytes();
    AuditTrailRecord record = new AuditTrailRecord(bytesOnCache);
    if (record.getStatus() != null) {
      OpResult.Group operationResult = OpResult.getGroup(record.getStatus());
      if (operationResult == OpResult.Group.ACCEPTED || operationResult == OpResult.Group.REJECTED) {
        listener.onConnected(record);
      } else {
        switch (record.getStatus()) {
          case 1:
            listener.onError(new JustinException(414), false);
            break;
          case 5:
            listener.onError(new JustinException(402), false);
            break;
          default:
            listener.onError(new JustinException(400), false);
            break;
        }
      }
    } else {
      // The status variable is null
      listener.onError(new JustinException(errorCode), isActive());
    }
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }
}
