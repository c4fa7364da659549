// Stand-in for the Cynefen SDK's BLE access: the nearest reader in reach (cynefen/nearby at app.server.url) opens for an enabled pass naming it, else FAILED.
package com.cynefen.sdk.access;

import android.os.CancellationSignal;
import com.cynefen.sdk.CynefenSDK;
import com.cynefen.sdk.enums.AccessPointCommunicationState;
import com.cynefen.sdk.interfaces.IOnCommunicateWithAccessPointListener;
import com.cynefen.sdk.model.CynefenResult;
import com.cynefen.sdk.onair.model.CynefenAccessPoint;
import com.cynefen.sdk.onair.model.CynefenOnairPass;
import com.cynefen.sdk.onair.model.CynefenSite;
import com.google.gson.Gson;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class CynefenSDKAccess {
    private static final CynefenSDKAccess INSTANCE = new CynefenSDKAccess();

    public static CynefenSDKAccess getInstance() {
        return INSTANCE;
    }

    public void unlockNearestBLEAccessPoint(ArrayList<CynefenOnairPass> passes, CancellationSignal signal, IOnCommunicateWithAccessPointListener listener) {
        new Thread(() -> {
            listener.onResult(new CynefenResult(AccessPointCommunicationState.SCANNING));
            String[] nearby = nearby();
            if (signal.isCanceled()) return;
            boolean opened = false;
            if (CynefenSDK.getInstance().getCynefenConfiguration() != null && nearby.length > 0) {
                for (CynefenOnairPass pass : passes) {
                    if (!"true".equalsIgnoreCase(pass.enabled) || pass.bleCredential == null || pass.bleCredential.isEmpty() || pass.sites == null) continue;
                    for (CynefenSite site : pass.sites) {
                        if (site.accessPoints == null) continue;
                        for (CynefenAccessPoint ap : site.accessPoints)
                            if (ap.bluetoothReader != null && nearby[0].equals(ap.bluetoothReader.readerUid)) opened = true;
                    }
                }
            }
            if (!signal.isCanceled())
                listener.onResult(new CynefenResult(opened ? AccessPointCommunicationState.SUCCESS : AccessPointCommunicationState.FAILED));
        }).start();
    }

    private static String[] nearby() {
        String base = System.getProperty("app.server.url");
        if (base == null) return new String[0];
        try (InputStream in = new URL((base.endsWith("/") ? base : base + "/") + "cynefen/nearby").openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), String[].class);
        } catch (Exception e) {
            return new String[0];
        }
    }
}
