/*
 * Runs one access attempt against a BLE reader. It scans advertisements, keeps the peripherals
 * whose advertised device id contains a configured reader UUID, and picks the one with the
 * strongest signal. It then connects and relays bytes between the reader and the CynefenBLE
 * message queue until a result is reported. The central-manager callback built in the constructor
 * handles scanning and selection. The peripheral callback drives the GATT exchange, where
 * completed writes, reads and updates on non-LISTEN characteristics pull the next message through
 * getNextMessage. Both callbacks read and change shared per-attempt state: accessPointPath,
 * nextMessage, isResultProcessed, the RSSI and device-id maps, and the retry and config flags.
 * Most final outcomes pass through setResult or setResultWithExternalError, which end the
 * transaction and tear down BLE before notifying the listener.
 */
package com.cynefen.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cynefen.sdk.CynefenErrors;
import com.cynefen.sdk.CynefenLog;
import com.cynefen.sdk.CynefenSDK;
import com.cynefen.sdk.ble.core.BluetoothBytesParser;
import com.cynefen.sdk.ble.core.BluetoothCentralManager;
import com.cynefen.sdk.ble.core.BluetoothCentralManagerCallback;
import com.cynefen.sdk.ble.core.BluetoothPeripheral;
import com.cynefen.sdk.ble.core.BluetoothPeripheralCallback;
import com.cynefen.sdk.ble.core.ConnectionPriority;
import com.cynefen.sdk.ble.core.GattStatus;
import com.cynefen.sdk.ble.core.HciStatus;
import com.cynefen.sdk.ble.core.WriteType;
import com.cynefen.sdk.ble.enums.CharacteristicType;
import com.cynefen.sdk.ble.enums.OperationType;
import com.cynefen.sdk.ble.models.AllegionCredentials;
import com.cynefen.sdk.ble.models.CynefenBLECredential;
import com.cynefen.sdk.ble.models.ReaderData;
import com.cynefen.sdk.ble.models.Stlv;
import com.cynefen.sdk.ble.models.WavelynxCredentials;
import com.cynefen.sdk.ble.utils.ByteUtils;
import com.cynefen.sdk.ble.utils.LocationUtils;
import com.cynefen.sdk.ble.utils.StringUtils;
import com.cynefen.sdk.enums.AccessPointCommunicationState;
import com.cynefen.sdk.enums.UnlockResult;
import com.cynefen.sdk.interfaces.IOnCommunicateWithAccessPointListener;
import com.cynefen.sdk.interfaces.IOnExternalCredentialsProcessedListener;
import com.cynefen.sdk.interfaces.IOnExternalCredentialsReceivedListener;
import com.cynefen.sdk.interfaces.IOnRequestExternalCredentials;
import com.cynefen.sdk.model.AccessPointPath;
import com.cynefen.sdk.model.CynefenControlLockConfigRequestBody;
import com.cynefen.sdk.model.CynefenError;
import com.cynefen.sdk.model.CynefenResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class CynefenBLEServiceBase {
    /**
     * Number of one-second timer ticks before setTimedOut fires; see addTimeout for why the
     * effective wait is about 29 s.
     */
    protected static final int DEFAULT_TIMEOUT_IN_SECONDS = 30;
    protected IOnCommunicateWithAccessPointListener communicateWithAccessPointListener;
    /**
     * Becomes true once a final result has been reported or the attempt is cancelled; the timeout
     * timer stops when it sees it and setTimedOut does nothing afterwards. Nothing in this class
     * sets it back to false.
     */
    protected boolean isResultProcessed = false;
    /**
     * Message currently being executed; onCharacteristicWrite reads its service and characteristic
     * UUIDs, and the NOTIFY_ME delayed reply reads it when it fires.
     */
    private Stlv nextMessage;
    protected BluetoothCentralManagerCallback bluetoothCentralCallback;
    protected BluetoothCentralManager bleConnectionManager;
    protected Context context;
    protected List<CynefenBLECredential> cynefenBLECredentials;
    /**
     * Service UUID to characteristic UUID to type, parsed from CynefenBLE on first service
     * discovery; lookups use exact, case-sensitive string keys.
     */
    protected HashMap<String, HashMap<String, CharacteristicType>> bleServiceUuids;
    /**
     * Raw list parsed from CynefenBLE's advertisement UUID JSON; it stays null while parsing
     * yields null, so parsing is tried again on the next discovery.
     */
    protected ArrayList<String> serviceUuids;
    protected List<BluetoothGattCharacteristic> bleCharacteristics;
    protected IOnRequestExternalCredentials onRequestExternalCredentials;
    /**
     * When true, a received external config is kept in encryptedConfig and FAILED_WITH_RESPONSE
     * leads straight to a retry instead of a response upload.
     */
    protected boolean isConfigModeOn = false;
    /**
     * Config last received while isConfigModeOn was set; it stays null otherwise and is passed
     * unchanged to provideResponse.
     */
    private String encryptedConfig;
    /**
     * Set by the half-second timer started in addTimeout; with several credentials no connection
     * is chosen before it is true.
     */
    protected boolean waitedLongEnough = false;
    /**
     * Strongest RSSI seen per peripheral during this scan; an entry is only replaced by a stronger
     * reading.
     */
    protected HashMap<BluetoothPeripheral, Integer> deviceWithRssiValueDictionary;
    /**
     * Last matching advertised device id per peripheral, used to find the reader for whichever
     * peripheral is chosen.
     */
    protected HashMap<BluetoothPeripheral, String> deviceWithReaderUuidDictionary;
    /**
     * Reader currently targeted; most results carry it so the listener knows which access point
     * they refer to.
     */
    protected AccessPointPath accessPointPath = new AccessPointPath();
    /**
     * Allows exactly one reconnect after a failure with response; the second failure clears it and
     * reports the error.
     */
    protected boolean retried = false;
    /**
     * Main-looper handler holding delayed NOTIFY_ME replies; any answer or failure from the
     * external credential source clears all of them.
     */
    protected Handler notifyMeHandler = new Handler(Looper.getMainLooper());
    /**
     * Known advertisement identifiers; discovered values are matched against it ignoring case.
     */
    protected ArrayList<String> advServiceUuids = new ArrayList<>();

    /**
     * Checks each credential in order and reports the first problem through the listener. It then
     * returns before the central callback, the manager and both maps are built, leaving them null,
     * so arePermissionsGranted reports an initialization failure if called later. An empty list
     * passes every check.
     */
    public CynefenBLEServiceBase(List<CynefenBLECredential> cynefenBLECredentials, IOnCommunicateWithAccessPointListener onCommunicateWithAccessPointListener, IOnRequestExternalCredentials onRequestExternalCredentials) {
        this.context = CynefenSDK.getInstance().getContext();
        this.cynefenBLECredentials = cynefenBLECredentials;
        this.communicateWithAccessPointListener = onCommunicateWithAccessPointListener;
        this.onRequestExternalCredentials = onRequestExternalCredentials;
        for (CynefenBLECredential cynefenBLECredential : cynefenBLECredentials) {
            if (cynefenBLECredential == null) {
                communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.FAILED, new AccessPointPath(), CynefenBLEErrors.getBleConnectionMissingCynefenBleCredential(), null));
                return;
            }

            if (cynefenBLECredential.getUserId() == null || cynefenBLECredential.getUserId().isEmpty()) {
                isResultProcessed = true;
                communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.FAILED, new AccessPointPath(), CynefenBLEErrors.getBleConnectionMissingUserId(), null));
                return;
            }
            List<ReaderData> accessPoints = cynefenBLECredential.getAccessPoints();
            // Rejects a credential whose reader list is missing, empty or holds a null entry.
            if (accessPoints == null || accessPoints.isEmpty() || accessPoints.contains(null) || accessPoints.contains("")) {
                isResultProcessed = true;
                communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.FAILED, new AccessPointPath(), CynefenBLEErrors.getBleConnectionMissingAccessPoint(), null));
                return;
            }
            if (cynefenBLECredential.getBleCredential() == null || cynefenBLECredential.getBleCredential().isEmpty()) {
                isResultProcessed = true;
                communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.FAILED, new AccessPointPath(), CynefenBLEErrors.getBleConnectionMissingBleCredentials(), null));
                return;
            }
        }
        // Create BluetoothCentral callback
        bluetoothCentralCallback = new BluetoothCentralManagerCallback() {
            @Override
            public void onBluetoothAdapterStateChanged(int state) {
                CynefenLog.i("bluetooth adapter changed state to " + state);
            }

            // Requests an ATT MTU of 200 as soon as the link is up; service discovery and the
            // exchange continue in the peripheral callback.
            @Override
            public void onConnectedPeripheral(BluetoothPeripheral peripheral) {
                CynefenLog.i("connected to '%s'", peripheral.getName());
                peripheral.requestMtu(200);
            }

            // Reports FAILED with an empty path; no reconnect is attempted here.
            @Override
            public void onConnectionFailed(BluetoothPeripheral peripheral, HciStatus status) {
                CynefenLog.e("connection '%s' failed with status %d", peripheral.getName(), status.value);
                communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.FAILED, new AccessPointPath(), CynefenBLEErrors.getBleDeviceDisconnected(), null));
            }

            @Override
            public void onDisconnectedPeripheral(BluetoothPeripheral peripheral, HciStatus status) {
                CynefenLog.i("disconnected %s with status %d", peripheral.getName(), status.value);
            }

            // Called for each scan hit. The reader identifier comes from the advertised service
            // UUID or, failing that, from manufacturer data, and the device id comes from service
            // data or raw record bytes. A peripheral is tracked only when its device id contains a
            // configured reader UUID. A connection is chosen once the settle window has passed, or
            // at once when there is a single credential.
            @Override
            public void onDiscoveredPeripheral(BluetoothPeripheral peripheral, ScanResult scanResult) {
                // Parsed lazily on the first discovery; advServiceUuids only grows.
                if (serviceUuids == null) {
                    Gson gson = new Gson();
                    Type bleServiceUuids = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    serviceUuids = gson.fromJson(CynefenBLE.getAdvertismentServiceUuids(), bleServiceUuids);
                    if (serviceUuids != null)
                        advServiceUuids.addAll(serviceUuids);
                }
                // getServiceUuid returns an empty string rather than null when nothing is
                // advertised.
                String serviceUuidList = getServiceUuid(scanResult);
                int rssi = scanResult.getRssi();
                String peripheralAddress = scanResult.getDevice().getAddress();
                String foundDeviceUuid = getDeviceUuid(scanResult);
                String serviceUuid = serviceUuidList;
                // readers not advertising a known service uuid are identified by their manufacturer data
                if (!StringUtils.containsIgnoreCase(advServiceUuids, serviceUuid))
                {
                    // The fallback value is checked against the same known list below, so that
                    // list can match either form.
                    serviceUuid = getAllegionGen2ManufacturerData(scanResult);
                }
                // Covers an empty advertised UUID that was also not in the list, and a null from
                // the manufacturer-data fallback.
                if (TextUtils.isEmpty(serviceUuid))
                {
                    return;
                }
                // The peripheral keeps this value; startTransaction later passes it to CynefenBLE.
                peripheral.setServiceUuid(serviceUuid);
                CynefenLog.i("onDiscoveredPeripheral " + peripheral.getName() + " " + foundDeviceUuid + " " + rssi + " " + peripheralAddress);

                if (StringUtils.containsIgnoreCase(advServiceUuids, serviceUuid)) {
                    for (CynefenBLECredential cred : cynefenBLECredentials) {
                        int minimumAllowedRssi = cred.getMinimumAllowedRssi();
                        for (ReaderData readerData : cred.getAccessPoints()) {
                            // Substring match ignoring case, so a reader UUID matches any device
                            // id that contains it. One advertisement can match several entries,
                            // and each match repeats the work below.
                            if (foundDeviceUuid.toLowerCase().contains(readerData.getReaderUuid().toLowerCase())) {
                                int deviceRssi;
                                boolean containsDevice = false;
                                // A missing key makes get return null, and unboxing that into int
                                // throws, so the catch marks the peripheral as not yet seen.
                                try {
                                    deviceRssi = deviceWithRssiValueDictionary.get(peripheral);
                                    containsDevice = true;
                                } catch (Exception e) {
                                    deviceRssi = 0;
                                }

                                // Keeps the strongest reading: with -70 stored, a new -60 replaces
                                // it while a new -75 leaves -70.
                                if (containsDevice && deviceRssi < rssi) {
                                    deviceWithRssiValueDictionary.remove(peripheral);
                                    deviceWithRssiValueDictionary.put(peripheral, rssi);
                                } else if (!containsDevice) {
                                    deviceWithRssiValueDictionary.put(peripheral, rssi);
                                }
                                containsDevice = false;
                                try {
                                    deviceWithReaderUuidDictionary.get(peripheral);
                                    containsDevice = true;
                                } catch (Exception e) {
                                }
                                if (containsDevice)
                                    deviceWithReaderUuidDictionary.remove(peripheral);

                                // The latest matching device id for this peripheral always
                                // replaces the earlier one.
                                deviceWithReaderUuidDictionary.put(peripheral, foundDeviceUuid);

                                // With several credentials, waiting about half a second lets
                                // advertisements from several readers arrive before the strongest
                                // is chosen; a single credential decides on the first match.
                                if (waitedLongEnough || cynefenBLECredentials.size() == 1) {
                                    // Picks the strongest of all tracked peripherals, which may
                                    // differ from the one just discovered.
                                    Map.Entry<BluetoothPeripheral, Integer> peripheralMap = getClosestDeviceEntry(deviceWithRssiValueDictionary);
                                    int latestMaxValue = peripheralMap.getValue();
                                    // RSSI must be above this credential's floor and below 0. With
                                    // a floor of -80, a reading of -65 connects, -85 does not, and
                                    // 0 never does.
                                    boolean shouldConnectToDevice = (latestMaxValue > minimumAllowedRssi && latestMaxValue < 0);
                                    if (shouldConnectToDevice) {
                                        // The device id of the chosen peripheral, not of the one
                                        // just seen, selects the reader in
                                        // startBluetoothPeripheralTransaction.
                                        final String deviceUuid = deviceWithReaderUuidDictionary.get(peripheralMap.getKey());
                                        if (CynefenSDK.getInstance().getCynefenConfiguration().isShouldVerifyDoor()) {
                                            // Asks the listener to confirm the door with a
                                            // SHOULD_CONTINUE result, and scanning stops right
                                            // away so no further discoveries arrive while the
                                            // answer is pending. A negative answer records this
                                            // reader's path and reports SHOULD_NOT_CONTINUE.
                                            onCommunicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.SHOULD_CONTINUE, readerData.getAccessPointPath(), null, isVerified -> {
                                                if (isVerified)
                                                    startBluetoothPeripheralTransaction(peripheralMap.getKey(), deviceUuid);
                                                else {
                                                    accessPointPath = readerData.getAccessPointPath();
                                                    setResult(UnlockResult.SHOULD_NOT_CONTINUE);
                                                }
                                            }));
                                            bleConnectionManager.stopScan();
                                        } else {
                                            // Without verification, scanning goes on until
                                            // CynefenBLE accepts the transaction in
                                            // startTransaction, so later discoveries can reach
                                            // this call again.
                                            startBluetoothPeripheralTransaction(peripheralMap.getKey(), deviceUuid);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // For each reader whose UUID the device id contains, builds the door-type credential
            // JSON, stores it on the peripheral and starts a transaction. With several matches,
            // each one overwrites accessPointPath and calls startTransaction in turn.
            private void startBluetoothPeripheralTransaction(BluetoothPeripheral peripheral, String deviceUuid) {
                for (CynefenBLECredential bleCredentialMetrics : cynefenBLECredentials) {
                    for (ReaderData readerData : bleCredentialMetrics.getAccessPoints()) {
                        if (deviceUuid.toLowerCase().contains(readerData.getReaderUuid().toLowerCase())) {
                            String credentials;
                            Gson gson;
                            switch (readerData.getDoorType()) {
                                default:
                                    // Door types without a case send an empty credential string.
                                    credentials = "";
                                    break;
                                case ALLEGION:
                                    String companyGuidValue = CynefenSDK.getInstance().getDeviceId();
                                    String modelNumber = readerData.getDeviceModelId();
                                    String hardwareVersion = "1";
                                    // The radio flag is false only when the model number ends in
                                    // 'b' or 'B': 'X1b' gives false and 'X1' gives true. The model
                                    // number must be non-empty, because substring(length - 1)
                                    // needs at least one character.
                                    boolean isRadio = !modelNumber.substring(modelNumber.length() - 1).equalsIgnoreCase("b");
                                    gson = new Gson();
                                    AllegionCredentials allegionCredentials = new AllegionCredentials(companyGuidValue, hardwareVersion, readerData.getDeviceModelId(), isRadio, true);
                                    credentials = gson.toJson(allegionCredentials);
                                    break;
                                case WAVELYNX:
                                    gson = new Gson();
                                    // Carries the owning credential's user id, BLE credential and
                                    // time frame, plus this reader's access point id.
                                    WavelynxCredentials wavelynxCredentials = new WavelynxCredentials(bleCredentialMetrics.getUserId(), readerData.getAccessPointPath().getAccessPointId(), bleCredentialMetrics.getBleCredential(), bleCredentialMetrics.getTimeFrame());
                                    credentials = gson.toJson(wavelynxCredentials);
                                    break;
                            }
                            // Set before startTransaction so the CONNECTING result and later
                            // results name this reader.
                            accessPointPath = readerData.getAccessPointPath();
                            peripheral.setJsonCredentials(credentials);
                            startTransaction(peripheral);
                        }
                    }
                }
            }
        };
        // The manager is given a main-looper handler for its callbacks.
        bleConnectionManager = new BluetoothCentralManager(CynefenSDK.getInstance().getContext(), bluetoothCentralCallback, new Handler(Looper.getMainLooper()));
        deviceWithRssiValueDictionary = new HashMap<>();
        deviceWithReaderUuidDictionary = new HashMap<>();
    }

    /**
     * Builds a five-byte identifier from the first manufacturer entry and hex-encodes it: the
     * two-byte manufacturer id in little-endian order, then the first three data bytes. Any
     * exception, such as data shorter than three bytes or a missing scan record, returns null.
     */
    private String getAllegionGen2ManufacturerData(ScanResult scanResult) {
        try {
            short manID = (short) scanResult.getScanRecord().getManufacturerSpecificData().keyAt(0);
            byte[] manufacturerData = scanResult.getScanRecord().getManufacturerSpecificData(manID);
            byte[] fullManIDAndData = new byte[0];
            if (manufacturerData != null) {
                // putShort writes big-endian, so reversing first gives little-endian order: id
                // 0x1234 becomes bytes 0x34 then 0x12.
                fullManIDAndData = ByteBuffer.allocate(2 + 3).putShort(0, Short.reverseBytes(manID)).array();
                System.arraycopy(manufacturerData, 0, fullManIDAndData, 2, 3);
            }
            return StringUtils.byteArrayToHexString(fullManIDAndData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drives the exchange: each call takes one message from CynefenBLE and acts on it. Write, read
     * and update callbacks call back in here, so the exchange advances one GATT operation at a
     * time. The first switch handles events that send nothing and returns. The second handles GATT
     * transfers and final success.
     */
    private void getNextMessage() {
        // With nothing queued the exchange waits; no result is reported here.
        if (!CynefenBLE.hasNextMessage()) {
            return;
        }
        String json = CynefenBLE.getNextMessage();
        Gson gson = new Gson();
        // A null parse falls through to the log in the else branch.
        nextMessage = gson.fromJson(json, Stlv.class);
        if (nextMessage != null) {
            // Handler for processing pre-BLE transmission events
            switch (nextMessage.getBleManagerData().getOperationType()) {
                case REQUEST_EXTERNAL_CREDENTIALS:
                    handleRequestExternalCredentialsEvent(nextMessage);
                    return;
                case NOTIFY_ME:
                    // Answers with a single byte 0x1 after getLength() seconds, so a length of 5
                    // gives 5000 ms. The lambda reads the field when it fires, so it uses whatever
                    // message is current at that moment. The external credential callbacks cancel
                    // any pending reply.
                    notifyMeHandler.postDelayed(() -> CynefenBLE.provideResponse(new byte[]{0x1}, nextMessage.getBleManagerData().getServiceUuid(), ""), nextMessage.getLength() * 1000);
                    return;
                case FAILED:
                    handleFailedEvent(false, nextMessage);
                    return;
                case FAILED_WITH_RESPONSE:
                    handleFailedEvent(true, nextMessage);
                    return;
            }

            // Handler for processing transferring bytes over BLE, various bytes transfering for transaction require differentiation
            switch (nextMessage.getBleManagerData().getOperationType()) {
                case WRITE:
                    // Writes go to the first discovered characteristic whose UUID matches,
                    // ignoring case; if none matches, nothing is sent. The write callback then
                    // advances the exchange.
                    for (BluetoothGattCharacteristic characteristic : getBleCharacteristics()) {
                        if (characteristic.getUuid().toString().equalsIgnoreCase(nextMessage.getBleManagerData().getCharacteristicUuid())) {
                            CynefenLog.i("getNextMessage Write: " + nextMessage.getBleManagerData().getCharacteristicUuid().toUpperCase() + " " + BluetoothBytesParser.bytes2String(nextMessage.getTransmitBytes()));
                            bleConnectionManager.getConnectedPeripheral().writeCharacteristic(characteristic, nextMessage.getTransmitBytes(), com.cynefen.sdk.ble.core.WriteType.WITH_RESPONSE);
                            break;
                        }
                    }
                    break;
                case WRITE_WITHOUT_RESPONSE:
                    for (BluetoothGattCharacteristic characteristic : getBleCharacteristics()) {
                        if (characteristic.getUuid().toString().equalsIgnoreCase(nextMessage.getBleManagerData().getCharacteristicUuid())) {
                            bleConnectionManager.getConnectedPeripheral().writeCharacteristic(characteristic, nextMessage.getTransmitBytes(), WriteType.WITHOUT_RESPONSE);
                            CynefenLog.i("getNextMessage Write No Response: " + nextMessage.getBleManagerData().getCharacteristicUuid().toUpperCase() + " " + BluetoothBytesParser.bytes2String(nextMessage.getTransmitBytes()));
                            break;
                        }
                    }
                    break;
                case READ:
                    for (BluetoothGattCharacteristic characteristic : getBleCharacteristics()) {
                        if (characteristic.getUuid().toString().equalsIgnoreCase(nextMessage.getBleManagerData().getCharacteristicUuid())) {
                            // The value read comes back through onCharacteristicUpdate, which
                            // hands it to CynefenBLE.
                            bleConnectionManager.getConnectedPeripheral().readCharacteristic(characteristic);
                            CynefenLog.i("getNextMessage Read: " + nextMessage.getBleManagerData().getCharacteristicUuid().toUpperCase() + " " + BluetoothBytesParser.bytes2String(nextMessage.getTransmitBytes()));
                            break;
                        }
                    }
                    break;
                case SUCCESS_WITH_RESPONSE:
                    // The response upload is started but not awaited; SUCCEEDED is reported at
                    // once.
                    provideResponseForExternalCredentials(nextMessage);
                    setResult(UnlockResult.SUCCEEDED);
                    break;
                // Plain SUCCESS reports without any upload.
                case SUCCESS:
                    setResult(UnlockResult.SUCCEEDED);
                    break;
            }
        } else {
            CynefenLog.e("Either stream flags were set to fail, or transaction state was neither data transfer nor end");
        }
    }

    /**
     * FAILED reports either a generic transmission failure or the message's own error text.
     * FAILED_WITH_RESPONSE retries directly in config mode; otherwise it first uploads the
     * response, and the retry follows in onProcessed.
     */
    private void handleFailedEvent(boolean isFailedWithResponse, Stlv nextMessage) {
        if (!isFailedWithResponse) {
            String errorMessage = nextMessage.getBleManagerData().getErrorMessage();
            if (errorMessage == null) {
                setResult(UnlockResult.FAILED_BLE_TRANSMISSION);
            } else {
                setResultWithExternalError(CynefenBLEErrors.getBleErrorWithDescription(errorMessage));
            }
        } else {
            if (isConfigModeOn) {
                retryAllegionConnection(nextMessage);
            } else {
                provideResponseForExternalCredentials(nextMessage);
            }
        }
    }

    /**
     * CynefenBLE's transaction ends before the connection is cancelled and scanning stops.
     */
    private void resetAfterBleComplete() {
        // Runs first on every teardown, so CynefenBLE's transaction ends even when the manager is
        // null.
        CynefenBLE.endTransaction();
        if (bleConnectionManager != null) {
            if (bleConnectionManager.getConnectedPeripheral() != null)
                bleConnectionManager.getConnectedPeripheral().cancelConnection();
            bleConnectionManager.stopScan();
        }
    }

    /**
     * Checks in a fixed order and reports only the first failure through the listener. The order
     * is: manager present, Bluetooth scan and connect permissions on Android 12 and later, adapter
     * present and on, fine location permission on every version, then location services on.
     * Returns true only when all of them pass.
     */
    protected boolean arePermissionsGranted() {
        if (bleConnectionManager == null) {
            isResultProcessed = true;
            communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.FAILED, new AccessPointPath(), CynefenBLEErrors.getBleConnectionManagerFailedToInitialize(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)) {
            setResult(UnlockResult.BLUETOOTH_PERMISSION_NOT_GRANTED);
        } else if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            setResult(UnlockResult.BLE_DISABLED_ON_DEVICE);
        } else if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            setResult(UnlockResult.REQUIRED_PERMISSION_NOT_GRANTED);
        } else if (!LocationUtils.isLocationEnabled(context)) {
            setResult(UnlockResult.LOCATION_DISABLED_ON_DEVICE);
        } else {
            return true;
        }

        return false;
    }

    /**
     * On the first failure it clears the current connection and, one second later on the calling
     * thread's looper, starts a new transaction on the same peripheral, which still holds its
     * service UUID and JSON credentials. On the second failure it clears the flag and reports the
     * message's error.
     */
    private void retryAllegionConnection(Stlv nextMessage) {
        if (!retried) {
            retried = true;
            // Taken before the teardown, which cancels the connection and stops scanning.
            BluetoothPeripheral peripheral = bleConnectionManager.getConnectedPeripheral();
            resetAfterBleComplete();
            final Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(() -> startTransaction(peripheral), 1000);
        } else {
            retried = false;
            setResultWithExternalError(CynefenBLEErrors.getBleErrorWithDescription(nextMessage.getBleManagerData().getErrorMessage()));
        }
    }

    private void setBleCharacteristics(List<BluetoothGattCharacteristic> bleCharacteristics) {
        this.bleCharacteristics = bleCharacteristics;
    }

    /**
     * Marks the attempt done, tears down BLE, and maps the outcome to a CynefenResult carrying the
     * current accessPointPath. SUCCESSFUL_BLE_TRANSMISSION and SUCCEEDED both mean success; any
     * value without a case becomes the unknown-error result.
     */
    private void setResult(UnlockResult result) {
        isResultProcessed = true;
        resetAfterBleComplete();
        CynefenResult cynefenResult;
        switch (result) {
            case SUCCESSFUL_BLE_TRANSMISSION:
            case SUCCEEDED:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.SUCCESS, accessPointPath, null, null);
                break;
            case REQUIRED_PERMISSION_NOT_GRANTED:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleLocationPermissionNotGranted(), null);
                break;
            case BLUETOOTH_PERMISSION_NOT_GRANTED:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleBluetoothPermissionNotGranted(), null);
                break;
            case DENIED:
            case DENIED_PROXIMITY:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleAccessDenied(), null);
                break;
            case BLE_DISABLED_ON_DEVICE:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleDisabledOnDevice(), null);
                break;
            case LOCATION_DISABLED_ON_DEVICE:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleLocationDisabledOnDevice(), null);
                break;
            case FAILED_BLE_TRANSMISSION:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleFailedTransmission(), null);
                break;
            case SHOULD_NOT_CONTINUE:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenErrors.getSdkNotAllowedToContinue(), null);
                break;
            case TIMEOUT:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleAuthenticationTimedOut(), null);
                break;
            default:
                cynefenResult = new CynefenResult(AccessPointCommunicationState.FAILED, accessPointPath, CynefenBLEErrors.getBleUnknownError(), null);
                break;
        }
        communicateWithAccessPointListener.onResult(cynefenResult);
    }

    /**
     * Posted to the main looper by the timeout timer. The isResultProcessed check skips the report
     * when a result arrived between the tick and the post.
     */
    private void setTimedOut() {
        CynefenLog.d("Timed out");
        if (!isResultProcessed)
            setResult(UnlockResult.TIMEOUT);
    }

    private void handleRequestExternalCredentialsEvent(Stlv nextMessage) {
        // Only on the retry in config mode is the request body re-serialized with resetTempKey
        // set; otherwise the request data is passed on unchanged.
        if (isConfigModeOn && retried && nextMessage.getBleManagerData().getRequestData() != null) {
            Gson gson = new Gson();
            CynefenControlLockConfigRequestBody cynefenControlLockConfigRequestBody = gson.fromJson(nextMessage.getBleManagerData().getRequestData(), CynefenControlLockConfigRequestBody.class);
            cynefenControlLockConfigRequestBody.setResetTempKey(true);
            nextMessage.getBleManagerData().setRequestData(gson.toJson(cynefenControlLockConfigRequestBody));
        }
        requestExternalCredentials(nextMessage);
    }

    /**
     * The answer arrives asynchronously. onReceived with a config feeds it to CynefenBLE and
     * resumes the exchange, while a null config only cancels pending NOTIFY_ME replies and leaves
     * the exchange waiting. Exceptions thrown by the listener call are printed and swallowed.
     */
    private void requestExternalCredentials(Stlv nextMessage) {
        try {
            onRequestExternalCredentials.requestCredentials(accessPointPath.getAccessPointId(), nextMessage.getBleManagerData().getRequestData(), new IOnExternalCredentialsReceivedListener() {
                @Override
                public void onReceived(String config) {
                    if (isConfigModeOn) {
                        encryptedConfig = config;
                    }
                    notifyMeHandler.removeCallbacksAndMessages(null);
                    if (config != null) {
                        provideExternalCredentials(nextMessage, config);
                    }
                }

                @Override
                public void onFailed(CynefenError cynefenError) {
                    notifyMeHandler.removeCallbacksAndMessages(null);
                    setResultWithExternalError(cynefenError);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the message's request data together with the stored config. onProcessed retries only
     * for FAILED_WITH_RESPONSE; for SUCCESS_WITH_RESPONSE the result has already been reported. A
     * failed upload reports its error.
     */
    private void provideResponseForExternalCredentials(Stlv nextMessage) {
        try {
            onRequestExternalCredentials.provideResponse(accessPointPath.getAccessPointId(), nextMessage.getBleManagerData().getRequestData(), encryptedConfig, new IOnExternalCredentialsProcessedListener() {
                @Override
                public void onProcessed() {
                    if(nextMessage.getBleManagerData().getOperationType() == OperationType.FAILED_WITH_RESPONSE)
                    {
                        retryAllegionConnection(nextMessage);
                    }
                }

                @Override
                public void onFailed(CynefenError cynefenError) {
                    setResultWithExternalError(cynefenError);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds the external config to CynefenBLE as bytes in the platform default charset, then
     * continues the exchange.
     */
    private void provideExternalCredentials(Stlv nextMessage, String config) {
        CynefenBLE.provideResponse(config.getBytes(), nextMessage.getBleManagerData().getServiceUuid(), nextMessage.getBleManagerData().getCharacteristicUuid());
        getNextMessage();
    }

    /**
     * Same teardown as setResult, but the result carries a new empty AccessPointPath instead of
     * the current reader's path.
     */
    private void setResultWithExternalError(CynefenError cynefenError) {
        isResultProcessed = true;
        resetAfterBleComplete();
        communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.FAILED, new AccessPointPath(), cynefenError, null));
    }

    /**
     * CONNECTING is reported before CynefenBLE accepts the transaction. Scanning stops and the
     * connection is made only if it was accepted.
     */
    private void startTransaction(BluetoothPeripheral peripheral) {
        // report that connecting to the reader has begun
        communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.CONNECTING, accessPointPath, null, null));
        // The peripheral's service UUID and JSON credentials must already be set; the selection
        // path and the retry path both provide them.
        boolean didStart = CynefenBLE.startTransaction(peripheral.getServiceUuid(), peripheral.getJsonCredentials());
        if (didStart) {
            bleConnectionManager.stopScan();
            // peripheralCallback takes over from here with service discovery and the exchange.
            bleConnectionManager.connectPeripheral(peripheral, peripheralCallback);
        }
    }

    /**
     * Returns the entry holding the highest RSSI; on a tie, the last one in HashMap iteration
     * order wins. Callers only pass a map they have just added to, since Collections.max throws on
     * an empty one.
     */
    private Map.Entry<BluetoothPeripheral, Integer> getClosestDeviceEntry(Map<BluetoothPeripheral, Integer> deviceKVList) {
        Integer maxValue = Collections.max(deviceKVList.values());
        Map.Entry<BluetoothPeripheral, Integer> peripheralMap = null;
        for (Map.Entry<BluetoothPeripheral, Integer> map : deviceKVList.entrySet()) {
            if (maxValue.equals(map.getValue())) {
                peripheralMap = map;
            }
        }
        return peripheralMap;
    }

    protected List<BluetoothGattCharacteristic> getBleCharacteristics() {
        return bleCharacteristics;
    }

    /**
     * Exact-key lookup: a characteristic absent from the map counts as not LISTEN. Callers passing
     * UUID.toString() supply lowercase strings, so map keys must be in that form to match.
     */
    private boolean isCharacteristicListen(String serviceUuid, String characteristicUuid) {
        HashMap<String, CharacteristicType> characteristicMap = bleServiceUuids.get(serviceUuid);
        if (characteristicMap != null) {
            boolean isListen = characteristicMap.get(characteristicUuid) == CharacteristicType.LISTEN;
            CynefenLog.i("CharacteristicListen is " + isListen);
            return isListen;
        } else {
            CynefenLog.i("CharacteristicMap is null");
            return false;
        }
    }

    /**
     * Always starts the half-second selection window. Without a cancellation signal, a one-second
     * timer reports TIMEOUT unless a result comes first. With a signal, no timer is set, and
     * cancelling only marks the attempt done and tears down BLE without sending a result.
     */
    protected void addTimeout(CancellationSignal cancellationSignal) {
        waitForHalfASecond();
        if (cancellationSignal == null) {
            Timer bleTimeout = new Timer();
            TimerTask timeoutTimer = new TimerTask() {
                // Counts the runs of the fixed-rate schedule below.
                int count = 0;

                @Override
                public void run() {
                    count++;
                    // Checked before the count, so a result reported earlier stops the timer
                    // without a timeout.
                    if (isResultProcessed) {
                        bleTimeout.cancel();
                    } else if (count == DEFAULT_TIMEOUT_IN_SECONDS) {
                        new Handler(Looper.getMainLooper()).post(() -> setTimedOut());
                        bleTimeout.cancel();
                    }
                }
            };

            // With no initial delay and a 1000 ms period, the task runs at 0, 1, ... 29 s, so the
            // 30th tick and the timeout land about 29 s after start. setTimedOut is posted to the
            // main looper.
            bleTimeout.scheduleAtFixedRate(timeoutTimer, 0, 1000);
        } else {
            // A signal cancelled before this call is handled at once.
            if (cancellationSignal.isCanceled()) {
                isResultProcessed = true;
                resetAfterBleComplete();
            } else {
                cancellationSignal.setOnCancelListener(() -> {
                    isResultProcessed = true;
                    resetAfterBleComplete();
                });
            }
        }
    }

    /**
     * Initialized with the instance, before the constructor body runs, so startTransaction can
     * pass it to the manager.
     */
    private final BluetoothPeripheralCallback peripheralCallback = new BluetoothPeripheralCallback() {
        @Override
        public void onCharacteristicUpdate(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
            // Non-successful reads and notifications are dropped without reaching CynefenBLE.
            if (status != GattStatus.SUCCESS)
                return;
            // Every successful update, from a read or a notification, goes to CynefenBLE; the next
            // message is pulled only for characteristics that are not LISTEN.
            UUID characteristicUUID = characteristic.getUuid();

            CynefenLog.i("onCharacteristicUpdate" + characteristic.getService().getUuid().toString() + " " + characteristicUUID.toString() + " " + BluetoothBytesParser.bytes2String(value));
            CynefenBLE.provideResponse(value, characteristic.getService().getUuid().toString(), characteristicUUID.toString());
            if (!isCharacteristicListen(characteristic.getService().getUuid().toString(), characteristic.getUuid().toString())) {
                getNextMessage();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
            if (status == GattStatus.SUCCESS) {
                CynefenLog.i("SUCCESS: Writing <%s> to <%s>", BluetoothBytesParser.bytes2String(value), characteristic.getUuid().toString());
                // The LISTEN check uses the current message's UUIDs rather than the written
                // characteristic's. For a LISTEN target the exchange does not advance here, and a
                // failed write is only logged.
                if (!isCharacteristicListen(nextMessage.getBleManagerData().getServiceUuid(), nextMessage.getBleManagerData().getCharacteristicUuid())) {
                    getNextMessage();
                }
            } else {
                CynefenLog.i("ERROR: Failed writing <%s> to <%s>", BluetoothBytesParser.bytes2String(value), characteristic.getUuid().toString());
            }
        }

        @Override
        public void onNotificationStateUpdate(BluetoothPeripheral peripheral, BluetoothGattCharacteristic characteristic, GattStatus status) {
            if (status == GattStatus.SUCCESS) {
                if (peripheral.isNotifying(characteristic)) {
                    CynefenLog.i("SUCCESS: Notify set to 'on' for %s", characteristic.getUuid());
                } else {
                    CynefenLog.i("SUCCESS: Notify set to 'off' for %s", characteristic.getUuid());
                }
            } else {
                CynefenLog.e("ERROR: Changing notification state failed for %s", characteristic.getUuid());
            }
        }

        // Runs after connection. It asks for high connection priority and collects each mapped
        // characteristic the reader exposes, turning on notifications for LISTEN ones. It then
        // reports COMMUNICATING and starts the exchange.
        @Override
        public void onServicesDiscovered(BluetoothPeripheral peripheral) {
            // Discovered services
            CynefenLog.i("discovered services");

            List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();
            peripheral.requestConnectionPriority(ConnectionPriority.HIGH);
            // Parsed once, on first discovery, from CynefenBLE. The local Type shadows the field,
            // hence the qualified assignment.
            if (bleServiceUuids == null) {
                Gson gson = new Gson();
                Type bleServiceUuids = new TypeToken<HashMap<String, HashMap<String, CharacteristicType>>>() {
                }.getType();
                CynefenBLEServiceBase.this.bleServiceUuids = gson.fromJson(CynefenBLE.getBleServiceUuids(), bleServiceUuids);
            }
            // UUID.fromString throws on a malformed key; services the reader lacks are logged and
            // skipped.
            for (String uuid : bleServiceUuids.keySet()) {
                BluetoothGattService service = peripheral.getService(UUID.fromString(uuid));
                if (service != null) {
                    HashMap<String, CharacteristicType> characteristicUuids = bleServiceUuids.get(uuid);
                    if (characteristicUuids != null) {
                        for (String characteristicUuid : characteristicUuids.keySet()) {
                            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid));
                            if (characteristic != null) {
                                characteristics.add(characteristic);
                                if (isCharacteristicListen(uuid, characteristicUuid)) {
                                    peripheral.setNotify(characteristic, true);
                                }
                            }
                        }
                    }
                } else {
                    CynefenLog.i("BluetoothGattService is null! for " + uuid);
                }
            }
            communicateWithAccessPointListener.onResult(new CynefenResult(AccessPointCommunicationState.COMMUNICATING, accessPointPath, null, null));
            // Must be set before getNextMessage, which searches this list for WRITE and READ
            // targets.
            setBleCharacteristics(characteristics);
            getNextMessage();
        }
    };

    /**
     * Returns the first advertised service UUID, else the first service-data UUID, else an empty
     * string; an exception keeps whatever was found so far.
     */
    private String getServiceUuid(ScanResult scanResult) {
        // service uuid
        String formatted = "";
        try {
            if (scanResult != null) {
                if (scanResult.getScanRecord() != null && scanResult.getScanRecord().getServiceUuids() != null && !scanResult.getScanRecord().getServiceUuids().isEmpty()) {
                    formatted = scanResult.getScanRecord().getServiceUuids().get(0).toString();
                } else {
                    formatted = "";
                }
                if (formatted.isEmpty()) {
                    if (scanResult.getScanRecord() != null) {
                        Iterator<ParcelUuid> keys = scanResult.getScanRecord().getServiceData().keySet().iterator();
                        if (keys.hasNext()) {
                            formatted = keys.next().getUuid().toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * Tries three sources in order. First, the first service-data value as hex. Next, eight raw
     * record bytes starting where ByteUtils.lastPatternAt reports the byte-reversed service UUID.
     * Last, the eight bytes that end eight bytes before the record's end.
     */
    private String getDeviceUuid(ScanResult scanResult) {
        // device uuid
        String formatted = "";
        if (scanResult == null)
            return formatted;

        try {
            if (scanResult.getScanRecord() != null) {
                Iterator<byte[]> items = scanResult.getScanRecord().getServiceData().values().iterator();
                if (items.hasNext())
                    formatted = StringUtils.byteArrayToHexString(items.next());
            }
            if (formatted.isEmpty() && scanResult.getScanRecord() != null) {
                String serviceUuidList = getServiceUuid(scanResult);
                if (!TextUtils.isEmpty(serviceUuidList)) {
                    byte[] deviceUuidRawBytes = scanResult.getScanRecord().getBytes();
                    byte[] formattedBytes = new byte[8];
                    int lastPatternLocation = ByteUtils.lastPatternAt(scanResult.getScanRecord().getBytes(), getBleTransferCharUuidKeyBytesLittleEndian(serviceUuidList));
                    // Returns the empty string when fewer than eight bytes remain from that
                    // position.
                    if (deviceUuidRawBytes.length < lastPatternLocation + 8) // avoid reading past the end of short scan records
                    {
                        return formatted;
                    }
                    System.arraycopy(deviceUuidRawBytes, lastPatternLocation, formattedBytes, 0, 8);
                    formatted = StringUtils.byteArrayToHexString(formattedBytes).replace("-", "");
                }
            }
            if (formatted.isEmpty() && scanResult.getScanRecord() != null) {
                byte[] rawBytes = scanResult.getScanRecord().getBytes();
                // For a 62-byte record this copies bytes 46 to 53. A record shorter than 16 bytes
                // makes copyOfRange throw; the catch prints it and the empty string is returned.
                formatted = StringUtils.byteArrayToHexString(Arrays.copyOfRange(rawBytes, rawBytes.length - 16, rawBytes.length - 8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * Reverses the UUID's bytes into the little-endian order that BLE advertisements use for
     * 128-bit UUIDs; the input must be hex once dashes are removed.
     */
    private byte[] getBleTransferCharUuidKeyBytesLittleEndian(String advertisedBleTransferUuid) {
        byte[] transferUUIDBytes = StringUtils.hexStringToByteArray(advertisedBleTransferUuid.replace("-", "").toUpperCase());
        ByteUtils.reverse(transferUUIDBytes);
        return transferUUIDBytes;
    }

    /**
     * A 10 ms fixed-rate task adds 10 per run. The 50th run, about 490 ms after start, reaches
     * 500, sets waitedLongEnough and cancels the task.
     */
    private void waitForHalfASecond() {
        Timer bleTimeout = new Timer();
        TimerTask timeoutTimer = new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                count += 10;
                if (count >= 500) {
                    waitedLongEnough = true;
                    this.cancel();
                }
            }
        };

        // Runs immediately and then every 10 ms on the Timer's own background thread.
        bleTimeout.scheduleAtFixedRate(timeoutTimer, 0, 10);

    }

}
