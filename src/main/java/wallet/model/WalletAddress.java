/*
 * Parcelable contact and address record holding a name, email, phone, an int code and a
 * UserAddress, written with SafeParcel ids 1 to 5.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

import parcel.util.AbstractSafeParcelable;
import parcel.util.SafeParcelWriter;

public final class WalletAddress extends AbstractSafeParcelable {
	public static final Parcelable.Creator<WalletAddress> CREATOR = new WalletAddressCreator();
	String name;
	String email;
	String phone;
	int code;
	UserAddress address;

	private WalletAddress() {
	}

	WalletAddress(String name, String email, String phone, int code, UserAddress address) {
		this.name = name;
		this.email = email;
		this.phone = phone;
		this.code = code;
		this.address = address;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		// These field ids fix the wire layout, so the matching creator must read each value under
		// the same id.
		SafeParcelWriter.writeString(parcel, 1, this.name, false);
		SafeParcelWriter.writeString(parcel, 2, this.email, false);
		SafeParcelWriter.writeString(parcel, 3, this.phone, false);
		SafeParcelWriter.writeInt(parcel, 4, this.code);
		// The nested UserAddress is written as a parcelable, with the caller's flags passed on.
		SafeParcelWriter.writeParcelable(parcel, 5, this.address, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
