/*
 * Adds a no-argument onBluetoothEnabled callback to everything BluetoothDisabledListener declares.
 */
package servicestate;

import contract.BluetoothDisabledListener;

public interface BluetoothEnabledListener extends BluetoothDisabledListener {
    void onBluetoothEnabled();
}
