/*
 * Drives the screen for creating or editing a guest's access window. It loads the guest being
 * created together with the available access options, corrects stale dates, and pushes the
 * resulting GuestAccess to the view. View callbacks such as pickers, option toggles and day
 * selection change the shared guestAccess in place and re-render it. The private setters keep
 * start and end ordered by moving the other bound when they cross. Saving deletes an existing
 * guest first and then creates it again with the edited access.
 */
package com.welravia.mainapp.sollarix.presenter

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.clamp
import com.welravia.mainapp.core.utils.combineLatest
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.isBeforeByField
import com.welravia.mainapp.core.utils.liveDataOf
import com.welravia.mainapp.core.utils.switchMapLiveData
import com.welravia.mainapp.sollarix.model.AccessOption
import com.welravia.mainapp.sollarix.model.DaysOfWeek
import com.welravia.mainapp.sollarix.model.Guest2
import com.welravia.mainapp.sollarix.model.GuestAccess
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.model.Resource2
import com.welravia.mainapp.sollarix.view.GuestAccessView
import com.welravia.mainapp.sollarix.view.adapters.AccessoryActionListener
import com.welravia.src.R
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SollarixGuestAccessPresenter(
    private val guestId: Long?,
    private val accessId: Long?
): BasePresenter<GuestAccessView>(), AccessoryActionListener {

    /**
     * Reassigned on every emission of the combined source, falling back to an empty Guest2;
     * saveGuestAccessData attaches guestAccess to it before creating.
     */
    private lateinit var guest: Guest2
    /**
     * Assigned only in the SUCCESS branch. Click handlers and setters read it, so calling them
     * before the first successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var guestAccess: GuestAccess

    /**
     * There is no check against the start date here. The lower bound comes only from the minimum
     * date given to the picker in onEndDateClicked.
     */
    private fun setEndDate(year: Int, month: Int, day: Int) {
        // Because it starts from the stored date, the time-of-day fields are kept and only the UTC
        // calendar day is replaced.
        val setDate = Calendar.getInstance(CalendarUtils.utcTimeZone)
        setDate.time = guestAccess.accessEndDate
        setDate[Calendar.YEAR] = year
        setDate[Calendar.MONTH] = month
        setDate[Calendar.DAY_OF_MONTH] = day
        guestAccess.accessEndDate = setDate.time
        view.showGuestAccessData(guestAccess)
    }

    private fun setEndTime(hour: Int, minute: Int) {
        val setTime = Calendar.getInstance(CalendarUtils.utcTimeZone)
        setTime.time = guestAccess.accessEndTime
        // Hours are clamped to 0..23, while minutes are passed through unchanged.
        setTime.set(Calendar.HOUR_OF_DAY, clamp(0, hour, 23))
        setTime.set(Calendar.MINUTE, minute)
        setTime.set(Calendar.SECOND, 0)
        setTime.set(Calendar.MILLISECOND, 0)
        guestAccess.accessEndTime = setTime.time

        // An end earlier than the start moves the start to one hour before the new end. For
        // example, with start 10:30 and end set to 09:15, start becomes 08:15. At hour 0 the clamp
        // makes start equal to end, which ends the exchange with setStartTime.
        if (guestAccess.accessEndTime.before(guestAccess.accessStartTime)) {
            setStartTime(hour  - 1, minute)
        } else {
            view.showGuestAccessData(guestAccess)
        }
    }

    private fun setStartDate(year: Int, month: Int, day: Int) {
        val setDate = Calendar.getInstance(CalendarUtils.utcTimeZone)
        setDate.time = guestAccess.accessStartDate
        setDate[Calendar.YEAR] = year
        setDate[Calendar.MONTH] = month
        setDate[Calendar.DAY_OF_MONTH] = day
        guestAccess.accessStartDate = setDate.time

        // A start on or after the end pushes the end to the next day, and setEndDate then renders.
        // For example, with end 3 March and start set to 5 March, end becomes 6 March.
        if (guestAccess.accessEndDate.after(guestAccess.accessStartDate)) {
            view.showGuestAccessData(guestAccess)
        } else {
            setDate.add(Calendar.DAY_OF_MONTH, 1)
            setEndDate(
                setDate.get(Calendar.YEAR),
                setDate.get(Calendar.MONTH),
                setDate.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    private fun setStartTime(hour: Int, minute: Int) {
        val setTime = Calendar.getInstance(CalendarUtils.utcTimeZone)
        setTime.time = guestAccess.accessStartTime
        setTime.set(Calendar.HOUR_OF_DAY, clamp(0, hour, 23))
        setTime.set(Calendar.MINUTE, minute)
        setTime.set(Calendar.SECOND, 0)
        setTime.set(Calendar.MILLISECOND, 0)
        guestAccess.accessStartTime = setTime.time

        // Mirrors setEndTime by moving the end one hour past the new start. Starting at 23:00 with
        // end 22:00, setEndTime(24, 0) clamps to 23:00, so both are equal and no further call
        // happens.
        if (guestAccess.accessEndTime.before(guestAccess.accessStartTime)) {
            setEndTime(hour  + 1, minute)
        } else {
            view.showGuestAccessData(guestAccess)
        }
    }

    private fun updateSaveEnabled() {
        // Save is offered only with at least one granted option and when
        // accessDays.isAllSelected() returns true.
        val isEnabled = guestAccess.grantedAccessOptions.isNotEmpty() &&
                guestAccess.accessDays.isAllSelected()
        view.showSave(isEnabled)
    }

    override fun onStartDateClicked() {
        val date = Calendar.getInstance(CalendarUtils.utcTimeZone)
        date.time = guestAccess.accessStartDate
        // The minimum is the current moment, so the picker offers no start day before today.
        val minDate = Calendar.getInstance(CalendarUtils.utcTimeZone)
        view.pickDate(
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH),
            minDate.time,
            this::setStartDate
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        view.showTitle(getStringResource(R.string.sollarix_new_guest_access_title))
        view.showProgress(true)
        view.showSave(false)

        // Emits again whenever either source changes, so this block can run several times and each
        // SUCCESS reassigns guestAccess.
        combineLatest(
            SollarixRepository.getGuestBeingCreated(guestId, accessId),
            SollarixRepository.getAccessOptions()
        ).observe(this) {
            guest = it.first ?: Guest2()
            val response = it.second
            when (response.status) {
                SollarixStatus.SUCCESS -> {
                    val access = guest.access?.apply {
                        // A start day earlier than today is moved to today's midnight in UTC,
                        // because getInstance starts at the current time and the time fields are
                        // zeroed.
                        if (accessStartDate.isBeforeByField(Date(), Calendar.DAY_OF_MONTH)) {
                            val newDate = Calendar.getInstance(CalendarUtils.utcTimeZone)
                            newDate.set(Calendar.HOUR_OF_DAY, 0)
                            newDate.set(Calendar.MINUTE, 0)
                            newDate.set(Calendar.SECOND, 0)
                            newDate.set(Calendar.MILLISECOND, 0)
                            accessStartDate = newDate.time
                        }

                        // Compared against the possibly corrected start. For example, with start
                        // 10 May and end 2 May, end becomes 11 May at 00:00 UTC.
                        if (accessEndDate.isBeforeByField(accessStartDate, Calendar.DAY_OF_MONTH)) {
                            val newDate = Calendar.getInstance(CalendarUtils.utcTimeZone)
                            newDate.time = accessStartDate
                            newDate.add(Calendar.DAY_OF_MONTH, 1)
                            newDate.set(Calendar.HOUR_OF_DAY, 0)
                            newDate.set(Calendar.MINUTE, 0)
                            newDate.set(Calendar.SECOND, 0)
                            newDate.set(Calendar.MILLISECOND, 0)
                            accessEndDate = newDate.time
                        }
                    } ?: GuestAccess()

                    // When the guest has no access yet, a fresh GuestAccess is used without these
                    // date corrections.
                    guestAccess = access

                    view.showProgress(false)
                    view.showAccessOptions(response.data)
                    view.showGuestAccessData(guestAccess)
                    updateSaveEnabled()
                }

                SollarixStatus.LOADING -> {
                    // The spinner stays visible only until a first successful load has set
                    // guestAccess.
                    view.showProgress(!this::guestAccess.isInitialized)
                    view.showSave(false)
                }

                SollarixStatus.ERROR -> {
                    view.showProgress(false)
                    view.showSave(false)
                    // The server message is passed through ifNotBlank, and otherwise the generic
                    // unknown-error text is shown.
                    view.showError(response.message.ifNotBlank { it } ?: getStringResource(R.string.error_unknown))
                }
            }
        }
    }

    override fun onEndDateClicked() {
        val minDate = Calendar.getInstance(CalendarUtils.utcTimeZone)
        // The picker opens on the current end date, while the lower bound is computed separately
        // below.
        minDate.time = guestAccess.accessEndDate

        // Earliest selectable end date: one day after the start date, corrected by the local zone offset
        val time = guestAccess.accessStartDate.time
        // For example, with a local offset of +2 hours and a start at 00:00 UTC on day D, the
        // result is time plus 22 hours, which is 22:00 UTC on D, or midnight of D+1 locally.
        val startDate = Date(86_400_000 + time - TimeZone.getDefault().getOffset(time))

        view.pickDate(
            minDate.get(Calendar.YEAR),
            minDate.get(Calendar.MONTH),
            minDate.get(Calendar.DAY_OF_MONTH),
            startDate,
            this::setEndDate
        )
    }

    override fun onAccessOptionToggled(accessOption: AccessOption, checked: Boolean) {
        if (checked) {
            // Checking appends the option as given, and unchecking removes every entry with the
            // same id.
            guestAccess.grantedAccessOptions.add(accessOption)
        } else {
            guestAccess.grantedAccessOptions.removeAll {
                it.id == accessOption.id
            }
        }

        updateSaveEnabled()
    }

    override fun onAllDayChanged(allDay: Boolean) {
        guestAccess.isAllDay = allDay
        view.showGuestAccessData(guestAccess)
    }

    override fun onEndTimeClicked() {
        val date = Calendar.getInstance(CalendarUtils.utcTimeZone).apply { 
            time = guestAccess.accessEndTime
        }
        // The picker starts from the stored end time's UTC hour and minute, and the choice returns
        // through setEndTime.
        view.pickTime(date[Calendar.HOUR_OF_DAY], date[Calendar.MINUTE], this::setEndTime)
    }

    override fun onEveryDayChanged(enabled: Boolean) {
        // Enabling sets DaysOfWeek(127) and disabling resets to the default DaysOfWeek(). Both
        // re-render and recheck the save state.
        guestAccess.accessDays = if (enabled) DaysOfWeek(127) else DaysOfWeek()
        view.showGuestAccessData(guestAccess)
        updateSaveEnabled()
    }

    fun saveGuestAccessData() {
        view.showProgressDialog(getStringResource(R.string.login_progress_dialog_message))
        guest.access = guestAccess
        // With a guestId the existing guest is deleted first. Without one, a ready success
        // Resource2 with data true lets the chain go straight to creation.
        val observable = guestId?.let { SollarixRepository.deleteGuest(it) }
            ?: liveDataOf(Resource2(SollarixStatus.SUCCESS, true, null, null))
        // createGuest runs only when the previous step's data is exactly true. Any other result is
        // forwarded unchanged so the observer reports its message.
        observable.switchMapLiveData {
            if (it.data == true) {
                SollarixRepository.createGuest(guest)
            } else {
                liveDataOf(it)
            }
        }.observe(this) {
            // Every emission hides the dialog. Data true returns to the guest list, and anything
            // else shows the message or the generic error.
            view.hideProgressDialog()
            if (it.data == true) {
                view.backToGuestsList()
            } else {
                view.showError(it.message ?: getStringResource(R.string.error_unknown))
            }
        }
    }

    override fun onAccessDaysChanged(accessDays: DaysOfWeek) {
        // Unlike onEveryDayChanged, this does not re-render the view and only rechecks whether
        // save is enabled.
        guestAccess.accessDays = accessDays
        updateSaveEnabled()
    }

    override fun onStartTimeClicked() {
        val date = Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
            time = guestAccess.accessStartTime
        }
        // Mirrors onEndTimeClicked for the start time, returning the choice through setStartTime.
        view.pickTime(date[Calendar.HOUR_OF_DAY], date[Calendar.MINUTE], this::setStartTime)
    }
}
