// Stand-in for the Cynefen SDK's access point bean.
package com.cynefen.sdk.onair.model;

public class CynefenAccessPoint {
    public CynefenBluetoothReader bluetoothReader;
    public String id, name, type, siteName;
    public boolean twoFactorEnabled;
}
