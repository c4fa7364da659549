package app.ui.access;

import contract.BluetoothDisabledListener;

/**
 * Bluetooth-disabled listener plus a callback that receives saltoKey when Bluetooth is enabled.
 */
public interface BluetoothEnabledView extends BluetoothDisabledListener {
    void onBluetoothEnabled(String saltoKey);
}
