/*
 * Models a guest's access grant: its access options, date range, daily time window, days of the
 * week, expiry and all-day flag. It can be built from defaults, from a pending key, or from a key
 * with its access options. Each key's days-of-week string is parsed in base 2, and all-day keys
 * get the default 9:00 to 17:00 window instead of parsed times. The companion reads the object
 * back from a Parcel in exactly the order writeToParcel writes it, so the two must change
 * together.
 */
package com.welravia.mainapp.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.isBeforeByField
import com.sollarix.core.model.virtualkey.PendingVirtualKey
import com.sollarix.core.model.virtualkey.VirtualKey
import com.sollarix.core.model.virtualkey.VirtualKeyWithAccessOptions
import java.util.Calendar
import java.util.Date

data class GuestAccess(
    val id: Long = -1,
    var grantedAccessOptions: MutableList<AccessOptionItem> = mutableListOf(),
    var accessStartDate: Date = Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time,
    var accessEndDate: Date = Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
        // The default end date is midnight UTC at the start of tomorrow, so an object created at
        // any time on the 5th gets start 5th 00:00 and end 6th 00:00.
        add(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time,
    var accessStartTime: Date = getDefaultStartTime(),
    var accessEndTime: Date = getDefaultEndTime(),
    // Bit mask with all seven days of the week set
    var accessDays: DaysOfWeek = DaysOfWeek(127),
    val expired: Boolean = false,
    var isAllDay: Boolean = false
) : Parcelable {
    // These getters return the backing fields themselves; isAllDay3 and isAnyTime both return
    // isAllDay.
    val isAllDay3 get() = isAllDay
    val expired2 get() = expired
    val isAnyTime get() = isAllDay
    val startDate get() = accessStartDate
    val endDate get() = accessEndDate
    val startTime get() = accessStartTime
    val endTime get() = accessEndTime
    val daysOfWeek get() = accessDays

    // The days string is read as binary, so "1111111" gives 127, the every-day default. Expired is
    // computed by comparing the parsed end date with the current date at Calendar.DATE
    // granularity.
    constructor(id: Long, pendingVirtualKey: PendingVirtualKey) : this(
        id = id,
        grantedAccessOptions = pendingVirtualKey.pendingAccessOptions.map { accessOption ->
            AccessOptionItem(accessOption)
        }.toMutableList(),
        accessStartDate = SollarixMapper.parseDate(pendingVirtualKey.startDate),
        accessEndDate = SollarixMapper.parseDate(pendingVirtualKey.endDate),
        accessStartTime = if (pendingVirtualKey.allDay) {
            // For an all-day key, the key's own times are ignored and the 9:00 default is used, so
            // the grant still carries a concrete window.
            getDefaultStartTime()
        } else {
            SollarixMapper.parseTime(pendingVirtualKey.startTime)
        },
        accessEndTime = if (pendingVirtualKey.allDay) {
            getDefaultEndTime()
        } else {
            SollarixMapper.parseTime(pendingVirtualKey.endTime)
        },
        accessDays = DaysOfWeek(pendingVirtualKey.daysOfWeek.toInt(2)),
        expired = SollarixMapper.parseDate(pendingVirtualKey.endDate).isBeforeByField(Date(), Calendar.DATE),
        isAllDay = pendingVirtualKey.allDay
    )

    // Expired is taken from the key as it is, and all-day is derived from the key's times by the
    // private isAllDay extension below.
    constructor(virtualKeyWithAccessOptions: VirtualKeyWithAccessOptions) : this(
        id = virtualKeyWithAccessOptions.virtualKey.id,
        grantedAccessOptions = virtualKeyWithAccessOptions.accessOptions.map { accessOption ->
            AccessOptionItem(accessOption)
        }.toMutableList(),
        accessStartDate = SollarixMapper.parseDate(virtualKeyWithAccessOptions.virtualKey.startDate),
        accessEndDate = SollarixMapper.parseDate(virtualKeyWithAccessOptions.virtualKey.endDate),
        accessStartTime = if (virtualKeyWithAccessOptions.virtualKey.isAllDay()) {
            getDefaultStartTime()
        } else {
            SollarixMapper.parseTime(virtualKeyWithAccessOptions.virtualKey.startTime)
        },
        accessEndTime = if (virtualKeyWithAccessOptions.virtualKey.isAllDay()) {
            getDefaultEndTime()
        } else {
            SollarixMapper.parseTime(virtualKeyWithAccessOptions.virtualKey.endTime)
        },
        accessDays = DaysOfWeek(virtualKeyWithAccessOptions.virtualKey.daysOfWeek.toInt(2)),
        expired = virtualKeyWithAccessOptions.virtualKey.expired,
        isAllDay = virtualKeyWithAccessOptions.virtualKey.isAllDay()
    )

    fun isEveryDay() = accessDays.isEveryDay()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            // The count goes first so createFromParcel knows how many items to read; zero yields
            // an empty list.
            writeInt(grantedAccessOptions.size)
            grantedAccessOptions.forEach { it.writeToParcel(this, flags) }
            // Dates are written as Serializable and cast back to Date on read.
            writeSerializable(accessStartDate)
            writeSerializable(accessEndDate)
            writeSerializable(accessStartTime)
            writeSerializable(accessEndTime)
            accessDays.writeToParcel(this, flags)
            // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (expired) 1 else 0)
            writeInt(if (isAllDay) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SollarixGuestAccess> {
        override fun createFromParcel(parcel: Parcel): SollarixGuestAccess {
            val id = parcel.readLong()
            // The size serves both as the list capacity and as the loop count.
            val size = parcel.readInt()
            val grantedAccessOptions = ArrayList<AccessOptionItem>(size)
            repeat(size) {
                grantedAccessOptions.add(AccessOptionItem.createFromParcel(parcel))
            }
            // Positional arguments must follow the primary constructor order: id, options, start
            // date, end date, start time, end time, days, expired, all-day.
            return SollarixGuestAccess(
                id,
                grantedAccessOptions,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                DaysOfWeek.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SollarixGuestAccess?> {
            return arrayOfNulls(size)
        }

        /**
         * Only the time part matters here; the date part is whatever today is in UTC, e.g.
         * 17:00:00.000.
         */
        private fun getDefaultEndTime(): Date {
            return Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
                set(Calendar.HOUR_OF_DAY, 17)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
        }

        private fun getDefaultStartTime(): Date {
            return Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
                set(Calendar.HOUR_OF_DAY, 9)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
        }

        // A key running from midnight to midnight counts as all-day access
        private fun VirtualKey.isAllDay(): Boolean {
            // This is an exact string match, so a time like "00:00" does not count as all-day.
            return startTime == "00:00:00" && endTime == "00:00:00"
        }
    }
}
