/*
 * Reads an IntStringPair from SafeParcel fields: id 1 is an int, and ids 2 and 3 are strings.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringPairCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Absent fields keep these defaults: null strings and 0.
		String firstString = null;
		int number = 0;
		String secondString = null;
		// Fields may arrive in any order because each header names its id. Unknown ids are
		// skipped, so extra fields do not break reading.
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					number = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					firstString = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					secondString = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// ensureAtEnd throws if reading ran past the declared end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new IntStringPair(number, firstString, secondString);
	}

	@Override
	public final Object[] newArray(int size) {
		return new IntStringPair[size];
	}
}
