/*
 * Immutable, parcelable copy of a calendar category that can be built from a CalendarCategory and
 * passed between Android components. writeToParcel and CalendarCategoryCreator must keep the same
 * field order, because the creator reads the five strings back by position. Equality and hashing
 * cover all five fields, so two copies with the same localId but a different name are unequal.
 */
package com.welravia.mainapp.calendar.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

class CalendarCategory2(
        val localId: String = UUID.randomUUID().toString(),
        val name: String? = null,
        val backgroundColor: String? = null,
        val borderColor: String? = null,
        val icon: String? = null) : Identifiable, Parcelable {
    /**
     * The Identifiable id is the localId, not any server id.
     */
    override val id: String get() = localId

    /**
     * Copies the five fields across from a CalendarCategory in the primary constructor's order.
     */
    constructor(calendarCategory: CalendarCategory) : this(
            calendarCategory.localId,
            calendarCategory.name,
            calendarCategory.backgroundColor,
            calendarCategory.borderColor,
            calendarCategory.icon
    )


    override fun describeContents() = 0

    /**
     * The write order is localId, name, backgroundColor, borderColor, icon. createFromParcel reads
     * them in that order, so reordering either side swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localId)
        out.writeString(name)
        out.writeString(backgroundColor)
        out.writeString(borderColor)
        out.writeString(icon)
    }

    /**
     * Uses the usual 31-multiplier combination, with a null field counting as 0, over the same
     * five fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarCategory2) return false

        if (localId != other.localId) return false
        if (name != other.name) return false
        if (backgroundColor != other.backgroundColor) return false
        if (borderColor != other.borderColor) return false
        if (icon != other.icon) return false

        return true
    }

    override fun toString(): String {
        return "CalendarCategory(" +
                "localId=$localId, " +
                "name=$name, " +
                "backgroundColor=$backgroundColor, " +
                "borderColor=$borderColor, " +
                "icon=$icon)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarCategory2> = CalendarCategoryCreator()
    }

    class CalendarCategoryCreator : Parcelable.Creator<CalendarCategory2> {
        override fun createFromParcel(parcel: Parcel) = CalendarCategory2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Returns an array of the requested size with null elements, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<CalendarCategory2?>(size)
    }
}
