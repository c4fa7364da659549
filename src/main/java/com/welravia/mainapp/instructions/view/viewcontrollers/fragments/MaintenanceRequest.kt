package com.welravia.mainapp.instructions.view.viewcontrollers.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import com.welravia.src.R
import java.util.Calendar
import java.util.Date

/**
 * The instruction's expiration-date dialog: a date picker between minDate and maxDate (no upper
 * bound when null), starting at initialDate or minDate; with canClear a Clear button answers null.
 */
class MaintenanceRequest(
    private val context: Context,
    private val canClear: Boolean,
    private val minDate: Date,
    private val initialDate: Date?,
    private val maxDate: Date?,
    private val onDatePicked: (Date?) -> Unit
) {
    fun show() {
        val start = Calendar.getInstance().apply { time = initialDate ?: minDate }
        DatePickerDialog(context, { _, year, month, day ->
            onDatePicked(Calendar.getInstance().apply { clear(); set(year, month, day) }.time)
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.minDate = minDate.time
            maxDate?.let { datePicker.maxDate = it.time }
            if (canClear) setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.instruction_clear_date)) { _, _ -> onDatePicked(null) }
        }.show()
    }
}
