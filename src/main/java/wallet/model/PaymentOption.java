/*
 * Parcelable payment option made of a value, a label and a kind, written with SafeParcel ids 2 to
 * 4 through its getters.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.util.AbstractSafeParcelable;
import parcel.util.SafeParcelWriter;

public final class PaymentOption extends AbstractSafeParcelable {
	public static final Parcelable.Creator<PaymentOption> CREATOR = new PaymentOptionCreator();
	private String value;
	private String label;
	private int kind;

	private PaymentOption() {
	}

	public PaymentOption(String value, String label, int kind) {
		this.value = value;
		this.label = label;
		this.kind = kind;
	}

	public int getKind() {
		int kind = this.kind;
		// Only kinds 1, 2 and 3 pass through; any other stored kind reads as 0. For example, a
		// stored kind of 7 or -1 returns 0.
		return (kind == 1 || kind == 2 || kind == 3) ? kind : 0;
	}

	public String getLabel() {
		return this.label;
	}

	public String getValue() {
		return this.value;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeString(parcel, 2, getValue(), false);
		SafeParcelWriter.writeString(parcel, 3, getLabel(), false);
		// Because the getter is used, an out-of-range kind is written as 0 rather than as stored.
		SafeParcelWriter.writeInt(parcel, 4, getKind());
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
