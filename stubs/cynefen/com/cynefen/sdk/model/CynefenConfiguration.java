// Stand-in for the Cynefen SDK's configuration: client id and secret, SDK pass storage and door verification switches.
package com.cynefen.sdk.model;

import kotlin.jvm.functions.Function2;

public class CynefenConfiguration {
    public final String clientId, clientSecret;
    public final boolean useSDKStorage, shouldVerifyDoor;

    public CynefenConfiguration(String clientId, String clientSecret, boolean useSDKStorage, boolean shouldVerifyDoor) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.useSDKStorage = useSDKStorage;
        this.shouldVerifyDoor = shouldVerifyDoor;
    }

    public boolean isUseSDKStorage() {
        return useSDKStorage;
    }

    public boolean isShouldVerifyDoor() {
        return shouldVerifyDoor;
    }

    /** No host-supplied token refresh: the SDK refreshes tokens itself. */
    public Function2<String, String, String> getOnTokenRefresh() {
        return null;
    }
}
