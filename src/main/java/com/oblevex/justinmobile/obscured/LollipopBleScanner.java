/*
 * Scans for BLE advertisements on API 21 and above. onScanStarted starts a low-latency
 * BluetoothLeScanner scan with an empty filter list, so advertisements are not filtered. Each
 * single or batched result that has raw record bytes goes to onLeScan2 in ScanController.
 * onScanStopped stops the scan with the same callback instance that started it.
 */
package com.oblevex.justinmobile.obscured;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class LollipopBleScanner extends ScanController {

	private Logger2 log2 = LoggerFactory.getLogger(LollipopBleScanner.class);

	private ScanCallback scanCallback = new ScanCallback() {

		// Results with no scan record or record bytes are dropped, so onLeScan2 never receives
		// null bytes.
		private void processResult(ScanResult result) {
			int rssi = result.getRssi();
			BluetoothDevice device = result.getDevice();
			ScanRecord scanRecord = result.getScanRecord();
			if (scanRecord==null || scanRecord.getBytes() == null)
				return;

			onLeScan2(rssi, device, scanRecord.getBytes());
		}
		
		@Override
		public void onBatchScanResults(List<ScanResult> scanFilters) {
			// Batched results take the same path as single results, one at a time.
			for (ScanResult scanFilter : scanFilters) {
				processResult(scanFilter);
			}
		}

		@Override
		public void onScanFailed(int errorCode) {
			super.onScanFailed(errorCode);
		}
		
		@Override
		public void onScanResult(int callbackType, ScanResult scanFilter) {
			super.onScanResult(callbackType, scanFilter);
			processResult(scanFilter);
		}
		
	};

	LollipopBleScanner(Context context, BluetoothManager bluetoothManager) throws JustinException {
		super(context, bluetoothManager);
	}

	@Override
	public void onScanStarted() {
		BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
		ScanSettings scanSettings = new ScanSettings.Builder()
			.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
			.build();
		List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
		
		log2.warning("Starting post Lollipop scanning...");
		scanner.startScan(scanFilters, scanSettings, scanCallback);
	}

	@Override
	public void onScanStopped() {
		BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
		// getBluetoothLeScanner returns null while Bluetooth is off, so stopping then does
		// nothing.
		if (scanner != null)
			scanner.stopScan(scanCallback);
	}

}
