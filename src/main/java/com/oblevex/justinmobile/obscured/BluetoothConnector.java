package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/**
 * Searches for nearby devices and reports them through a {@link ConnectCallback}.
 *
 */
public class BluetoothConnector {

  private Context context;
  private ScanController connection;

  public BluetoothConnector(Context context) {
    this.context = context;
  }

  /**
   * Does nothing until connect has created a scanner.
   */
  public void stop() {
    if (this.connection != null) {
      this.connection.initList();
    }
  }

  public interface ConnectCallback {

    void onConnected(Device2 device);
  }

  /**
   * Starts searching for devices.
   *
   * @param seconds  Passed on to the scanner
   * @param callback Receives the devices found
   * @throws JustinException To handle BLE exceptions
   */
  public void connect(int seconds, ConnectCallback callback) throws JustinException {
    BluetoothManager manager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);

    // The scanner class is picked by platform level. Each call creates a new scanner, and stop and
    // disconnect act only on the latest one.
    if (!ProxyState.isLollipopOrLater()) {
      connection = new PreLollipopScanner(this.context, manager);
    } else {
      connection = new LollipopBleScanner(this.context, manager);
    }

    connection.startScan(seconds, callback);
  }

  public void disconnect() {
    if (connection != null) {
      connection.stop();
    }
  }
}
