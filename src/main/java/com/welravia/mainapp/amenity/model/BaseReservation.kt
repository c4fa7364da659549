package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.utils.formatDateOnly
import com.welravia.mainapp.core.utils.formatTimeOnly
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.isBeforeByField
import com.welravia.src.R
import java.util.Calendar
import java.util.Date

/**
 * Shared reservation fields. The id is the local id, not a server reservation code.
 */
abstract class BaseReservation(

  private val active: Boolean,
  private val localId: String,

  val startDate: Date?,
  val endDate: Date?,
  val note: String?

) : Activatable, Identifiable {

  override val id : String
  get() = localId

  override fun isActive(): Boolean
  = active

  /**
   * Single-day label: date and start time come from startDate, but only the time from endDate. A
   * reservation ending on a later day shows no end date, so formatDateRangeLabel covers that case.
   * Every part uses the zone from CalendarUtils.getTimeZone(), and a missing date becomes an
   * empty string.
   */
  fun formatDateLabel(): String {
    val startDateString = startDate?.let { it.formatDateOnly(CalendarUtils.getTimeZone()) } ?: ""
    val fromTimeString = startDate?.let { it.formatTimeOnly(CalendarUtils.getTimeZone()) } ?: ""
    val toTimeString = endDate?.let { it.formatTimeOnly(CalendarUtils.getTimeZone()) } ?: ""
    return getFormattedString(R.string.amenity_reservations_reservation_date_pattern, startDateString, fromTimeString, toTimeString)
  }

  /**
   * Full range label with date and time on both ends. A null start or end gives empty strings
   * rather than failing.
   */
  fun formatDateRangeLabel(): String {
    val fromDateString = startDate?.let { it.formatDateOnly(CalendarUtils.getTimeZone()) } ?: ""
    val fromTimeString = startDate?.let { it.formatTimeOnly(CalendarUtils.getTimeZone()) } ?: ""
    val toDateString = endDate?.let { it.formatDateOnly(CalendarUtils.getTimeZone()) } ?: ""
    val toTimeString = endDate?.let { it.formatTimeOnly(CalendarUtils.getTimeZone()) } ?: ""
    return getFormattedString(R.string.amenity_reservations_reservation_date_range_pattern, fromDateString, fromTimeString, toDateString, toTimeString)
  }

  /**
   * Compares the end date with [currentDate]; false when there is no end date.
   *
   * @param currentDate Date representing current system time
   */
  fun hasEndedBefore(currentDate: Date): Boolean = endDate?.let { it.isBeforeByField(currentDate, Calendar.DAY_OF_MONTH) } ?: false
}
