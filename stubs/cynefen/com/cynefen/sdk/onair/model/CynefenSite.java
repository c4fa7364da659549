// Stand-in for the Cynefen SDK's site bean.
package com.cynefen.sdk.onair.model;

import java.util.ArrayList;

public class CynefenSite {
    public int id;
    public String siteName, timeZone, preScreening;
    public CynefenAddress address;
    public ArrayList<CynefenAccessPoint> accessPoints;
}
