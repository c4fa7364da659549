// Stand-in for the TLJ SDK's BLE callback.
package com.davy.ndk_sc.ble;

import com.davy.ndk_sc.LV_KeyOpenRecord;
import com.davy.ndk_sc.base.LV_BluetoothLeDevice;

public interface LV_BleCallback {
    void onDeviceFound(LV_BluetoothLeDevice device);

    void onDoorOpenFail(LV_BluetoothLeDevice device, LV_BLEError error, int code);

    void onDoorOpened(LV_BluetoothLeDevice device, LV_KeyOpenRecord record);

    void onDeviceServicesDiscoveredFailure(LV_BluetoothLeDevice device, int status);

    void onDeviceDisconnected(LV_BluetoothLeDevice device);

    void onDeviceConnected(LV_BluetoothLeDevice device);

    void onScanTimeOut();
}
