/*
 * Runs one BLE open operation from start to a single result. start binds JustinBleService, sets
 * the shared BLE running flag in ChannelState, posts a timeout on a main-looper Handler and starts
 * a BluetoothConnector scan. When a device is found, a frame from the KeyProvider is tagged and
 * checked, then passed to the handler that AdvertisementHandlers picks, with retries on failures
 * the handler marks as retryable. Results and errors reach the BleListener through posts to that
 * Handler. Both success and every failure except code 401 go through cleanup, which unbinds,
 * clears the flag and drops pending posts.
 */
package com.oblevex.justinmobile.obscured;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.oblevex.justinmobile.obscured.DigitalKey.Frame;
import com.oblevex.justinmobile.sdk.ble.BleListener;
import com.oblevex.justinmobile.sdk.ble.BleResultListener;
import com.oblevex.justinmobile.sdk.ble.BleScanListener;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.ble.KeyProvider;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/**
 * BleLockManager - Manages the BLE JustIN Lock communication
 */
public class BleLockManager {

    /**
     * Deadline in milliseconds for the whole operation. start posts it with postDelayed, and
     * cleanup removes it through cancelPendingCallbacks.
     */
    private static final long TIMEOUT = 10000;
    /**
     * Also seeds retriesLeft, so with 3 the connection runs at most three times: failures with
     * retry take retriesLeft 3→2 (retry), 2→1 (retry), then 1→0, which reports the error.
     */
    private static final int MAX_RETRIES = 3;

    private Logger2 log = LoggerFactory.getLogger(BleLockManager.class);
    /**
     * Created on the main looper in start; every notify method posts to it, so none of them may
     * run before start.
     */
    private Handler handler;
    private Context context;

    /**
     * Set by start and set to null after a success is delivered, so later failure posts no longer
     * reach the listener.
     */
    private BleListener callback;
    private KeyProvider keyProvider;
    private JustinBleService bleService;

    /**
     * Per-attempt handler from AdvertisementHandlers; notifyFailure tells it the scan finished.
     */
    private ScanListener connection;
    private BluetoothConnector scanner;
    /**
     * Tag source used by startScanning only when the key it receives is null.
     */
    protected KeyOptions.Settings defaultKey =
            new KeyOptions.Settings.Builder().setTag(0).build();

    private int retriesLeft;

