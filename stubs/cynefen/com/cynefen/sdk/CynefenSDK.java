// Stand-in for the Cynefen SDK's entry point: holds the configuration given to init.
package com.cynefen.sdk;

import android.content.Context;
import com.cynefen.sdk.model.CynefenConfiguration;

public final class CynefenSDK {
    private static final CynefenSDK INSTANCE = new CynefenSDK();
    private CynefenConfiguration configuration;
    private Context context;

    public static CynefenSDK getInstance() {
        return INSTANCE;
    }

    public CynefenConfiguration getCynefenConfiguration() {
        return configuration;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context, CynefenConfiguration configuration) {
        if (configuration.clientId == null || configuration.clientSecret == null) throw new IllegalArgumentException("Client id and secret are required");
        this.configuration = configuration;
        this.context = context.getApplicationContext();
    }
}
