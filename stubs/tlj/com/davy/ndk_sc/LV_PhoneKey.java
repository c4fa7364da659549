// Stand-in for the TLJ SDK's phone key: one door key as the TLJ cloud issues it.
package com.davy.ndk_sc;

public class LV_PhoneKey {
    public long kid;
    public int doorType, areaId, buildingId, floorId, roomId, suiteId, publicDoorId;
    public int handsFreeState, semiHandsFreeState, doubleLockState, lockStayOpenState;
    public String hotelName, hotelCode, doorName, keyStartTime, keyEndTime, keyContent, authCode;
    public String doorDetailInfo, lastOpenTime, lastOpenDoorName;
}
