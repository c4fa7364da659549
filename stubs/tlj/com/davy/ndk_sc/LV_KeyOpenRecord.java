// Stand-in for the TLJ SDK's record of one door opening, made by the lock and uploaded with addKeyOpenRecord.
package com.davy.ndk_sc;

public class LV_KeyOpenRecord {
    public final long kid;
    public final String doorName;
    public final long openTime;

    public LV_KeyOpenRecord(long kid, String doorName, long openTime) {
        this.kid = kid;
        this.doorName = doorName;
        this.openTime = openTime;
    }
}
