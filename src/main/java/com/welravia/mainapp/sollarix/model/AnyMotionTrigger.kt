/*
 * Holds a schedule for a trigger whose label starts with the any-motion string resource: the
 * selected days, an optional start and end time, and an all-day flag. getLabel puts that text into
 * a shared format together with the days and time strings from timeRange in the sealed base class.
 * writeToParcel and createFromParcel handle the four fields in the same order, so the two must
 * change together.
 */
package com.welravia.mainapp.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import java.util.Date

class AnyMotionTrigger(
    override var daysOfWeek: DaysOfWeek = DaysOfWeek(),
    override var startTime: Date? = null,
    override var endTime: Date? = null,
    override var allDay: Boolean = false
) : SollarixTimeTrigger() {

    override fun getLabel(): String {
        val trigger = getStringResource(R.string.sollarix_trigger_any_motion)
        // The pair holds the days text first and the time text second. The time text is empty when
        // there is no start time and the trigger is not all day.
        val (days, time) = timeRange()
        return getFormattedString(
                R.string.sollarix_time_trigger_action_on_time,
                trigger,
                days,
                time
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        daysOfWeek.writeToParcel(parcel, flags)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeInt(if (allDay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AnyMotionTrigger> {
        override fun createFromParcel(parcel: Parcel): AnyMotionTrigger {
            return AnyMotionTrigger(
                    DaysOfWeek.createFromParcel(parcel),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AnyMotionTrigger?> = arrayOfNulls(size)
    }
}
