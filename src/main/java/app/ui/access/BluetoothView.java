/*
 * Combines the base Bluetooth view contract with the Bluetooth-enabled callback.
 */
package app.ui.access;

public interface BluetoothView extends contract.BluetoothBaseView, BluetoothEnabledView { }
