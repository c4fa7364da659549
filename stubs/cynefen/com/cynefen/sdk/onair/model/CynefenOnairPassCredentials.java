// Stand-in for the Cynefen SDK's pass credentials (user id and tokens).
package com.cynefen.sdk.onair.model;

public class CynefenOnairPassCredentials {
    public final String userId;
    public CynefenTokens tokens;

    public CynefenOnairPassCredentials(String userId, CynefenTokens tokens) {
        this.userId = userId;
        this.tokens = tokens;
    }
}
