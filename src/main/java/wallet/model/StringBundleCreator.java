/*
 * Rebuilds an ExtraBundle from SafeParcel data: id 2 is the name, id 3 is the Bundle, and any
 * other id is skipped.
 */
package wallet.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringBundleCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String name = null;
		Bundle bundle = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			int fieldId = SafeParcelReader.getFieldId(header);
			// The else-if order sends id 3 to the final branch, because any id that is neither 2
			// nor 3 is skipped first.
			if (fieldId == 2) {
				name = SafeParcelReader.createString(parcel, header);
			} else if (fieldId != 3) {
				SafeParcelReader.skipUnknownField(parcel, header);
			} else {
				bundle = SafeParcelReader.createBundle(parcel, header);
			}
		}
		// A missing field leaves its value null in the result.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ExtraBundle(name, bundle);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ExtraBundle[size];
	}
}
