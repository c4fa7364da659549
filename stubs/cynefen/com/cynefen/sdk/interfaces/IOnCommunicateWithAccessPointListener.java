// Stand-in for the Cynefen SDK's listener of access point results.
package com.cynefen.sdk.interfaces;

import com.cynefen.sdk.model.CynefenResult;

public interface IOnCommunicateWithAccessPointListener {
    void onResult(CynefenResult result);
}
