/*
 * Parcelable request holding allowed and shipping method id lists, merchant and transaction text,
 * a flag, and raw JSON, written with SafeParcel ids 2 and 4 through 8. fromJson obtains an
 * instance via the deprecated builder and sets only rawJson.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import common.Preconditions;
import parcel.util.AbstractSafeParcelable;
import parcel.util.SafeParcelWriter;

public final class IsReadyToPayRequest extends AbstractSafeParcelable {
	public static final Parcelable.Creator<IsReadyToPayRequest> CREATOR = new IsReadyToPayRequestCreator();
	ArrayList allowedMethods;
	String merchantName;
	String transactionDetails;
	ArrayList shippingMethods;
	boolean existingPaymentMethodRequired;
	String rawJson;

	IsReadyToPayRequest() {
	}

	IsReadyToPayRequest(ArrayList allowedMethods, String merchantName, String transactionDetails, ArrayList shippingMethods, boolean exists, String str) {
		this.allowedMethods = allowedMethods;
		this.merchantName = merchantName;
		this.transactionDetails = transactionDetails;
		this.shippingMethods = shippingMethods;
		this.existingPaymentMethodRequired = exists;
		this.rawJson = str;
	}

	public static IsReadyToPayRequest fromJson(String str) {
		final Builder newBuilder = newBuilder();
		final String json = Preconditions.checkNotNull(str, "isReadyToPayRequestJson cannot be null!");
		final IsReadyToPayRequest build = newBuilder.build();
		// Only rawJson is set here. The lists and other strings stay null and the flag stays
		// false.
		build.rawJson = json;
		return build;
	}

	@Deprecated
	public static Builder newBuilder() {
		// The builder is an inner instance bound to a fresh request. build returns that same
		// request, so every build on one builder yields the same object.
		return new IsReadyToPayRequest().new Builder();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeIntegerList(parcel, 2, this.allowedMethods, false);
		SafeParcelWriter.writeString(parcel, 4, this.merchantName, false);
		SafeParcelWriter.writeString(parcel, 5, this.transactionDetails, false);
		SafeParcelWriter.writeIntegerList(parcel, 6, this.shippingMethods, false);
		SafeParcelWriter.writeBoolean(parcel, 7, this.existingPaymentMethodRequired);
		SafeParcelWriter.writeString(parcel, 8, this.rawJson, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}

	@Deprecated
	public final class Builder {
		private Builder() {
		}

		public IsReadyToPayRequest build() {
			return IsReadyToPayRequest.this;
		}
	}
}
