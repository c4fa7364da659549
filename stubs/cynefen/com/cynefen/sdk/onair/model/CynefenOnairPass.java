// Stand-in for the Cynefen SDK's mobile pass bean.
package com.cynefen.sdk.onair.model;

import java.util.ArrayList;

public class CynefenOnairPass {
    public String passId, bleCredential, enabled, accountName, firstName, lastName;
    public int bleAuthTimeFrame;
    public long accountId;
    public ArrayList<CynefenSite> sites;
    public CynefenOnairPassCredentials cynefenOnairPassCredentials;

    public String getPassId() {
        return passId;
    }
}
