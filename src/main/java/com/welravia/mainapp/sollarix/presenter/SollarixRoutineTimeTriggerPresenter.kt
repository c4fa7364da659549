/*
 * Edits one time-based routine trigger in place from the view's all-day switch, day choice and
 * time pickers, re-rendering and re-checking save after each change. The trigger's kind picks the
 * header and whether an end time is required, and SollarixBaseTimeTrigger is the one kind that
 * needs only a start. The start and end pickers keep the start from lying after the end by moving
 * the other bound an hour. sendTriggerPicked hands the finished trigger back as a local broadcast
 * and then leaves the trigger screens.
 */
package com.welravia.mainapp.sollarix.presenter

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.clamp
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.sollarix.model.AnyDoorOpenedTrigger
import com.welravia.mainapp.sollarix.model.AnyMotionTrigger
import com.welravia.mainapp.sollarix.model.ArrivingHomeTrigger
import com.welravia.mainapp.sollarix.model.DaysOfWeek
import com.welravia.mainapp.sollarix.model.SollarixBaseTimeTrigger
import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger
import com.welravia.mainapp.sollarix.model.LeavingHomeTrigger
import com.welravia.mainapp.sollarix.view.TimeTriggerView
import com.welravia.src.R
import java.util.Calendar

class SollarixRoutineTimeTriggerPresenter(private var trigger: SollarixTimeTrigger) : BasePresenter<TimeTriggerView>() {

    override fun onBind() {
        super.onBind()

        // This when is used as a value, so it must cover every trigger kind, and a new subtype of
        // SollarixTimeTrigger needs its own header branch.
        val headerRes = when (trigger) {
            is SollarixBaseTimeTrigger -> R.string.sollarix_time_trigger_base_header
            is AnyDoorOpenedTrigger -> R.string.sollarix_time_trigger_entryway_door_header
            is AnyMotionTrigger -> R.string.sollarix_time_trigger_any_motion_header
            is ArrivingHomeTrigger -> R.string.sollarix_time_trigger_arriving_home_header
            is LeavingHomeTrigger -> R.string.sollarix_time_trigger_leaving_home_header
        }
        val header = headerRes.getStringResource()

        view.showHeader(header)
        // The flag is true for every kind except SollarixBaseTimeTrigger.
        view.showTimeTrigger(trigger !is SollarixBaseTimeTrigger, trigger)
        refreshSaveEnabled()
    }

    fun setAllDay(allDay: Boolean) {
        trigger.isAllDay = allDay
        view.showTimeTrigger(trigger !is SollarixBaseTimeTrigger, trigger)
        refreshSaveEnabled()
    }

    fun setDaysOfWeek(daysOfWeek: DaysOfWeek) {
        trigger.daysOfWeek = daysOfWeek
        // Days only change the save check, so nothing is re-rendered here.
        refreshSaveEnabled()
    }

    fun showEndTimePicker() {
        val end = trigger.end
        val endCalendar = end?.let { Calendar.getInstance(CalendarUtils.utcTimeZone).apply { time = end } }
        // With no stored end the picker opens at 17:00; hour and minute are read in UTC, the zone
        // the times are stored in.
        view.pickTime(endCalendar?.get(Calendar.HOUR_OF_DAY) ?: 17, endCalendar?.get(Calendar.MINUTE) ?: 0) { hour, minute ->
            applyEndTime(hour, minute)
        }
    }

    fun showStartTimePicker() {
        val start = trigger.start
        val startCalendar = start?.let { Calendar.getInstance(CalendarUtils.utcTimeZone).apply { time = start } }
        // Defaults to 9:00 when the trigger has no start yet.
        view.pickTime(startCalendar?.get(Calendar.HOUR_OF_DAY) ?: 9, startCalendar?.get(Calendar.MINUTE) ?: 0) { hour, minute ->
            applyStartTime(hour, minute)
        }
    }

    // If the end ends up before the start, the start is moved an hour earlier
    private fun applyEndTime(hour: Int, minute: Int) {
        // This starts from the current instant in UTC, so the stored value keeps today's date and
        // takes only the hour and minute from the picker.
        val calendar = Calendar.getInstance(CalendarUtils.utcTimeZone)
        // Hours are held to 0..23, and minutes are used as given.
        calendar.set(Calendar.HOUR_OF_DAY, clamp(0, hour, 23))
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        trigger.end = calendar.time
        val start = trigger.start
        val end = trigger.end
        // A missing start or end counts as consistent, and equal times also pass because before is
        // strict.
        if (start == null || end?.before(start) != true) {
            view.showTimeTrigger(trigger !is SollarixBaseTimeTrigger, trigger)
            refreshSaveEnabled()
        } else {
            // Example: with start 9:00, picking end 8:30 calls applyStartTime(7, 30), which gives
            // 7:30 to 8:30 and renders there. Picking end 0:00 asks for hour -1, which is clamped
            // to 0, so both become 0:00 and the calls stop.
            applyStartTime(hour - 1, minute)
        }
    }

    // If the start ends up after the end, the end is moved an hour later
    private fun applyStartTime(hour: Int, minute: Int) {
        val calendar = Calendar.getInstance(CalendarUtils.utcTimeZone)
        calendar.set(Calendar.HOUR_OF_DAY, clamp(0, hour, 23))
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        trigger.start = calendar.time
        val start = trigger.start
        val end = trigger.end
        if (start == null || end?.before(start) != true) {
            view.showTimeTrigger(trigger !is SollarixBaseTimeTrigger, trigger)
            refreshSaveEnabled()
        } else {
            // Example: with end 22:00, picking start 23:30 asks for end hour 24, which is clamped
            // to 23, so both read 23:30 and applyEndTime does the rendering.
            applyEndTime(hour + 1, minute)
        }
    }

    fun sendTriggerPicked() {
        // The action and extra key must match what SollarixRoutineDetailsPresenter listens for and
        // reads.
        val intent = Intent("com.welravia.src.sollarix_trigger_picked")
                .putExtra("key_selected_trigger", this.trigger)

        LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(intent)
        // Navigation happens only after the broadcast has been handed to LocalBroadcastManager.
        view.goBackByTriggerStack()
    }

    private fun refreshSaveEnabled() {
        // Example: with Monday selected, not all day, start 9:00 and no end, save is enabled for
        // SollarixBaseTimeTrigger but not for the other kinds. All day with any selected day needs
        // no times.
        val isEnabled = trigger.daysOfWeek.anySelected &&
                (trigger.isAllDay ||
                        (trigger.start != null && (trigger is SollarixBaseTimeTrigger || trigger.end != null)))

        view.showSaveButton(isEnabled)
    }

}
