// Stand-in for the TLJ SDK's BLE error kinds.
package com.davy.ndk_sc.ble;

public enum LV_BLEError { KEY_DOUBLELOCK, KEY_FORBIDDEN_ERROR, KEY_REPLACE_ERROR, KEY_TIME_ERROR, CONNECT_ERROR }
