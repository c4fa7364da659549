/*
 * Combines several repository streams into one dashboard snapshot and sends it to the
 * NavigationView, while a second stream builds the sync banner text. attachView starts both
 * streams, and every subscription here goes to addDisposables. Modules, building, occupant,
 * announcements, events and beta flags are gathered in a DataObject that is changed in place as
 * the streams emit, and the last one delivered is kept in cachedData. The HomeAdapterListener
 * callbacks either overwrite the expansion flags that the next showData call reads, or send a tap
 * to a screen. The building row can lead to a login refresh that ends in the buildings list.
 */
package com.welravia.mainapp.home.presenter

import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.betaflag.model.BetaFlagsReader
import com.welravia.mainapp.buildings.model.AuthorizedBuilding
import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.bulletinboard.model.AnnouncementOld
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.model.CalendarEventRepository
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.contentcreator.model.AnnouncementModel
import com.welravia.mainapp.contentcreator.model.AnnouncementsRepository
import com.welravia.mainapp.core.model.SyncManager
import com.welravia.mainapp.core.model.SyncPreferences
import com.welravia.mainapp.core.model.SyncStatus
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.formatDateTime
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getIntArrayResource
import com.welravia.mainapp.core.utils.getQuantityStringFormatted
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.isPlayServicesAvailable
import com.welravia.mainapp.fcm.BLPushNotifications
import com.welravia.mainapp.fcm.model.DeviceRegistrationRepository
import com.welravia.mainapp.home.view.adapters.HomeAdapterListener
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRepository
import com.welravia.mainapp.networkold.BLClientOld
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function8
import io.reactivex.schedulers.Schedulers
import app.navigation.NavigationView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Presents the home dashboard. The three expansion flags are passed to every showData call, and the
 * listener callbacks below overwrite them.
 */
