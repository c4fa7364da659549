/*
 * Runs BLE scanning through the legacy BluetoothAdapter LE scan API, targeting platform level 18.
 * One callback object is handed to the adapter, and each result goes to the base class's onLeScan2
 * with the signal strength first.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

@TargetApi(18)
final class PreLollipopScanner extends ScanController
{
    /** Logger instance. */
    private Logger2 logger = LoggerFactory.getLogger(PreLollipopScanner.class);

    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback()
    {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
        {
            onLeScan2(rssi, device, scanRecord);
        }
    };
    
    PreLollipopScanner(final Context context, final BluetoothManager manager) throws JustinException
    {
        super(context, manager);
    }

    @Override
    public void onScanStarted()
    {
        logger.warning("Starting pre Lollipop scanning...");

        bluetoothAdapter.startLeScan(scanCallback);
    }

    @Override
    public void onScanStopped()
    {
        // stopLeScan gets the same callback instance that started the scan, because the adapter
        // identifies the scan to stop by that instance.
        bluetoothAdapter.stopLeScan(scanCallback);
    }
}
