/*
 * Hosts the home dashboard: a presenter is built from the fragment arguments and injected
 * repositories, pushes building, module, announcement and event data into a DashboardAdapter, and
 * the fragment forwards user navigation to the EventNavigator callbacks. Sync state reaches the
 * user through a BLSnackBar created in onViewCreated, so presenter calls that touch it must arrive
 * after the view exists. The fragment also injects a custom title view into the activity's app bar
 * and removes it when the view is destroyed. It runs the notification permission flow, including a
 * return trip through system settings that is finished in onStart.
 */
package com.welravia.mainapp.home.view.viewcontrollers.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.bulletinboard.model.AnnouncementOld
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.model.CalendarEventRepository
import com.welravia.mainapp.contentcreator.model.AnnouncementModel
import com.welravia.mainapp.contentcreator.model.AnnouncementsRepository
import com.welravia.mainapp.core.model.SyncStatus
import com.welravia.mainapp.core.utils.hasNoAccessibilityServices
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.BLSnackBar
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ConfirmationDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.home.presenter.DashboardPresenter
import com.welravia.mainapp.home.view.SyncSnackBarBehavior
import com.welravia.mainapp.home.view.adapters.DashboardAdapter
import com.welravia.mainapp.home.view.viewcontrollers.activities.HomeActivity
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.src.R
import app.navigation.EventNavigator
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.get
import org.koin.core.KoinComponent
import app.pushdialog.PushNotificationsDialogFragment

class DashboardFragment : BaseHomeListFragment(), KoinComponent {

    /**
     * Built in onCreate from the presenter and attached to the RecyclerView in onViewCreated; the
     * section setters and counts below only take visible effect once rebuildItems or the adapter
     * itself refreshes.
     */
    lateinit var adapter: DashboardAdapter
    /**
     * Must be assigned before onCreate runs, because the adapter is constructed from it there and
     * the permission and sync handlers call it directly.
     */
    lateinit var presenter: DashboardPresenter
    private lateinit var accessibilityManager: AccessibilityManager
    /**
     * Holds the toolbar-click stream created in onActivityCreated; it is disposed in
     * onDestroyView.
     */
    private var syncSubscription: Disposable? = null
    /**
     * Set just before sending the user to app settings, so that onStart can re-check the
     * notification permission when they come back.
     */
    private var pendingNotificationRequest = false
    private var titleView: View? = null
    private var titleContainer: ViewGroup? = null
    /**
     * Created in onViewCreated, so configureSyncingInfoView must not be called before the view
     * exists.
     */
    private lateinit var syncBar: BLSnackBar

    /**
     * Registered as a field initializer because the result launcher has to be registered before
     * the fragment is started; the callback receives whether POST_NOTIFICATIONS was granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onNotificationPermissionResult(it)
    }

    override fun getCallbacksClass(): Class<EventNavigator> = EventNavigator::class.java

    /**
     * The three argument keys must match those written by Factory.newInstance. The true fallback
     * only applies when no arguments bundle exists at all. If a bundle exists but lacks a key,
     * getBoolean returns false, so such a section starts collapsed.
     */
    protected fun createPresenter(): DashboardPresenter {
        val isAnnouncementsExpanded =
            arguments?.getBoolean("is_announcements_expanded_arg") ?: true
        val isUpcomingEventsExpanded =
            arguments?.getBoolean("is_upcoming_events_expanded_arg") ?: true
        val isModulesExpanded =
            arguments?.getBoolean("is_modules_expanded_arg") ?: true
        val crashReporter = get<CrashReporter>()
        val announcementsRepository = get<AnnouncementsRepository>()
        val betaFlagsStore = get<BetaFlagsStore>()
        val calendarEventRepository = get<CalendarEventRepository>()

        return DashboardPresenter(
            isAnnouncementsExpanded,
            isUpcomingEventsExpanded,
            isModulesExpanded,
            crashReporter,
            announcementsRepository,
            calendarEventRepository,
            betaFlagsStore
        )
    }

    /**
     * Each toolbar tap pushes one Unit into the emitter. Setting the listener replaces any earlier
     * click listener on that toolbar.
     */
    private fun emitToolbarClicks(act: HomeActivity, emitter: FlowableEmitter<Unit>) {
        act.findViewById<Toolbar>(ViewIds.toolbar)?.setOnClickListener {
            emitter.onNext(Unit)
        }
    }