    /**
     * Throws code 404 unless both the BLUETOOTH and BLUETOOTH_ADMIN permissions are granted.
     */
    protected BleLockManager(Context c) throws JustinException {
        context = c;

        if (bleService != null) {
            Application application = bleService.getApplication();
            if (application != null) {
                // When registered, resuming an activity stops the scanner, pausing disconnects it,
                // and destroying unbinds the service and drops its reference.
                ActivityLifecycleRegistrar.register(application, new ActivityLifecycleAdapter() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (scanner != null)
                            scanner.stop();
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (scanner != null)
                            scanner.disconnect();
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        context.unbindService(serviceConnection);
                        bleService = null;
                    }
                });
            }
        }

        if (c.checkCallingOrSelfPermission("android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED ||
                c.checkCallingOrSelfPermission("android.permission.BLUETOOTH_ADMIN") != PackageManager.PERMISSION_GRANTED)
            throw new JustinException(404);
    }

    /**
     * Returns true when PermissionUtils says location is not needed or the permission is granted.
     * Otherwise it reports code 504 (API 29+, fine location) or 501 (coarse location) through
     * notifyFailure, which also cleans up, and returns false.
     */
    private boolean hasLocationPermission() {
        if (PermissionUtils.needsLocationPermission(context)) {
            String coarsePermission = Build.VERSION.SDK_INT >= 29 ?
                    Manifest.permission.ACCESS_FINE_LOCATION :
                    Manifest.permission.ACCESS_COARSE_LOCATION;

            if (context.checkCallingOrSelfPermission(coarsePermission) != PackageManager.PERMISSION_GRANTED) {
                notifyFailure(Build.VERSION.SDK_INT >= 29
                        ? new JustinException(504)
                        : new JustinException(501));
                return false;
            }
        }

        return true;
    }

    /**
     * Marks the BLE channel as running or not
     * @param running - if this communication channel is running
     */
    private void setBleRunning(boolean running) {
        ChannelState.setRunning(ChannelState.Channel.BLE, running);
    }

    /**
     * Notify BLE failure to the main thread handler
     */
    private void notifyFailure(final JustinException je) {
        log.info(je.getLocalizedMessage());
        // The listener call sits in try so cleanup still runs if onError throws. Code 401 is the
        // one start posts when a run is already active, so it skips cleanup to leave that run
        // untouched.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callback != null)
                        callback.onError(je);
                } finally {
                    if (je.getCode() != 401) {
                        cleanup();
                        if (connection != null)
                            connection.onScanFinished();
                    }
                }
            }
        });
    }

    /**
     * Notifies if the connection was properly established
     */
    private void notifyConnected() {
        // Drops the notice if a timeout or failure has already ended the run. Only BleScanListener
        // callbacks receive onLockFound.
        if (!isRunning()) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && callback instanceof BleScanListener)
                    ((BleScanListener)callback).onLockFound();
            }
        });

    }

    /**
     * cleanup runs before the post because it calls removeCallbacksAndMessages(null). Posting
     * first would let cleanup remove this success post along with the timeout.
     */
    private void finishConnection(final AuditTrailRecord record) {
        if (!isRunning()) return;

        cleanup();
        handler.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    if (callback instanceof BleResultListener)
                        ((BleResultListener) callback).onSuccess(record.toAuditTrail());
                    callback = null;
                }
            }
        });
    }

    /**
     * Cancels any pending callback.
     */
    private void cancelPendingCallbacks() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Retries call this method again with the same device and frame, and each attempt gets a fresh
     * handler. The running guard stops a retry that arrives after a timeout has ended the run.
     */
    private void executeConnect(final Context context, final Device2 device, final Frame frame) {
        if (!isRunning()) {
            log.warning("Executed executeConnectPeripheral when Running = false");
            return;
        }

        log.warning("<CONNECTING> - " + device.getAddress());

        connection = AdvertisementHandlers.selectHandler(context, bleService, device);
        connection.onFrameReceived(frame, MAX_RETRIES, new ConnectionCallback() {
            @Override
            public void onSuccess(AuditTrailRecord record) {
                log.warning("Success startOpening with numberOfRetries: " + (MAX_RETRIES - retriesLeft));
                finishConnection(record);
            }

            @Override
            public void onFailure(JustinException je, boolean retry) {
                log.warning("Error startOpening onFailure numberOfRetries: " + (MAX_RETRIES - retriesLeft));
                // A failure the handler marks as not retryable is reported at once, whatever
                // retriesLeft is.
                if (!retry) {
                    notifyFailure(je);
                } else {
                    retriesLeft--;
                    scanner = null;
                    if (retriesLeft > 0) {
                        log.error("Retrying connection with previous lock...");
                        executeConnect(context, device, frame);
                    } else
                        notifyFailure(je);
                }
            }
        });

    }

    /**
     * The connector is given 10000 ms. A null device in the callback means nothing was found in
     * that time and is reported as code 410.
     */
    private void startScanning(final KeyOptions.Settings key) throws JustinException {
        log.warning("<EXECUTE_SCANNING>");

        scanner = new BluetoothConnector(context);
        scanner.connect(10000, new BluetoothConnector.ConnectCallback() {
            @Override
            public void onConnected(Device2 device) {
                if (device != null) {
                    log.warning(String.format("Success called with peripheral: %s - Address: %s", device.getName(), device.getAddress()));

                    notifyConnected();

                    Frame frame = keyProvider.getKey();
                    // The tag comes from the key argument, or from the defaultKey field when that
                    // argument is null.
                    TagCodec.addReadableTag(frame, (key == null ? defaultKey : key).getTag());

                    // A null or invalid frame ends the run with code 402 and no connection
                    // attempt.
                    if (frame == null || !frame.isValid()) {
                        log.info("Provided key is not valid");
                        notifyFailure(new JustinException(402));
                        return;
                    }

                    executeConnect(context, device, frame);
                } else {
                    log.warning("Timeout reached with no locks found");
                    notifyFailure(new JustinException(410));
                }
            }
        });
    }

    /**
     * unbindService throws when the service is not bound, for example when cleanup runs twice.
     * That exception is logged, and finally still drops the reference so a later call skips close.
     * Cancelling pending posts here also removes the timeout.
     */
    private void cleanup() {
        log.warning("finishExecutionTasks");
        if (bleService != null)
            bleService.close();

        try {
            context.unbindService(serviceConnection);
        } catch (RuntimeException re) {
            log.warning("Service not registered");
        } finally {
            bleService = null;
        }

        setBleRunning(false);
        cancelPendingCallbacks();

        if (scanner != null)
			scanner.disconnect();
    }


    /**
     * Tells if a running BLE process is running and should be cancelled before
     * attempting any other communication instance.
     * @return if a BLE operation is being performed
     */
    private boolean isRunning() {
        // The flag lives in ChannelState, not in this instance, so it is shared by every manager
        // that checks the BLE channel.
        return ChannelState.isRunning(ChannelState.Channel.BLE);
    }


    /**
     * Starts the whole BLE communication process
     * @param k - The key provider object
     * @param cb - The callback used to notify back as an Android callback
     */
    protected void start(KeyProvider k, BleListener cb, KeyOptions.Settings defaultKey) {
        log.warning("<START>");

        // A second start while running only reports 401. The Handler is created here if missing
        // because notifyFailure posts through it.
        if (isRunning()) {
            if (handler == null)
                handler = new Handler(context.getMainLooper());
            notifyFailure(new JustinException(401));
            return;
        }

        // Binding is asynchronous. bleService is set later in onServiceConnected, so it can still
        // be null while scanning begins.
        Intent bleIntent = new Intent(context, JustinBleService.class);
        context.bindService(bleIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        callback = cb;
        keyProvider = k;

        handler = new Handler(context.getMainLooper());

        synchronized (this) {
            // The flag is set before the permission check. If that check fails, the posted failure
            // runs cleanup, which clears the flag again.
            setBleRunning(true);

            if (!hasLocationPermission())
                return;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    log.warning("Fired timeout of " + TIMEOUT);
                    notifyFailure(new JustinException(410));
                }
            }, TIMEOUT);

            retriesLeft = MAX_RETRIES;

            try {
                // Passes the defaultKey parameter, which hides the field of the same name. If it
                // is null, startScanning falls back to the field.
                startScanning(defaultKey);

            } catch (JustinException je) {
                notifyFailure(je);
            } catch (Exception e) {
                // Any non-Justin exception from scanning is reported as code 400.
                notifyFailure(new JustinException(400));
            }
        }
    }

    // ***************************************************************************************
    // BLE lifecycle callbacks
    // ***************************************************************************************

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            bleService = ((JustinBleService.LocalBinder) service).getService();
            // A failed initialize is only logged; the service stays bound and assigned.
            if (!bleService.initialize()) {
                log.info("Unable to initialize Bluetooth");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;
        }
    };


}
