// Stand-in for the Cynefen SDK's result of talking to an access point.
package com.cynefen.sdk.model;

import com.cynefen.sdk.enums.AccessPointCommunicationState;

public class CynefenResult {
    private final AccessPointCommunicationState state;

    public CynefenResult(AccessPointCommunicationState state) {
        this.state = state;
    }

    public AccessPointCommunicationState getCommunicationState() {
        return state;
    }
}
