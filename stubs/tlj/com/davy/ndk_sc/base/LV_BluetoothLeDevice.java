// Stand-in for the TLJ SDK's scanned lock: its advertised name, signal and door identity.
package com.davy.ndk_sc.base;

public class LV_BluetoothLeDevice {
    public String name, authCode;
    public int rssi, doorType, publicDoorID, areaID, buildingID, floorID, roomID, suiteID;
    /** The lock's own state: deadbolt thrown (opening refused with KEY_DOUBLELOCK). */
    public boolean deadbolt;
}
