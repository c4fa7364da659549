// Stand-in for the Cynefen SDK's Bluetooth reader bean.
package com.cynefen.sdk.onair.model;

public class CynefenBluetoothReader {
    public String readerUid, securityScheme;
    public int protocolVersion;
}
