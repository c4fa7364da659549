/*
 * Stores a set of weekdays as a seven-bit mask with one bit per day: Sunday is the highest bit and
 * Monday through Saturday fill the bits below it. Days are added, removed and toggled with bitwise
 * operations. toString turns the mask into a localized label: it uses fixed phrases for every day,
 * weekends and weekdays, and otherwise collapses runs of consecutive days into from-to ranges. A
 * parcel carries only the raw int.
 */
package com.welravia.mainapp.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import java.text.DateFormatSymbols
import java.util.Calendar

class DaysOfWeek(private var days: Int = 0) : Parcelable {

    fun addDays(days: Int) {
        this.days = this.days or days
    }

    /**
     * These delegate to the methods below; bits and toDaysOfWeek return the same padded string.
     */
    val anySelected get() = hasDays()
    val bits get() = toBinaryString()
    fun isAllSelected() = isEveryDay()
    fun toDaysOfWeek() = toBinaryString()
    fun isSelected(day: Int) = containsDays(day)
    fun toggle(day: Int) = toggleDays(day)

    fun hasDays(): Boolean {
        return days != 0
    }

    fun containsDays(days: Int): Boolean {
        // True only when every bit of the argument is set, so an argument of 0 is always
        // contained.
        return this.days and days == days
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isEveryDay(): Boolean {
        return days == 0b1111111
    }

    fun removeDays(days: Int) {
        // OR sets the given bits and XOR then clears them, so those days end up unset whatever
        // their state was. For example, 0b0110000 minus 0b0010000 gives 0b0100000.
        this.days = this.days or days xor days
    }

    fun toBinaryString(): String {
        var binaryString = days.toString(2)
        // Left-pads to seven digits so each position maps to a fixed day; 0b0000011 becomes
        // "0000011" rather than "11".
        if (binaryString.length < 7) {
            binaryString = "0".repeat(7 - binaryString.length) + binaryString
        }
        return binaryString
    }

    fun toggleDays(days: Int) {
        if (containsDays(days)) {
            removeDays(days)
        } else {
            addDays(days)
        }
    }

    override fun toString(): String {
        // Only exact masks get the fixed phrases. Weekends is Sunday plus Saturday; weekdays is
        // Monday to Friday.
        return when (days) {
            0b1111111 -> getStringResource(R.string.sollarix_time_trigger_every_day)
            0b1000001 -> getStringResource(R.string.sollarix_time_trigger_weekends)
            0b0111110 -> getStringResource(R.string.sollarix_time_trigger_weekdays)
            0 -> ""
            else -> {
                val localizedDays = mutableListOf<String>()
                var index = 0
                while (index < WEEK_DAYS.size) {
                    val firstDay = WEEK_DAYS[index]
                    if (containsDays(firstDay)) {
                        // Extend the range over the following selected days
                        var lastDay = firstDay
                        // Stops at the last index, so ranges never wrap from Sunday back to
                        // Monday; Sunday plus Monday gives two separate names.
                        while (index < WEEK_DAYS.size - 1) {
                            index++
                            if (!containsDays(WEEK_DAYS[index])) {
                                break
                            }
                            lastDay = WEEK_DAYS[index]
                        }
                        localizedDays += if (firstDay == lastDay) {
                            shortWeekdayName(firstDay)
                        } else {
                            getFormattedString(R.string.sollarix_time_trigger_from_to_day, shortWeekdayName(firstDay), shortWeekdayName(lastDay))
                        }
                    }
                    // Steps past the unselected day that ended the inner loop. For Monday to
                    // Wednesday plus Friday: Monday opens a range that runs to Wednesday, Thursday
                    // breaks it, the index moves to Friday, and Friday stands alone.
                    index++
                }
                localizedDays.joinToString(getStringResource(R.string.comma_separator))
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(days)
    }

    companion object CREATOR : Parcelable.Creator<DaysOfWeek> {
        // Day bits in order from Monday to Sunday
        private val WEEK_DAYS = intArrayOf(0b0100000, 0b0010000, 0b0001000, 0b0000100, 0b0000010, 0b0000001, 0b1000000)

        override fun createFromParcel(parcel: Parcel): DaysOfWeek = DaysOfWeek(parcel.readInt())
        override fun newArray(size: Int): Array<DaysOfWeek?> = arrayOfNulls(size)

        fun dayLabel(day: Int) = shortWeekdayName(day)

        /**
         * Maps a single day bit to the default locale's short name through the Calendar-indexed
         * shortWeekdays array. A mask with several bits or none throws.
         */
        fun shortWeekdayName(day: Int): String {
            val shortWeekdays = DateFormatSymbols.getInstance().shortWeekdays
            return when (day) {
                0b1000000 -> shortWeekdays[Calendar.SUNDAY]
                0b0100000 -> shortWeekdays[Calendar.MONDAY]
                0b0010000 -> shortWeekdays[Calendar.TUESDAY]
                0b0001000 -> shortWeekdays[Calendar.WEDNESDAY]
                0b0000100 -> shortWeekdays[Calendar.THURSDAY]
                0b0000010 -> shortWeekdays[Calendar.FRIDAY]
                0b0000001 -> shortWeekdays[Calendar.SATURDAY]
                else -> throw IllegalArgumentException("Wrong day: $day")
            }
        }
    }
}
