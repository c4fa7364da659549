// Stand-in for the Cynefen SDK's configuration: client id and secret and two switches.
package com.cynefen.sdk.model;

public class CynefenConfiguration {
    public final String clientId, clientSecret;
    public final boolean first, second;

    public CynefenConfiguration(String clientId, String clientSecret, boolean first, boolean second) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.first = first;
        this.second = second;
    }
}
