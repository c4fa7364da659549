package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.content.IntentFilter;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;

public class ProtocolFactory {

	private static Logger2 log = LoggerFactory.getLogger(ProtocolFactory.class);

	/**
	 * Must list the same versions createProtocolHandler has cases for; a listed version without a
	 * case yields a null handler.
	 */
	public static final String[] supportedVersions = { "0100", "0200" };

	public static IntentFilter getGattIntentFilter() {
		final IntentFilter gattIntentFilter = new IntentFilter();

		gattIntentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_CONNECTED");
		gattIntentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED");
		gattIntentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED");
		gattIntentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR");
		gattIntentFilter.addAction("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE");
		gattIntentFilter.addAction("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED");

		return gattIntentFilter;
	}

	//returns a new instance of a concrete AbstractBleHandler descendant that will handle further operation with the connected lock
	//the choice of which will be done depending the version returned by the lock
	public static AbstractBleHandler createProtocolHandler(String version, Context context, JustinBleService bleService, ConnectionCallback resultDispatcher, ConnectionStatus connectionState) {
		// Matching is exact and case-sensitive; unknown versions return null and a null version
		// throws NullPointerException.
		switch(version) {
			case "0100":
				log.warning("EXAMPLECO_BLUETOOTH_VERSION_0100");
				return new BleLockSession(context, bleService, resultDispatcher, connectionState);
			case "0200":
				log.warning("EXAMPLECO_BLUETOOTH_VERSION_0200");
				return new BleStackCoordinator(context, bleService, resultDispatcher, connectionState);
			default:
				return null;
		}
	}

	//checks whether the passed version is among those supported by the SDK
	public static boolean isSupportedVersion(String version) {
		// Case-insensitive; a null version returns false.
		for (int i = supportedVersions.length - 1; i >= 0; --i)
			if (supportedVersions[i].equalsIgnoreCase(version))
				return true;

		return false;
	}
}
