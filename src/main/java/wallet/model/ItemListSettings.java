/*
 * Parcelable settings for an item list: an integer list of items, enabled and required flags, and
 * a maximum count, written with SafeParcel ids 1 to 4.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.util.AbstractSafeParcelable;
import parcel.util.SafeParcelWriter;

public final class ItemListSettings extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ItemListSettings> CREATOR = new ItemListSettingsCreator();
	boolean enabled;
	boolean required;
	int maxCount;
	ArrayList items;

	private ItemListSettings() {
		// The no-argument constructor defaults enabled to true, while required stays false,
		// maxCount stays 0 and items stays null.
		this.enabled = true;
	}

	ItemListSettings(ArrayList items, boolean enabled, boolean required, int maxCount) {
		this.items = items;
		this.enabled = enabled;
		this.required = required;
		this.maxCount = maxCount;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeIntegerList(parcel, 1, this.items, false);
		SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
		SafeParcelWriter.writeBoolean(parcel, 3, this.required);
		SafeParcelWriter.writeInt(parcel, 4, this.maxCount);
		SafeParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
