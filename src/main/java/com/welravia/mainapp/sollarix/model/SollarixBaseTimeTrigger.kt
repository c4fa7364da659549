/*
 * Builds the plain time trigger either from explicit days and a start time or from a Routine. Its
 * label shows the time text before the days text. The Routine path reads the day mask from a
 * binary string, then fills the end time and all-day flag after the primary constructor has run.
 * createFromParcel reads the start through the constructor arguments and the rest in apply,
 * following writeToParcel's order.
 */
package com.welravia.mainapp.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.src.R
import com.sollarix.core.model.routine.Routine
import java.util.Date

class SollarixBaseTimeTrigger(
    override var daysOfWeek: DaysOfWeek = DaysOfWeek(),
    override var startTime: Date? = null
) : SollarixTimeTrigger() {

    constructor(
        routine: Routine
    ) : this(
            daysOfWeek = DaysOfWeek(routine.daysOfWeek.toInt(2)),
            startTime = routine.startTime?.let { SollarixMapper.parseTime(it) } ?: Date()
    ) {
        endTime = routine.endTime?.let { SollarixMapper.parseTime(it) }
        allDay = routine.allDay
    }

    override fun getLabel(): String {
        val (days, time) = timeRange()
        return getFormattedString(R.string.sollarix_time_trigger_on_time, time, days)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Days, start time, end time and all-day are written in that order.
        daysOfWeek.writeToParcel(parcel, flags)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeInt(if (allDay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SollarixBaseTimeTrigger> {
        override fun createFromParcel(parcel: Parcel): SollarixBaseTimeTrigger {
            return SollarixBaseTimeTrigger(DaysOfWeek.createFromParcel(parcel), parcel.readSerializable() as Date?).apply {
                endTime = parcel.readSerializable() as Date?
                allDay = parcel.readInt() != 0
            }
        }

        override fun newArray(size: Int): Array<SollarixBaseTimeTrigger?> = arrayOfNulls(size)
    }
}
