package com.welravia.mainapp;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The host's network, online as Robolectric's connectivity manager reports it: a callback registered for
 * networks hears of the active one at once (Robolectric's own never calls back, so WorkManager's network
 * constraint and the app's NetworkMonitor would wait for ever).
 */
@Implements(ConnectivityManager.class)
public class OnlineConnectivityManager extends ShadowConnectivityManager {

    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerNetworkCallback(request, callback, handler);
        announce(callback);
    }

    @Implementation
    @Override
    protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerDefaultNetworkCallback(callback, handler);
        announce(callback);
    }

    private void announce(ConnectivityManager.NetworkCallback callback) {
        Network network = getActiveNetwork();
        if (network == null || !getActiveNetworkInfo().isConnected()) return;
        NetworkCapabilities caps = getNetworkCapabilities(network);
        if (caps == null) setNetworkCapabilities(network, caps = ShadowNetworkCapabilities.newInstance());
        // Robolectric's default cellular network lacks these two; the host machine reaches stubs/server.
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        callback.onAvailable(network);
        callback.onCapabilitiesChanged(network, caps);
    }
}
