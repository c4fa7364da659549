/*
 * Reads a single string list from SafeParcel id 1 and wraps it in DateFormatter. Other ids are
 * skipped.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Stays null if id 1 is absent, in which case DateFormatter receives null.
		ArrayList<String> arrayList = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					arrayList = SafeParcelReader.createStringList(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Throws if the read position overran the object's declared end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new DateFormatter(arrayList);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DateFormatter[size];
	}
}
