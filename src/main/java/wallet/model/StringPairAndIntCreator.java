/*
 * Reads a LockInfo from SafeParcel data: ids 2 and 3 are strings, ids 4 and 5 are ints, and other
 * ids are skipped.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairAndIntCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Absent fields default to null strings and 0 ints.
		String firstString = null;
		int firstInt = 0;
		int secondInt = 0;
		String secondString = null;
		// Loops until the position reaches the end offset taken from the header, accepting fields
		// in any order.
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 2:
					firstString = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					secondString = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					firstInt = SafeParcelReader.readInt(parcel, header);
					break;
				case 5:
					secondInt = SafeParcelReader.readInt(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// Arguments are passed in id order 2, 3, 4, 5, which differs from the order the locals are
		// declared above.
		return new LockInfo(firstString, secondString, firstInt, secondInt);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LockInfo[size];
	}
}
