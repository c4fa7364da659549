package com.welravia.mainapp.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import java.util.Date

/**
 * The label puts the door-opened text first, then the days, then the time.
 */
class AnyDoorOpenedTrigger @JvmOverloads constructor(
    override var daysOfWeek: DaysOfWeek = DaysOfWeek(),
    override var startTime: Date? = null,
    override var endTime: Date? = null,
    override var allDay: Boolean = false
) : SollarixTimeTrigger() {

    override fun getLabel(): String {
        val trigger = getStringResource(R.string.sollarix_time_trigger_entryway_door_header)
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
        // Fields go out as days, start time, end time, then allDay as 1 or 0. createFromParcel
        // must read them back in this exact sequence.
        daysOfWeek.writeToParcel(parcel, flags)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeInt(if (allDay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AnyDoorOpenedTrigger> {
        override fun createFromParcel(parcel: Parcel): AnyDoorOpenedTrigger {
            // Arguments are evaluated left to right, so each read consumes the next written field.
            return AnyDoorOpenedTrigger(
                    DaysOfWeek.createFromParcel(parcel),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AnyDoorOpenedTrigger?> = arrayOfNulls(size)
    }
}
