package com.welravia.authorization;

import io.reactivex.Single;

import com.welravia.authorization.oauth.OAuthToken;

/**
 * getTokenUpdates emits exactly OAuthToken, while getTokenSource may emit any subtype of it.
 */
public interface AuthSession {
    /** Gets the access token for the current user */
    String getAccessToken();

    /** Gets the refresh token for the current user */
    String getRefreshToken();

    /** Emits token updates */
    Single<OAuthToken> getTokenUpdates();

    /** Gets a source for a token */
    Single<? extends OAuthToken> getTokenSource();

    /** Signs the user out */
    void logout();
}
