package com.welravia.authorization;

import io.reactivex.Single;

import com.welravia.authorization.oauth.OAuthToken;

/**
 * getTokenUpdates emits exactly OAuthToken, while getTokenSource may emit any subtype of it.
 */
public interface AuthSession {
    /** Gets the space-separated scopes the token request asks for */
    String getScope();

    /** Gets the client credentials sent as Basic authorization to the token endpoint */
    String getClientCredentials();

    /** Emits token updates */
    Single<OAuthToken> getTokenUpdates();

    /** Gets a source for a token */
    Single<? extends OAuthToken> getTokenSource();

    /** Signs the user out */
    void logout();
}
