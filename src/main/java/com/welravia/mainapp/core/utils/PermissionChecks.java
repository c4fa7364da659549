package com.welravia.mainapp.core.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;

/**
 * Permission checks against the app context; each returns true only when the result equals
 * PERMISSION_GRANTED, and any other result means not granted.
 */
public final class PermissionChecks {

	public static final boolean hasCameraPermission() {
		return ContextCompat.checkSelfPermission(UtilsKt.getApplicationContext(), Manifest.permission.CAMERA) ==
				PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Check to see if we have the {@link Manifest.permission#WRITE_EXTERNAL_STORAGE} permission
	 * on all API levels.
	 */
	public static final boolean hasWriteStoragePermission() {
		// No API-level branch here, unlike the image check below.
		return ContextCompat.checkSelfPermission(UtilsKt.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
				PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Check to see if we have a permission to read images: {@link Manifest.permission#READ_MEDIA_IMAGES}
	 * on Android 13 and later, {@link Manifest.permission#READ_EXTERNAL_STORAGE} before.
	 */
	public static final boolean hasReadImagesPermission() {
		// TIRAMISU is API 33; READ_MEDIA_IMAGES only exists from that level, so older devices
		// check the storage permission instead.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
				ContextCompat.checkSelfPermission(UtilsKt.getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) ==
						PackageManager.PERMISSION_GRANTED :
				ContextCompat.checkSelfPermission(UtilsKt.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
						PackageManager.PERMISSION_GRANTED;
	}
}