class DashboardPresenter(
        private var announcementsExpanded: Boolean,
        private var eventsExpanded: Boolean,
        private var modulesExpanded: Boolean,
        private val crashReporting: CrashReporter,
        private val announcementsRepository: AnnouncementsRepository,
        private val calendarEventRepository: CalendarEventRepository,
        private val betaFlagInfo: BetaFlagsReader
) : BasePresenter<NavigationView>(), HomeAdapterListener {

    /**
     * Last snapshot delivered on the main thread. It stays null until loadData first emits, so a
     * GET_ME_HOME tap before then does nothing.
     */
    private var cachedData: DataObject? = null

    /**
     * Builds a map from start time in millis to the events that start then, keeping at most two
     * start times. Example with now at 10:00: an event from 09:00 to 11:00 is keyed 10:00, an
     * event at 12:00 is keyed 12:00, and an event at 13:00 is dropped. The map is rebuilt on each
     * calendar emission.
     */
    private fun createEventsFlowable(): Flowable<Map<Long, MutableList<CalendarEventItem>>> {
        return calendarEventRepository.observeCalendarEvents()
                .map {
                    // Sorts ascending by start, so the two groups kept below are the earliest
                    // start times. Events with no occurrence or start come first.
                    it.sortedWith(Comparator { event1, event2 ->
                        compareValues(event1?.occurrence?.startDateUTC, event2?.occurrence?.startDateUTC)
                    })
                }
                .map { events ->
                    val eventMap = mutableMapOf<Long, MutableList<CalendarEventItem>>()
                    // Captured once per emission, so every ongoing event gets the same key and
                    // they share one group. The value does not move forward until the repository
                    // emits again.
                    val currentTime = DateTime(Date(), DateTimeZone.forTimeZone(CalendarUtils.utcTimeZone))

                    // return@forEach acts as a continue, so events without an occurrence or a
                    // start time are skipped.
                    events.forEach { event ->
                        var startDate: Date = event.occurrence?.startDateUTC ?: return@forEach
                        val endDate = event.occurrence?.endDateUTC
                        // Events with no end time are skipped as well.
                        if (startDate != null && endDate != null) {
                            when {
                                // Events that start now or later keep their own start time as the
                                // key. Only earlier starts reach the branch below.
                                startDate.time < currentTime.millis -> {
                                    // Ongoing events and events that ended earlier today are shown from now on
                                    when {
                                        // An event that started earlier counts if it is still
                                        // running, or if it ended on the current day in the
                                        // getTimeZone zone.
                                        startDate.time < currentTime.millis &&
                                                (endDate.time >= currentTime.millis ||
                                                        currentTime.isSameDay(endDate, CalendarUtils.getTimeZone())) -> {
                                            // Moves the key to the current instant. For example,
                                            // an event from 09:00 to 11:00 seen at 10:00 is
                                            // grouped under 10:00.
                                            startDate = currentTime.toDate()
                                        }
                                        else -> {
                                            // An event that started earlier and ended before the
                                            // current day in that zone is dropped.
                                            return@forEach
                                        }
                                    }
                                }
                            }

                            // Events are grouped for at most two distinct start times
                            when {
                                // Once two keys exist, an event with a new start time is ignored,
                                // but an event whose start matches an existing key is still
                                // appended. For example, with keys 10:00 and 12:00, a 13:00 event
                                // is skipped and a second 12:00 event joins its group.
                                !eventMap.containsKey(startDate.time) &&
                                        eventMap.size == 2 -> Unit
                                eventMap[startDate.time] == null ->
                                    eventMap[startDate.time] = mutableListOf(event)
                                else -> eventMap[startDate.time]?.add(event)
                            }
                        }
                    }
                    // mutableMapOf keeps insertion order, and the input is sorted, so the earlier
                    // group comes first.
                    eventMap
                }
    }

    /**
     * Emits one fresh DataObject per module list. The int array resource lists remote ids,
     * converted to strings, that observeModules is told to skip.
     */
    private fun createModulesFlowable(): Flowable<DataObject> {
        return ModuleRepository
                .observeModules(*getIntArrayResource(R.array.mobile_modules_to_skip).map { it.toString() }.toTypedArray())
                .map { modules ->
                    modules.toMutableList().apply {
                        // Sub-tenants don't get maintenance requests unless the building allows them
                        removeAll {
                            // The occupant and building are read at the moment the module list
                            // emits. A later change to either does not refilter until the modules
                            // emit again.
                            when (it.remoteId) {
                                Module.Type.MAINT_REQUEST.id -> {
                                    // The module is removed only for a sub-tenant. A missing
                                    // building or a null flag counts as not allowed.
                                    UnitLookupRepository.getCurrentOccupant()?.isSubTenant == true &&
                                            BuildingRepository.building?.isAllowedToSubmitMaintenanceRequests != true
                                }
                                else -> false
                            }
                        }
                    }.toList()
                }
                .switchMap { modules ->
                    val dataFlowable =
                            Flowable.just(DataObject(modules = modules))
                    // The calendar stream is subscribed only when the calendar module is present.
                    // Otherwise events keeps its empty default. switchMap drops the previous
                    // events subscription whenever the module list changes.
                    if (modules.any { it.remoteId == Module.Type.EVENTS_CALENDAR.id }) {
                        Flowable.combineLatest(
                                dataFlowable, createEventsFlowable(),
                                BiFunction { data, events ->
                                    data.events = events

                                    // The same instance is returned on every events emission, and
                                    // loadData then mutates it again. Fields set earlier therefore
                                    // survive later emissions.
                                    return@BiFunction data
                                }
                        )
                    } else {
                        dataFlowable
                    }
                }
    }

    /**
     * Joins the label and the formatted last sync time with no separator between them. With no
     * recorded sync, it returns the unsynced text alone.
     */
    private fun getUpdatedLabel(): String {
        val lastSuccessfulSyncDate = SyncPreferences.getInstance().lastSyncDate
        return if (lastSuccessfulSyncDate != null) {
            String.format(
                    Locale.getDefault(),
                    "%s%s",
                    getStringResource(R.string.dashboard_updated_label),
                    lastSuccessfulSyncDate.formatDateTime()
            )
        } else {
            getStringResource(R.string.unsynced)
        }
    }

    /**
     * A count of zero gives null, which the view receives as no unsynced line.
     */
    private fun getUnsyncedLabel(unsyncedItemsCount: Int) = when (unsyncedItemsCount) {
        0 -> null
        else -> {
            getFormattedString(R.string.unsynced_items, unsyncedItemsCount)
        }
    }

    /**
     * Reads SyncManager.status at call time, not the status value that was emitted. The label is
     * null while the status is FAILED.
     */
    private fun getVersionLabel() = if (SyncManager.status == SyncStatus.FAILED) {
        null
    } else {
        getFormattedString(R.string.version, "3.8.7", 673)
    }

    /**
     * Converts both instants into the given zone before comparing day, month and year. Two
     * instants an hour apart on either side of midnight in that zone compare false, even if they
     * fall on the same day in UTC.
     */
    private fun DateTime.isSameDay(date: Date, timeZone: TimeZone): Boolean {
        val dateTime = DateTime(this, DateTimeZone.forTimeZone(timeZone))
        val otherDateTime = DateTime(date, DateTimeZone.forTimeZone(timeZone))
        return dateTime.dayOfMonth == otherDateTime.dayOfMonth &&
                dateTime.year == otherDateTime.year &&
                dateTime.monthOfYear == otherDateTime.monthOfYear
    }

    /**
     * combineLatest waits until all eight sources have emitted once, so nothing reaches the view
     * before then. After that, any source re-emits the whole snapshot.
     */
    private fun loadData() {
        val disposable = Flowable.combineLatest<SyncStatus, DataObject, Building, List<AnnouncementOld>, List<AnnouncementModel>, Occupant, Boolean, Boolean, DataObject>(
                SyncManager.statusFlowable,
                createModulesFlowable(),
                BuildingRepository.observeBuildingStream()
                        .doOnNext { building ->
                            if (building.hasDeliveryModule() && isPlayServicesAvailable())
                                // Runs on every building emission that has the delivery module,
                                // and each run adds a new one-shot subscription.
                                requestPushNotifications()
                        },
                BulletinBoardRepository.observeAnnouncementsOld(),
                announcementsRepository.observeAnnouncements(),
                UnitLookupRepository.getOccupantFlowable(),
                betaFlagInfo.betaFlagF,
                betaFlagInfo.betaFlagH,
                Function8 { syncStatus: SyncStatus,
                            data: DataObject,
                            building: Building,
                            announcementsOld: List<AnnouncementOld>,
                            announcements: List<AnnouncementModel>,
                            occupant: Occupant,
                            isContentCreatorInBeta: Boolean,
                            isContentCreatorThemeInBeta: Boolean ->

                    return@Function8 data.apply {
                        // These assignments mutate the DataObject from the modules stream rather
                        // than building a new one.
                        status = syncStatus
                        // An invalid building is stored as null, and a null building later blocks
                        // showData.
                        this.building = building.takeIf { Identifiable.IdentifiableChecks.isValid(it) }
                        this.announcementsOld = announcementsOld
                        this.announcements = announcements
                        // An invalid occupant is stored as null in the same way.
                        this.occupant = occupant.takeIf { it.isValid }
                        this.contentCreatorInBeta = isContentCreatorInBeta
                        this.contentCreatorThemeInBeta = isContentCreatorThemeInBeta
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe { data: DataObject ->
                    cachedData = data

                    val syncStatus = data.status
                    // Read synchronously from the repository on each emission, not from a stream.
                    val hasMultipleBuildings = BuildingRepository.getUserAuthorization()?.hasMultipleBuildings == true
                    val building = data.building
                    val occupant = data.occupant

                    // The error shows only when the sync failed and every content count adds up to
                    // zero. For example, a loaded building alone gives a total of 1, so no error
                    // is shown.
                    if (syncStatus == SyncStatus.FAILED &&
                            (if (building != null) 1 else 0) + (if (occupant != null) 1 else 0) +
                            data.modules.size +
                            data.announcementsOld.size +
                            data.announcements.size +
                            data.events.size == 0) {

                        viewState.showNoDataErrorMessage(true)
                    } else {
                        viewState.showNoDataErrorMessage(false)

                        // Outside the error case, the data is rendered only when both the building
                        // and the occupant are valid. Otherwise the error is hidden and the view
                        // keeps what it had.
                        if (building != null && occupant != null) {
                            // Passes the current expansion flags so a re-render keeps the sections
                            // opened or closed as the user left them.
                            viewState.showData(
                                    hasMultipleBuildings,
                                    building,
                                    occupant,
                                    data.modules,
                                    data.announcementsOld,
                                    data.announcements,
                                    data.events,
                                    announcementsExpanded,
                                    eventsExpanded,
                                    modulesExpanded,
                                    data.contentCreatorInBeta,
                                    data.contentCreatorThemeInBeta
                            )
                        }
                    }
                }

        addDisposables(disposable)
    }

    private fun loadSyncInfo() {
        // Placeholder banner with UNKNOWN status shown until the combined stream below first
        // emits.
        viewState.configureSyncingInfoView(SyncStatus.UNKNOWN, getUpdatedLabel(), null, null, null)

        // Needs one emission from each of the four sources. The sources are subscribed on the io
        // scheduler and the results are handled on the main thread.
        val disposable = Flowable.combineLatest<SyncStatus, List<Module>, Boolean, Int, SyncInfo>(
                SyncManager.statusFlowable,
                ModuleRepository.observeSyncFailedModules(),
                announcementsRepository.observeAnnouncementsSyncFailedStatus(),
                BuildingRepository.observeUnreadTotal(),
                Function4 { syncStatus, failedModules,
                            isAnnouncementsSyncFailed, unsyncedItemsCount ->
                    return@Function4 SyncInfo(
                            syncStatus,
                            failedModules,
                            isAnnouncementsSyncFailed,
                            unsyncedItemsCount
                    )
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (syncStatus, modules, isAnnouncementsSyncFailed, unsyncedItemsCount) ->
                    val failedTitle = when {
                        // The generic text is used only when no module and no announcement sync
                        // failed. The title is built for any status, not only FAILED.
                        modules.isEmpty() && !isAnnouncementsSyncFailed -> getStringResource(R.string.sync_failed)
                        else -> getFormattedString(
                                R.string.modules_failed_to_sync,
                                modules.mapNotNull {
                                    // Modules without a name are left out of the joined list.
                                    it.name
                                }
                                        .let {
                                            // When announcements also failed, their title is put
                                            // first. For example, failed modules A and B plus
                                            // failed announcements give the announcements title,
                                            // then A, then B, joined with comma_separator.
                                            when {
                                                isAnnouncementsSyncFailed -> mutableListOf(getStringResource(R.string.announcements_title)).apply { addAll(it) }
                                                else -> it
                                            }
                                        }
                                        .joinToString(getStringResource(R.string.comma_separator))
                        )
                    }

                    viewState.configureSyncingInfoView(
                            syncStatus,
                            getUpdatedLabel(),
                            failedTitle,
                            getVersionLabel(),
                            getUnsyncedLabel(unsyncedItemsCount)
                    )
                }

        addDisposables(disposable)
    }

    /**
     * Takes only the first combined state. A token error counts as no token.
     */
    private fun requestPushNotifications() {
        val disposable = Flowable.combineLatest<Boolean, Boolean, Boolean, PushNotificationState>(
                DeviceRegistrationRepository.observeIsPushNotificationsRegistered(),
                DeviceRegistrationRepository.observeIsPushNotificationsEnabled(),
                BLPushNotifications.registrationToken
                        .map { it.isNotBlank() }
                        .onErrorReturn { false }.toFlowable(),
                Function3 { isPushNotificationsRegistered, isPushNotificationsEnabled, isRegistrationTokenAvailable ->
                    return@Function3 PushNotificationState(
                            isPushNotificationsRegistered,
                            isPushNotificationsEnabled,
                            isRegistrationTokenAvailable
                    )
                }
        ).take(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    if (!state.isPushNotificationsRegistered && !state.isPushNotificationsEnabled &&
                            state.isRegistrationTokenAvailable) {
                        // The dialog appears only when push is neither registered nor enabled, a
                        // token exists, and Play Services is still available when the state
                        // arrives.
                        if (isPlayServicesAvailable())
                            viewState.showPushNotificationsDialog()
                    }
                }

        addDisposables(disposable)
    }

    private fun showSwitchUnitsConfirmationDialog() {
        // Reacts to the first emission of the unread count only, the count at the time of the tap.
        val disposable = BuildingRepository.observeUnreadCount()
                .take(1)
                .subscribe { unsyncedItemsCount ->
                    val message = when {
                        // Any count of one or more builds the plural warning. A count of zero
                        // leaves the message null, so the elvis below goes straight to
                        // prepareForNewBuildingSelection.
                        unsyncedItemsCount >= 1 ->
                            getQuantityStringFormatted(
                                    R.plurals.home_menu_select_units_message,
                                    unsyncedItemsCount,
                                    unsyncedItemsCount
                            )
                        else -> null
                    }

                    message?.ifNotBlank { message ->
                        viewState.showSwitchUnitsConfirmationDialog(
                                getStringResource(R.string.home_menu_select_units_title),
                                message,
                                getStringResource(R.string.home_menu_select_units_positive_button)
                        )
                    } ?: prepareForNewBuildingSelection()
                }

        addDisposables(disposable)
    }

    /**
     * Each expansion callback stores the flag for later showData calls, then tells the view about
     * the change.
     */
    override fun onModulesExpandedChanged(expanded: Boolean) {
        modulesExpanded = expanded
        viewState.onModulesExpanded(modulesExpanded)
    }

    fun startManualSync() {
        SyncManager.syncNow()
        // Logs the manual start to the crash reporter after the sync is requested.
        crashReporting.logMessage("Sync started manually.")
    }

    override fun onEventsExpandedChanged(expanded: Boolean) {
        eventsExpanded = expanded
        viewState.onUpcomingEventsExpanded(eventsExpanded)
    }

    override fun onAnnouncementsExpandedChanged(expanded: Boolean) {
        announcementsExpanded = expanded
        viewState.onAnnouncementsExpanded(announcementsExpanded)
    }

    override fun onSwitchBuildingsClick() {
        // The building row starts the unit-switch flow, not a sync.
        showSwitchUnitsConfirmationDialog()
    }

    override fun onModuleSelected(selectedModule: Module) {
        // Chooses the screen by remoteId. Any id not listed goes to openWebOrCustomModule.
        when (selectedModule.remoteId) {
            Module.Type.EVENTS_CALENDAR.id -> {
                viewState.openCalendarEvents()
            }

            Module.Type.DELIVERY.id -> {
                viewState.openDeliveries(selectedModule.name)
            }

            Module.Type.FRONT_DESK.id -> {
                viewState.openFrontDeskInstructions(selectedModule.name)
            }

            Module.Type.MAINT_REQUEST.id -> {
                viewState.openRepairRequests(selectedModule.name)
            }

            Module.Type.BULLETIN_BOARD.id -> {
                viewState.openBulletinBoard(selectedModule.name)
            }

            Module.Type.MY_PROFILE.id -> {
                viewState.openProfileScreen(
                        selectedModule.name,
                        true
                )
            }

            Module.Type.BUILDING_CONTACTS.id -> {
                viewState.openContactScreen(
                        selectedModule.name,
                        true
                )
            }

            Module.Type.GET_ME_HOME.id -> {
                // Uses the building from the last snapshot. If none has been delivered or it was
                // invalid, the tap does nothing.
                cachedData?.building?.let {
                    viewState.openMaps(it)
                }
            }

            Module.Type.SOLLARIX.id -> {
                viewState.openSollarixModule()
            }

            // These three types share one screen, which receives the whole module instead of just
            // its name.
            Module.Type.SERVICES.id,
            Module.Type.LOCAL_BUSINESSES.id,
            Module.Type.LOCAL_OFFERS.id -> {
                viewState.openLifestyleModule(selectedModule)
            }

            // Both reservation ids open the same amenities screen.
            Module.Type.AMENITY_RESERVATIONS.id,
            Module.Type.DEV_AMENITY_RESERVATIONS.id -> {
                viewState.openAmenitiesModule(selectedModule.name)
            }

            else -> {
                viewState.openWebOrCustomModule(selectedModule)
            }
        }
    }

    override fun onCalendarEventSelected(selectedEvent: CalendarEventItem) {
        // The occurrence id is passed as null when the event has no occurrence.
        viewState.openCalendarEventDetails(selectedEvent.id, selectedEvent.occurrence?.id)
    }

    override fun onContentCreatorSelected(selectedAnnouncement: AnnouncementModel) {
        viewState.openAnnouncementDetails(selectedAnnouncement.id)
    }

    override fun attachView(view: NavigationView) {
        super.attachView(view)

        // Both subscriptions are released through addDisposables.
        loadData()
        // Each attach starts new subscriptions for both streams.
        loadSyncInfo()
    }

    fun onSyncClicked() {
        // A failed status starts a sync at once. Every other status, including one still in
        // progress, cancels and reschedules.
        when (SyncManager.status) {
            SyncStatus.FAILED -> SyncManager.syncNow()
            else -> SyncManager.cancelAndReschedule()
        }
    }

    fun setPushNotificationsEnabled(enabled: Boolean) {
        BLPushNotifications.enableNotifications(enabled)
    }

    /**
     * Refreshes the authorized buildings through a login call. If that call fails, it falls back
     * to the first list from BuildingRepository.queryAuthorizedBuildings, and the progress
     * indicator is shown for the whole attempt.
     */
    fun prepareForNewBuildingSelection() {
        val disposable =
                BLClientOld.login()
                        .map { authorization -> authorization.buildings?.map { AuthorizedBuilding(it) } }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext {
                            // The fallback is taken only when the login chain errors. A login that
                            // returns null buildings still reaches the check below.
                            BuildingRepository.queryAuthorizedBuildings().firstOrError()
                        }
                        .doOnSubscribe { viewState.showProgressIndicator(true) }
                        .doFinally { viewState.showProgressIndicator(false) }
                        .subscribe({ buildings ->
                            when (buildings != null &&
                                    buildings.none { it.userId.isNullOrBlank() }
                            ) {
                                // The list opens only when the result is non-null and no building
                                // has a blank userId. An empty list passes this check, because
                                // none is true on an empty list.
                                true -> viewState.openBuildingsList()
                                else -> viewState.showError(getStringResource(R.string.error_unknown))
                            }
                        }, {
                            // Reached when both the login and the fallback query fail.
                            viewState.showError(getStringResource(R.string.error_unknown))
                        })

        addDisposables(disposable)
    }

    /**
     * Mutable holder. One instance is created per module-list emission, then filled in by the
     * events combine and by loadData.
     */
    private class DataObject(
            var status: SyncStatus? = null,
            var building: Building? = null,
            var occupant: Occupant? = null,
            var modules: List<Module> = emptyList(),
            var announcementsOld: List<AnnouncementOld> = emptyList(),
            var announcements: List<AnnouncementModel> = emptyList(),
            var events: Map<Long, MutableList<CalendarEventItem>> = emptyMap(),
            var contentCreatorInBeta: Boolean = false,
            var contentCreatorThemeInBeta: Boolean = false
    )

    /**
     * First combined push state, read once by requestPushNotifications.
     */
    private class PushNotificationState(
            val isPushNotificationsRegistered: Boolean,
            val isPushNotificationsEnabled: Boolean,
            val isRegistrationTokenAvailable: Boolean
    )
}
