/*
 * Runs a timed Bluetooth LE scan that picks one nearby device. The constructor checks that
 * Bluetooth is present and enabled and, where location permission applies, that GPS is on.
 * startScan arms a repeating 500 ms check on the main looper and calls onScanStarted.
 * Advertisements reported through onLeScan2 are filtered, and matching ones are added to the
 * shared device list from tasks posted to the main looper. The check ends the scan once a device's
 * path loss is 50 or less or a step limit is reached, then reports the lowest-path-loss device, or
 * null, to the ConnectCallback; stop ends the scan without a callback.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for the BLE scanners; subclasses start and stop the platform scan.
 */
abstract class ScanController {

    BluetoothAdapter bluetoothAdapter;

    private Context context;

    private DeviceListAdapter deviceList;
    /**
     * Gate read by onLeScan2, its posted tasks and scanRunnable; once it is false, late
     * advertisements and queued checks are ignored.
     */
    private AtomicBoolean scanning;
    private BluetoothConnector.ConnectCallback callback;

    ScanController(Context context, BluetoothManager manager) throws JustinException {
        this.context = context;
        scanning = new AtomicBoolean();

        // Code 403 covers both a missing manager and a missing adapter; 405 is used when the
        // adapter exists but is off.
        if (manager == null) {
            throw new JustinException(403);
        }

        bluetoothAdapter = manager.getAdapter();

        if (bluetoothAdapter == null)
            throw new JustinException(403);

        if (!bluetoothAdapter.isEnabled()) {
            throw new JustinException(405);
        }

        // GPS must be on only when location permission applies; the code thrown then depends on
        // whether the device runs Android 10 (Q) or later.
        if (PermissionUtils.needsLocationPermission(this.context)) {
            if (!isGpsEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    throw new JustinException(505);
                else
                    throw new JustinException(502);
            }
        }

        if (deviceList == null)
            deviceList = new DeviceListAdapter();
        else
            deviceList.clearDevices();
    }

    /**
     * Returns false when there is no LocationManager or the provider query throws, so the
     * constructor treats either case as GPS off.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        boolean result = false;
        if (locationManager != null) {
            try {
                result = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception exc) {
                // Do nothing
            }
        }
        return result;
    }

    private Logger2 log = LoggerFactory.getLogger(ScanController.class);

    /**
     * The flag is cleared first so queued device additions and any pending check return early; the
     * pending check is then removed, and the callback is not called.
     */
    private void stopScan() {
        scanning.set(false);

        onScanStopped();
        deviceList.clearDevices();

        if (handler != null) {
            handler.removeCallbacks(scanRunnable);
        }
    }

    /**
     * Ascending path loss, so index 0 becomes the device with the lowest path loss; lists with
     * zero or one entry are left alone.
     */
    private void sortDevices() {
        if (deviceList != null && deviceList.getCount() > 1) {
            deviceList.sortDevices(new Comparator<Device2>() {
                @Override
                public int compare(Device2 lhs, Device2 rhs) {
                    return lhs.getPathloss().compareTo(rhs.getPathloss());
                }
            });
        }
    }

    private float maxSteps = 500 / 50.0f;   // After this many steps, connect to the best device found so far
    private int steps;                      // The current number of steps
    /**
     * Set by startScan to rssi / 500; for example, rssi 3000 gives 6 steps, which is 3 s at one
     * step per 500 ms.
     */
    private float minSteps;                 // Give up after this many steps if no device is below the threshold
    private Handler handler;

    private Runnable scanRunnable = new Runnable() {
        // Ends the scan, removes any queued repeat of this runnable, and hands the callback the
        // lowest-path-loss device, or null when the list is empty.
        private void finish(){
            scanning.set(false);

            log.warning("Finished Scanning");

            onScanStopped();

            handler.removeCallbacks(this);

            if (callback != null) {
                if (deviceList != null && deviceList.getCount() > 0) {
                    sortDevices();
                    callback.onConnected(deviceList.getDeviceAt(0));
                } else {
                    callback.onConnected(null);
                }
            }
        }

        @Override
        public void run() {
            if (!scanning.get()) {
                return;
            }

            log.warning("CALLED RUNNABLE: " + steps);

            boolean found = false;

            // Any device with path loss of 50 or less ends the scan at once, and finish then picks
            // the lowest-path-loss device in the list.
            for (int i = 0; i < deviceList.getCount(); i++) {
                int rssi = deviceList.getRssi(i);

                if (rssi <= 50.0f) {
                    log.warning(String.format(Locale.US, "FOUND UNDER THRESHOLD: %d Address: %s", rssi, deviceList.getDeviceAt(i).getAddress()));
                    found = true;
                } else {
                    log.warning(String.format(Locale.US, "FOUND OVER THRESHOLD: %d Address: %s", rssi, deviceList.getDeviceAt(i).getAddress()));
                }
            }

            if (found) {
                finish();
                return;
            }

            steps++;

            // Branch order decides the outcome: with rssi 8000, minSteps is 16, so from step 10
            // any listed device is chosen, while an empty list keeps polling until step 16. With
            // rssi 3000, minSteps is 6, so the scan ends at step 6 with null before this branch
            // can apply.
            if (steps >= maxSteps && deviceList.getCount() > 0) {
                log.warning(String.format(Locale.US, "FOUND peripherals OVER pathloss and connecting to the highest after %dms", SCAN_PERIOD));

                finish();
                return;
            }

            if (steps >= minSteps) {
                log.warning("NO peripherals FOUND BELOW pathloss");
                deviceList.clearDevices();

                finish();
                return;
            }

            handler.postDelayed(scanRunnable, 500);
        }
    };

