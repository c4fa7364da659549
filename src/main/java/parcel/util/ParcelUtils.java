/*
 * Converts SafeParcelable objects to and from raw byte arrays through a pooled Parcel, and carries
 * those bytes as Intent extras. A round trip is marshall or putIntoIntent, then unmarshall or
 * unmarshallFromIntent with the matching Creator.
 */
package parcel.util;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class ParcelUtils {
	public static <T extends SafeParcelable> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
		Preconditions.checkNotNull(creator);
		Parcel p = Parcel.obtain();
		p.unmarshall(bytes, 0, bytes.length);
		// Parcel.unmarshall leaves the read position at the end of the data. Rewinding to 0 lets
		// the creator start reading at the first header.
		p.setDataPosition(0);
		T returnInstance = creator.createFromParcel(p);
		p.recycle();
		return returnInstance;
	}

	public static <T extends SafeParcelable> T unmarshallFromIntent(Intent intent, String key, Parcelable.Creator<T> creator) {
		byte[] bytes = intent.getByteArrayExtra(key);
		if (bytes == null) {
			// A missing extra yields null instead of an exception.
			return null;
		}
		return unmarshall(bytes, creator);
	}

	public static <T extends SafeParcelable> byte[] marshall(T object) {
		Parcel p = Parcel.obtain();
		object.writeToParcel(p, 0);
		byte[] bytes = p.marshall();
		p.recycle();
		return bytes;
	}

	public static <T extends SafeParcelable> void putIntoIntent(T value, Intent intent, String key) {
		intent.putExtra(key, marshall(value));
	}

}
