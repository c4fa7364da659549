package com.welravia.mainapp.core.utils;

import android.os.Build;

/**
 * Checks SDK versions
 */
public final class SdkVersions {

	/**
	 * @see Build.VERSION_CODES#N_MR1 for the API 25 value
	 * @return true if the device runs Android 7.1 (API 25) or later
	 */
	public static final boolean isAtLeastApi25() {
		// The comparison is inclusive, so a device on exactly API 25 returns true and API 24
		// returns false.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
	}

	/**
	 * @see Build.VERSION_CODES#O for the API 26 value
	 * @return true if the device runs Android 8.0 (API 26) or later
	 */
	public static final boolean isAtLeastApi26() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}
}
