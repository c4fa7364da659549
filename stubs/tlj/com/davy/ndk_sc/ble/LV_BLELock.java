// Stand-in for the TLJ SDK's BLE lock driver: scans find the doors in reach (tlj/nearby at app.server.url); OpenDoor lets the door check auth code, deadbolt and key times.
package com.davy.ndk_sc.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.davy.ndk_sc.LV_KeyOpenRecord;
import com.davy.ndk_sc.LV_PhoneKey;
import com.davy.ndk_sc.base.LV_BluetoothLeDevice;
import com.google.gson.Gson;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LV_BLELock {
    private final Handler main = new Handler(Looper.getMainLooper());
    private LV_BleCallback callback;
    private int scanTimeout = 10000;
    private boolean scanning;
    private final Runnable timeout = () -> {
        scanning = false;
        callback.onScanTimeOut();
    };

    public void setScanTimeout(int millis) {
        scanTimeout = millis;
    }

    public void init(Context context, LV_BleCallback callback) {
        this.callback = callback;
    }

    public void startScan() {
        if (scanning) return;
        scanning = true;
        main.postDelayed(timeout, scanTimeout);
        new Thread(() -> {
            LV_BluetoothLeDevice[] devices = nearby();
            main.post(() -> {
                for (LV_BluetoothLeDevice d : devices) if (scanning) callback.onDeviceFound(d);
            });
        }).start();
    }

    public void stopScan() {
        scanning = false;
        main.removeCallbacks(timeout);
    }

    /**
     * The email is not used here, and connect, the verdict and disconnect all reach the callback
     * in one main-thread post.
     */
    public void OpenDoor(LV_BluetoothLeDevice device, LV_PhoneKey key, String email) {
        stopScan();
        main.post(() -> {
            callback.onDeviceConnected(device);
            LV_BLEError error = check(device, key);
            if (error == null) callback.onDoorOpened(device, new LV_KeyOpenRecord(key.kid, device.name, System.currentTimeMillis()));
            else callback.onDoorOpenFail(device, error, error.ordinal() + 1);
            callback.onDeviceDisconnected(device);
        });
    }

    private static LV_BLEError check(LV_BluetoothLeDevice device, LV_PhoneKey key) {
        if (key.authCode == null || !key.authCode.equals(device.authCode)) return LV_BLEError.KEY_FORBIDDEN_ERROR;
        if (device.deadbolt) return LV_BLEError.KEY_DOUBLELOCK;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date now = new Date();
            if (now.before(f.parse(key.keyStartTime)) || !now.before(f.parse(key.keyEndTime))) return LV_BLEError.KEY_TIME_ERROR;
        } catch (Exception e) {
            return LV_BLEError.KEY_TIME_ERROR;
        }
        return null;
    }

    private static LV_BluetoothLeDevice[] nearby() {
        String base = System.getProperty("app.server.url");
        // Without app.server.url, or when the fetch or its JSON fails, a scan finds no doors
        // rather than reporting an error.
        if (base == null) return new LV_BluetoothLeDevice[0];
        try (InputStream in = new URL((base.endsWith("/") ? base : base + "/") + "tlj/nearby").openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), LV_BluetoothLeDevice[].class);
        } catch (Exception e) {
            return new LV_BluetoothLeDevice[0];
        }
    }
}
