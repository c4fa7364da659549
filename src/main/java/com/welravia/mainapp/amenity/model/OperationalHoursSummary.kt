/*
 * OperationalHoursSummary is a Parcelable copy of OperationalHours, used to pass opening hours
 * between Android components. writeToParcel and createFromParcel must use the same field order:
 * amenityId, dayOfWeek, startTime, endTime, then allDay.
 */
package com.welravia.mainapp.amenity.model

import android.os.Parcel
import android.os.Parcelable

class OperationalHoursSummary(

  val amenityId: String? = null,

  var dayOfWeek: String? = null,

  val startTime: String? = null,

  val endTime: String? = null,

  val allDay: Boolean = false

) : Parcelable {
  val isAllDay: Boolean get() = allDay


  constructor(blOperationalHours: OperationalHours) : this(
    amenityId = blOperationalHours.amenityIdText,
    dayOfWeek = blOperationalHours.dayOfWeekText,
    startTime = blOperationalHours.startTimeText,
    endTime = blOperationalHours.endTimeText,
    allDay = blOperationalHours.isAllDayFlag
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(amenityId)
    out.writeString(dayOfWeek)
    out.writeString(startTime)
    out.writeString(endTime)
    // Parcel has no boolean writer here, so true is written as 1 and false as 0, and any non-zero
    // value is read back as true.
    out.writeInt(if (allDay) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OperationalHoursSummary> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<OperationalHoursSummary> {

    override fun createFromParcel(parcel: Parcel): OperationalHoursSummary {
      // The arguments are positional in constructor order and match the write order, so reordering
      // either side would mix up the fields.
      return OperationalHoursSummary(
          parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<OperationalHoursSummary?> {
      // Returns an array of nulls for the framework to fill.
      return arrayOfNulls(size)
    }
  }
}
