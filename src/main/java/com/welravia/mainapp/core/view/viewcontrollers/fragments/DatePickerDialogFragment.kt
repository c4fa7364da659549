package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.welravia.mainapp.calendar.utils.CalendarUtils
import java.util.Calendar
import java.util.Date

/**
 * Delegate callback class that handle operations related to newly selected date.
 * On success, this calls the target fragment's [Fragment.onActivityResult] method with success flags.
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val calendar = CalendarUtils.getCalendar()
    // A missing key reads as 0. Any non-positive value falls back to the current time.
    val initialDate = arguments?.getLong(BUNDLE_INITIAL_DATE) ?: 0L
    calendar.timeInMillis = if (initialDate <= 0L) calendar.timeInMillis else initialDate
    val dialog = DatePickerDialog(
      requireContext(),
      0,
      this,
      calendar.get(Calendar.YEAR),
      calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH)
    )

    val datePicker = dialog.datePicker
    // Used to truncate the bounds to the start of their day. For example, a minDate at 15:30
    // becomes 00:00 of that day, so the whole day stays selectable.
    val cal = Calendar.getInstance()

    val minDate = arguments?.getLong(BUNDLE_MIN_DATE) ?: 0L
    if (minDate > 0L) {
      // Reusing calendar is fine here because the initial year, month and day were already passed
      // to the dialog.
      calendar.timeInMillis = minDate
      cal.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
        0,
        0,
        0
      )
      datePicker.minDate = cal.timeInMillis
    }
    val maxDate = arguments?.getLong(BUNDLE_MAX_DATE) ?: 0L
    // Only positive values set a bound. A date at or before the epoch is treated as no limit.
    if (maxDate > 0L) {
      calendar.timeInMillis = maxDate
      cal.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
        0,
        0,
        0
      )
      // Truncated to the start of day like minDate. The day itself remains pickable.
      datePicker.maxDate = cal.timeInMillis
    }

    dialog.setTitle("")
    return dialog
  }

  /**
   * Only year, month and day are replaced, so the result keeps the current time of day from
   * CalendarUtils.getCalendar(). The month is 0-based, matching Calendar.MONTH. Cancelling the
   * dialog sends no result.
   */
  override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    val i = Intent()
    val cal = CalendarUtils.getCalendar()
    cal.set(Calendar.YEAR, year)
    cal.set(Calendar.MONTH, month)
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    i.putExtra(EXTRA_RESULT_DATE, cal.time)
    targetFragment?.onActivityResult(targetRequestCode, RESULT_OK, i)
  }

  companion object {
    private const val BUNDLE_INITIAL_DATE = "bundle_initial_date"
    private const val BUNDLE_MIN_DATE = "bundle_min_date"
    private const val BUNDLE_MAX_DATE = "bundle_max_date"
    private const val EXTRA_RESULT_DATE = "extra_result_date"

    private val TAG = DatePickerDialogFragment::class.java.simpleName

    fun tag() = TAG

    /**
     * Creates a new instance of DatePickerDialogFragment with the given init parameters.
     *
     * @param initialDate is the initial date of the DatePickerDialog.
     * @param minDate is the minimum allowable date in the DatePickerDialog.
     * @param maxDate is the maximum allowable date in the DatePickerDialog.
     */
    fun newInstance(
      initialDate: Date,
      minDate: Date? = null,
      maxDate: Date? = null
    ) = DatePickerDialogFragment().apply {
      // Bounds are omitted when null, so they read back as 0, which means no limit.
      arguments = Bundle(3).apply {
        putLong(BUNDLE_INITIAL_DATE, initialDate.time)
        if (minDate != null) {
          putLong(BUNDLE_MIN_DATE, minDate.time)
        }
        if (maxDate != null) {
          putLong(BUNDLE_MAX_DATE, maxDate.time)
        }
      }
    }
  }
}
