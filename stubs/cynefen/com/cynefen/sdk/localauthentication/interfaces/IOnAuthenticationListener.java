// Stand-in for the Cynefen SDK's listener of a local authentication's outcome.
package com.cynefen.sdk.localauthentication.interfaces;

import com.cynefen.sdk.model.CynefenError;

public interface IOnAuthenticationListener {
    void onSuccess();

    void onFailed(CynefenError error);
}