    override fun showSwitchUnitsConfirmationDialog(
        title: String,
        message: String,
        positiveButtonText: String
    ) {
        // Request code 100 is the value onActivityResult checks to detect a confirmed unit switch,
        // so the two must stay in step.
        showDialogForResult(title, message, positiveButtonText, 100)
    }

    override fun configureSyncingInfoView(
        syncStatus: SyncStatus,
        updatedLabel: String,
        failedTitle: String?,
        versionLabel: String?,
        unsyncedLabel: String?
    ) {

        // Statuses other than the three handled ones fall through to the empty branch and leave
        // the bar as it is.
        when (syncStatus) {
            SyncStatus.IN_PROGRESS -> {
                // Replace the main progressbar if adapter is empty
                if (adapter.itemCount == 0) {
                    // The full-screen spinner is only shown while the list is empty; with items
                    // present, the snackbar progress alone signals the sync.
                    requireView().findViewById<ProgressBar>(ViewIds.progress).show()
                }
                // show progress indicator
                syncBar.showProgress(getString(R.string.cancel_button))
            }
            SyncStatus.FAILED -> {
                // hide progress indicator
                requireView().findViewById<ProgressBar>(ViewIds.progress).hide()
                // The subtitle prefers the unsynced label and falls back to the version label. For
                // example, a null unsyncedLabel with a version label "v2" shows "v2".
                syncBar.showFailure(
                    failedTitle.orEmpty(),
                    unsyncedLabel ?: versionLabel,
                    getString(R.string.retry_button)
                )
            }
            SyncStatus.SUCCESS, SyncStatus.UNKNOWN -> {
                // hide progress indicator
                requireView().findViewById<ProgressBar>(ViewIds.progress).hide()
                // UNKNOWN is treated like SUCCESS, showing the last-updated label rather than an
                // error.
                syncBar.showMessage(updatedLabel, unsyncedLabel ?: versionLabel)
            }
            else -> {
            }
        }
    }

    override fun openDeliveries(moduleName: String?) {
        getCallbacks()?.openDeliveries(moduleName)
    }

    override fun onAnnouncementsExpanded(expanded: Boolean) {
        getCallbacks()?.onAnnouncementsExpanded(expanded)
    }

    override fun openMaps(building: Building?) {
        getCallbacks()?.openMaps(building)
    }

    override fun openRepairRequests(moduleName: String?) {
        getCallbacks()?.openRepairRequests(moduleName)
    }

    override fun openFrontDeskInstructions(moduleName: String?) {
        getCallbacks()?.openFrontDeskInstructions(moduleName)
    }

    override fun openBuildingsList() {
        getCallbacks()?.openBuildingsList()
    }

    override fun openBulletinBoard(moduleName: String?) {
        getCallbacks()?.openBulletinBoard(moduleName)
    }

    override fun showData(
        canSwitchUnits: Boolean,
        building: Building,
        occupant: Occupant,
        modules: List<Module>,
        announcementsOld: List<AnnouncementOld>,
        announcements: List<AnnouncementModel>,
        eventsByDay: Map<Long, List<CalendarEventItem>>,
        isAnnouncementsExpanded: Boolean,
        isEventsExpanded: Boolean,
        isModulesExpanded: Boolean,
        useContentAnnouncements: Boolean,
        announcementsClickable: Boolean
    ) {
        // All setters run before rebuildItems so the list is rebuilt once from a consistent set of
        // sections and expansion flags.
        adapter.setCanSwitchUnits(canSwitchUnits)
        adapter.setBuilding(building)
        adapter.setOccupant(occupant)
        adapter.setModules(modules)
        adapter.setAnnouncements(announcementsOld)
        adapter.setContentAnnouncements(announcements)
        adapter.setEvents(eventsByDay)
        adapter.announcementsExpanded = isAnnouncementsExpanded
        adapter.eventsExpanded = isEventsExpanded
        adapter.modulesExpanded = isModulesExpanded
        adapter.setUseContentAnnouncements(useContentAnnouncements)
        adapter.setAnnouncementsClickable(announcementsClickable)
        adapter.rebuildItems()
        // Uses INVISIBLE, so the spinner keeps its layout space once data has arrived.
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.INVISIBLE
    }

    /**
     * Despite the method name, the value is stored as the adapter's deliveries count.
     */
    override fun updateEventCount(count: Int) { adapter.deliveriesCount = count }

