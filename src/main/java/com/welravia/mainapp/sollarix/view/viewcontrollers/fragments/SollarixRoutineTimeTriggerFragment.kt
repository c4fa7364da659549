/*
 * Edits one time trigger passed in through the arguments. createPresenter reads that trigger back
 * and builds the presenter from it. The presenter drives the screen through showTimeTrigger,
 * showHeader, showSaveButton and pickTime, and widget edits flow back to it as setter calls. The
 * save menu item asks the presenter to send the picked trigger, and back navigation goes to the
 * TriggerStackView listener. presenter must be assigned before onViewCreated, because the
 * listeners wired there reference it.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatTimeOnly
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger
import com.welravia.mainapp.sollarix.presenter.SollarixRoutineTimeTriggerPresenter
import com.welravia.mainapp.sollarix.view.TimeTriggerView
import com.welravia.mainapp.sollarix.view.TriggerStackView
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_sollarix_routine_time_trigger.*

class SollarixRoutineTimeTriggerFragment :
        BaseMvpFragment<TriggerStackView>(), TimeTriggerView {
    companion object {
        val TAG: String = SollarixRoutineTimeTriggerFragment::class.java.simpleName
        /**
         * Stores the trigger under "trigger_arg", the same key createPresenter reads, so the two
         * must stay in sync.
         */
        fun newInstance(trigger: SollarixTimeTrigger) = SollarixRoutineTimeTriggerFragment().apply {
            arguments = bundleOf("trigger_arg" to trigger)
        }
    }

    // Reading this before it is assigned throws UninitializedPropertyAccessException, for example
    // from onViewCreated or a menu click.
    lateinit var presenter: SollarixRoutineTimeTriggerPresenter

    override fun getCallbacksClass(): Class<TriggerStackView>
        = TriggerStackView::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sollarix_routine_time_trigger, container, false)
    }

    // The save item returns true to mark the click as consumed; every other item falls through to
    // the superclass.
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_item_save -> {
            presenter.sendTriggerPicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allDaySwitch.setOnToggledListener(presenter::setAllDay)
        // Both day-of-week selectors feed the same presenter setter, because only one editor
        // container is visible at a time.
        baseDaysOfWeek.onDaysSelectionChanged = presenter::setDaysOfWeek
        timeDaysOfWeek.onDaysSelectionChanged = presenter::setDaysOfWeek
        // startDateText belongs to the simple editor and startTimeText to the full one; both open
        // the start-time picker.
        startDateText.setOnClickListener { presenter.showStartTimePicker() }
        startTitleText.text = getString(R.string.sollarix_time_trigger_start_title)
        startTimeText.setOnClickListener { presenter.showStartTimePicker() }
        endTitleText.text = getString(R.string.sollarix_time_trigger_end_title)
        endDateText.setOnClickListener { presenter.showEndTimePicker() }
    }

    override fun showTimeTrigger(showFullEditor: Boolean, trigger: SollarixTimeTrigger) {
        // The two containers are mutually exclusive. showFullEditor selects the full editor,
        // otherwise the simple one.
        baseTimeTriggerContainer.visibility = if (showFullEditor) View.GONE else View.VISIBLE
        timeTriggerContainer.visibility = if (showFullEditor) View.VISIBLE else View.GONE
        if (showFullEditor) {
            timeDaysOfWeek.setDaysOfWeek(trigger.daysOfWeek)
            allDaySwitch.isChecked = trigger.allDay
            // An all-day trigger hides the start and end time fields.
            dateGroup.visibility = if (trigger.allDay) View.GONE else View.VISIBLE
            // Times are formatted in the UTC zone from CalendarUtils. A null startDate or endDate
            // sets null text, which leaves the field blank.
            startTimeText.text = trigger.startDate?.formatTimeOnly(CalendarUtils.utcTimeZone)
            endDateText.text = trigger.endDate?.formatTimeOnly(CalendarUtils.utcTimeZone)
        } else {
            baseDaysOfWeek.setDaysOfWeek(trigger.daysOfWeek)
            startDateText.text = trigger.startDate?.formatTimeOnly(CalendarUtils.utcTimeZone)
        }
    }

    override fun pickTime(hour: Int, minute: Int, onTimeChosen: (Int, Int) -> Unit) {
        // If the fragment is detached and context is null, no dialog appears and onTimeChosen is
        // never called. The clock uses 24-hour mode when the device setting says so.
        context?.let { context ->
            TimePickerDialog(context, { _, hourOfDay, minuteVal ->
                onTimeChosen(hourOfDay, minuteVal)
            }, hour, minute, DateFormat.is24HourFormat(context)).show()
        }
    }

    override fun goBackByTriggerStack() {
        // If no listener is attached, the call does nothing.
        listener?.goBackByTriggerStack()
    }

    override fun showSaveButton(show: Boolean) {
        // Hides or shows this fragment's whole options menu, which holds only the save item
        // inflated below.
        setMenuVisibility(show)
    }

    fun createPresenter(): SollarixRoutineTimeTriggerPresenter {
        val trigger: SollarixTimeTrigger? = arguments?.getParcelable("trigger_arg")
        // Fails with IllegalArgumentException when the arguments are missing or hold no trigger.
        require(trigger != null) { "Trigger cannot be null" }
        return SollarixRoutineTimeTriggerPresenter(trigger)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun showHeader(header: String) {
        headerText.text = header
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