    public abstract void onScanStarted();

    public abstract void onScanStopped();

    public void stop() {
        stopScan();
    }

    /**
     * Every new BT LE device creates a callback to this method.
     *
     * @param signalStrength the signal strength of the advertisement
     * @param device the advertising device
     * @param scanRecord the raw scan record
     */
    void onLeScan2(int signalStrength, final BluetoothDevice device, byte[] scanRecord) {
        if (!scanning.get()) {
            return;
        }

        // Strength readings of zero or above are discarded; only negative values are processed.
        if (signalStrength >= 0) {
            return;
        }

        log.warning(String.format(Locale.US, "New LE Device: %s @ %d %s", device.getName(), signalStrength, device.getAddress()));

        final SparseArray<AdvertisingStructure> scanRecordSparseArray = AdvertisingStructure.parse(scanRecord);

        if (scanRecordSparseArray.size() == 0) {
            log.warning("Scan Record Empty");
        } else {
            log.warning("Scan Record: " + scanRecordSparseArray);
        }

        boolean hasCorrectUuid = false;

        // Complete list of 128-bit service UUIDs
        AdvertisingStructure uuidStructure = scanRecordSparseArray.get(7);

        if (uuidStructure != null) {
            // A byte-for-byte match with the legacy service UUID admits the device and exempts it
            // from the proximity filter below.
            if (Arrays.equals(ServiceUuids.Legacy.BYTES, AdvertisingStructure.getData(uuidStructure))) {
                hasCorrectUuid = true;

                log.warning("Found legacy device");
            }
        }

        int manufacturerTxPower = -8;
        boolean correctProximity = false;
        boolean hasManufacturerData = false;
        FrameHeader frameHeader = null;

        // TX power level
        uuidStructure = scanRecordSparseArray.get(10);

        if (uuidStructure != null)
            manufacturerTxPower = AdvertisingStructure.getTxPower(uuidStructure);

        // Manufacturer specific data
        uuidStructure = scanRecordSparseArray.get(255);

        if (uuidStructure != null) {
            frameHeader = AdvertisingStructure.getFrameHeader(uuidStructure);

            if (frameHeader != null && frameHeader.isMagicValid()) {
                log.warning("Found manufacturer data");

                correctProximity = frameHeader.isNear();
                hasManufacturerData = true;
            }
        }

        // Pathloss threshold for proximity
        float distanceThreshold = 50.0f;
        // Path loss is TX power minus received strength; for example, -8 - (-70) = 62, which is
        // above the 50 threshold.
        int pathloss = manufacturerTxPower - signalStrength;
        boolean include = hasCorrectUuid || hasManufacturerData;

        // Devices without the legacy UUID whose header reports near but whose path loss exceeds 50
        // are dropped.
        if (!hasCorrectUuid) {
            if (correctProximity && pathloss > distanceThreshold) {
                include = false;

                log.warning("Proximity WR detected, ignoring peripheral");
            }
        }

        if (include && scanning.get()) {
            final FrameHeader frameHeader1 = frameHeader;

            // List changes run on the main looper, the same thread as scanRunnable. The task
            // checks the flag again because stop may run before it does, and addDevice ignores
            // addresses already listed.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Device2 d = new Device2(device, pathloss, frameHeader1);

                    if (!scanning.get()) {
                        return;
                    }

                    if (d.isValid()) {
                        deviceList.addDevice(d);
                        deviceList.notifyDataSetChanged();

                        log.warning("Added device: " + device.getName());
                    }
                }
            });
        }
    }

    private static final long SCAN_PERIOD = 5000;

    /**
     * rssi only sets the give-up step count (rssi / 500). The first check runs 500 ms later, and
     * the flag is set before onScanStarted so that early advertisements are accepted.
     */
    public void startScan(int rssi, BluetoothConnector.ConnectCallback callback) {
        this.callback = callback;

        if (deviceList != null) {
            deviceList.clearDevices();
        }

        steps = 0;
        minSteps = rssi / 500.0f;

        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(scanRunnable, 500);

        scanning.set(true);

        onScanStarted();
    }

    public void initList() {
        deviceList = new DeviceListAdapter();
    }
}
