/*
 * Maps integer codes to time units.
 */
package com.welravia.mainapp.core.utils

enum class UnitOfMeasure(private val value: Int) {
    DAYS(0),
    MONTHS(2),
    WEEKS(1);

    fun getValue(): Int {
        return value
    }

    companion object {
        /**
         * Null or unknown codes give DAYS, and the codes do not follow declaration order.
         */
        fun fromValue(value: Int?): UnitOfMeasure =
            values().firstOrNull() { value != null && it.getValue() == value } ?: DAYS
    }
}
