// Stand-in for the Cynefen SDK's result of talking to an access point.
package com.cynefen.sdk.model;

import com.cynefen.sdk.enums.AccessPointCommunicationState;

public class CynefenResult {
    private final AccessPointCommunicationState state;
    private final AccessPointPath accessPointPath;
    private final CynefenError error;

    public CynefenResult(AccessPointCommunicationState state) {
        this(state, null, null);
    }

    public CynefenResult(AccessPointCommunicationState state, AccessPointPath accessPointPath) {
        this(state, accessPointPath, null);
    }

    public CynefenResult(AccessPointCommunicationState state, AccessPointPath accessPointPath, CynefenError error) {
        this.state = state;
        this.accessPointPath = accessPointPath;
        this.error = error;
    }

    public AccessPointPath getAccessPointPath() {
        return accessPointPath;
    }

    public CynefenError getError() {
        return error;
    }

    public AccessPointCommunicationState getCommunicationState() {
        return state;
    }
}