    override fun showNoDataErrorMessage(show: Boolean) =
        run { requireView().findViewById<TextView>(ViewIds.errorMessage).visibility = if (show) View.VISIBLE else View.GONE }

    override fun onModulesExpanded(expanded: Boolean) {
        getCallbacks()?.onModulesExpanded(expanded)
    }

    override fun showInstructionsCount(count: Int) { adapter.instructionsCount = count }

    override fun onUpcomingEventsExpanded(expanded: Boolean) {
        getCallbacks()?.onUpcomingEventsExpanded(expanded)
    }

    override fun showProgressIndicator(value: Boolean) {
        // The dialog is looked up by tag so that repeated calls with true never stack a second
        // progress dialog, and false can dismiss whichever instance is showing.
        val progressDialog =
            childFragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment
        if (value) {
            if (progressDialog == null) {
                val newProgressDialog =
                    ProgressDialogFragment.newInstanceFromResources(R.string.login_progress_dialog_message)
                // Non-cancelable, so the dialog stays until showProgressIndicator(false) dismisses
                // it.
                newProgressDialog.isCancelable = false
                newProgressDialog.show(childFragmentManager, "ProgressDialogFragment")
            }
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun showPushNotificationsDialog() {
        // The tag check keeps a second copy from opening if the presenter asks again while one is
        // already shown.
        if (childFragmentManager.findFragmentByTag(PushNotificationsDialogFragment.TAG) == null) {
            val pushNotificationsDialogFragment = PushNotificationsDialogFragment.create()
            // The dialog calls back into the system permission request through this fallback, and
            // the result lands in onNotificationPermissionResult.
            pushNotificationsDialogFragment.setPermissionFallback { requestPostNotificationsPermission() }
            pushNotificationsDialogFragment.show(
                childFragmentManager,
                PushNotificationsDialogFragment.TAG
            )
        }
    }



    override fun showPostingsCount(count: Int) { adapter.postingsCount = count }

    private fun openAppSettings() {
        startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI makes settings open this app's detail page rather than the general
            // settings list.
            data = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
        })
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            presenter.setPushNotificationsEnabled(true)
        }
        else {
            // After a denial, a true rationale flag means the system will still show the prompt,
            // so the user is offered a retry. A false flag after denial is treated as a permanent
            // refusal, which only settings can undo.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showPermissionDialog(
                    getString(R.string.permission_post_notifications_denied_once_message),
                    getString(R.string.title_permission_dialog),
                    getString(R.string.retry_button),
                    getString(R.string.im_sure_button)
                ) {
                    requestPostNotificationsPermission()
                }
            } else {
                showPermissionDialog(
                    getString(R.string.permission_post_notifications_denied_completely_message),
                    getString(R.string.title_permission_dialog),
                    getString(R.string.go_to_settings_button),
                    getString(R.string.cancel_button)
                ) {
                    // The flag is set before leaving, so the onStart that follows the return from
                    // settings re-checks the permission.
                    pendingNotificationRequest = true
                    openAppSettings()
                }
            }
        }
    }

    private fun requestPostNotificationsPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun showDialogForResult(
        dialogTitle: String,
        dialogMessage: String,
        actionButtonText: String,
        requestCode: Int
    ) {
        val confirmDialogFragment = ConfirmationDialogFragment.newInstance(
            dialogMessage, dialogTitle, actionButtonText
        )
        // The target fragment and request code route the confirmation back to onActivityResult; if
        // fragmentManager is null, no dialog is shown at all.
        confirmDialogFragment.setTargetFragment(this, requestCode)
        fragmentManager?.let {
            confirmDialogFragment.show(it, ConfirmationDialogFragment.tag())
        }
    }

    private fun showPermissionDialog(
        message: String,
        title: String,
        positive: String,
        negative: String,
        action: () -> Unit
    ) {
        val dialog = MessageDialogFragment.newInstance(message, title, positive, negative)
        // Only the positive button gets an action; the negative button just closes the dialog.
        dialog.setPositiveCallback(action)
        dialog.show(childFragmentManager, MessageDialogFragment.tag())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? HomeActivity)?.let { act ->
            syncSubscription = Flowable.create<Unit>({ emitter -> emitToolbarClicks(act, emitter) }, BackpressureStrategy.BUFFER)
                .buffer(10).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // buffer(10) groups clicks into lists of ten, so the feedback dialog opens
                    // once per ten toolbar taps. For example, 25 taps open it twice, and the last
                    // five stay buffered.
                    act.showFeedbackDialog()
                }, {  })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed dialog (RESULT_OK) for request code 100 starts the switch to a new
        // building; cancelling does nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter.prepareForNewBuildingSelection()
        }
    }

    override fun openLifestyleModule(module: Module?) {
        getCallbacks()?.openLifestyleModule(module)
    }

    override fun openWebOrCustomModule(module: Module?) {
        getCallbacks()?.openWebOrCustomModule(module)
    }

    override fun openAmenitiesModule(moduleName: String?) {
        getCallbacks()?.openAmenitiesModule(moduleName)
    }

    override fun openContactScreen(moduleName: String?, fadeIn: Boolean) {
        getCallbacks()?.openContactScreen(moduleName, fadeIn)
    }

    override fun showError(text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    override fun openProfileScreen(moduleName: String?, fadeIn: Boolean) {
        getCallbacks()?.openProfileScreen(moduleName, fadeIn)
    }

    override fun openAnnouncementDetails(announcementId: String?) {
        getCallbacks()?.openAnnouncementDetails(announcementId)
    }

    override fun openSollarixModule() {
        getCallbacks()?.openSollarixModule()
    }

    override fun openCalendarEventDetails(eventId: String?, occurrenceId: String?) {
        getCallbacks()?.openCalendarEventDetails(eventId, occurrenceId)
    }

    override fun openCalendarEvents() {
        getCallbacks()?.openCalendarEvents()
    }

    override fun showRepairRequestsCount(repairRequestsCount: Int)
        { adapter.repairRequestsCount = repairRequestsCount }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called and add the refresh action.
        setHasOptionsMenu(true)

        // Read here so onViewCreated can decide whether to attach the snackbar layout behavior.
        accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        adapter = DashboardAdapter(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // We need to hijack the action bar to add a custom view for our dashboard.
        titleContainer = activity?.findViewById(R.id.appBarContainer)
        titleView = inflater.inflate(
            R.layout.view_dashboard_title,
            titleContainer,
            false
        )
        // The title view is added to a container owned by the activity, so onDestroyView must
        // remove it, or each recreated view would add another copy.
        titleContainer?.addView(titleView)

        // Clears the default activity title so it does not compete with the custom title view.
        activity?.title = ""
        return inflater.inflate(R.layout.fragment_dashboard_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the toolbar-click stream before the view goes away, so feedback dialogs are no
        // longer triggered through this fragment.
        syncSubscription?.dispose()
        titleContainer?.removeView(titleView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The refresh menu item starts a manual sync; returning true marks the item as handled.
        if (item.getItemId() == R.id.action_refresh) {
            presenter.startManualSync()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs after returning from app settings; a refusal there is silently ignored, because the
        // flag is cleared either way.
        if (pendingNotificationRequest) {
            pendingNotificationRequest = false
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                presenter.setPushNotificationsEnabled(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TalkBack Users - adjust recyclerview so action button instead of it overlaps it
        if (hasNoAccessibilityServices(accessibilityManager)) {
            val recyclerView =
                requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
            (recyclerView.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                // The behavior is attached only when hasNoAccessibilityServices reports true;
                // requestLayout applies the new layout params right away.
                it.setBehavior(SyncSnackBarBehavior(requireContext(), null))
                recyclerView.requestLayout()
            }
        }

        // The snackbar's button routes to presenter.onSyncClicked, which covers both the cancel
        // and retry labels set in configureSyncingInfoView.
        syncBar = BLSnackBar(requireView().findViewById<CoordinatorLayout>(ViewIds.container),
            presenter::onSyncClicked)

        // The adapter was created in onCreate, so attaching it here reuses the same instance
        // whenever the view is recreated.
        view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    companion object Factory {

        /**
         * Writes the expansion flags under the same keys that createPresenter reads; changing a
         * key on only one side makes that section default to collapsed.
         */
        fun newInstance(
            isAnnouncementsExpanded: Boolean,
            isUpcomingEventsExpanded: Boolean,
            isModulesExpanded: Boolean
        ): DashboardFragment = DashboardFragment().apply {
            arguments = bundleOf(
                "is_announcements_expanded_arg" to isAnnouncementsExpanded,
                "is_upcoming_events_expanded_arg" to isUpcomingEventsExpanded,
                "is_modules_expanded_arg" to isModulesExpanded
            )
        }
    }
}
