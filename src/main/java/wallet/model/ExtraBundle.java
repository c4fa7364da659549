/*
 * Parcelable holder of a name and a Bundle. It is written in SafeParcel form under ids 2 and 3,
 * which StringBundleCreator reads back.
 */
package wallet.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ExtraBundle extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ExtraBundle> CREATOR = new StringBundleCreator();
	String name;
	Bundle extras;

	private ExtraBundle() {
	}

	ExtraBundle(String name, Bundle extras) {
		this.name = name;
		this.extras = extras;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// beginObjectHeader reserves the length header and finishObjectHeader fills it in. This
		// lets readers find the object's end and skip fields they do not know.
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeString(parcel, 2, this.name, false);
		SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
