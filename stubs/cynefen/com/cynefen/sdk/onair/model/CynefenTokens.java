// Stand-in for the Cynefen SDK's token pair.
package com.cynefen.sdk.onair.model;

public class CynefenTokens {
    public final String accessToken, refreshToken;

    public CynefenTokens(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
