/*
 * Lets one fragment base serve every home list screen by meeting the navigation, calendar, request
 * list, front desk instruction, event log and bulletin board view contracts at once, so a
 * presenter for any of those features can be bound to it. Most callbacks are final with empty
 * bodies, so a subclass cannot react to them and their arguments are discarded. Only onDestroyView
 * and setLoading stay open for overriding. The three presenter fields are lateinit and have to be
 * assigned before first use.
 */
package com.welravia.mainapp.home.view.viewcontrollers.fragments

import android.util.SparseArray
import app.bulletinboard.view.BulletinBoardView2 as BulletinBoardPostingsView
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingsPresenter
import com.welravia.mainapp.calendar.model.CalendarCategory2
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.view.CalendarView
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.eventlog.model.EventLogEntry
import com.welravia.mainapp.eventlog.presenter.EventLogsPresenter
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.mainapp.requests.presenter.RepairRequestsPresenter
import eventlog.EventLogView
import frontdesk.FrontDeskInstructionsListener
import app.view.spinner.AgendaItem
import app.view.spinner.AttachmentItem
import app.navigation.EventNavigator
import app.navigation.NavigationView
import app.requests.ui.RequestListView
import views.ViewHelper

// Empty implementations of the list view callbacks shared by the home list screens.
abstract class BaseHomeListFragment :
    BaseMvpFragment<EventNavigator>(),
    NavigationView, CalendarView, RequestListView,
    FrontDeskInstructionsListener,
    EventLogView, BulletinBoardPostingsView {

    /**
     * Has no initializer here, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventLogsPresenter: EventLogsPresenter

    /**
     * Follows the same lateinit rule as eventLogsPresenter: assign it before any read.
     */
    lateinit var repairRequestsPresenter: RepairRequestsPresenter

    /**
     * Also lateinit. The bulletin board callbacks below never read it, so only a subclass or an
     * outside caller uses it.
     */
    lateinit var bulletinBoardPostingsPresenter: BulletinBoardPostingsPresenter

    /**
     * Only defers to BaseMvpFragment. It stays open, so a subclass may override it to release its
     * own views, but that override still has to call super as Android fragments require.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Not marked final, unlike most callbacks here, so a subclass can show a loading state. By
     * default loading changes are ignored.
     */
    override fun setLoading(loading: Boolean) {
    }

    /**
     * Final and empty, so email requests from a bound presenter are dropped and cannot be handled
     * by any subclass.
     */
    final override fun openEmailSender(email: String?) {
    }

    final override fun showAttachments(viewPosition: ViewHelper, photos: List<AttachmentItem>) {
    }

    final override fun openPostingComments(postingId: String?) {
    }

    final override fun openCreateNewPosting() {
    }

    final override fun showCategoryTypes(types: List<BulletinBoardCategoryType>) {
    }

    final override fun showPostingDisclaimer(disclaimer: String) {
    }

    final override fun hidePostingDisclaimer() {
    }

    final override fun show(instructions: List<FrontDeskInstruction2>) {
    }

    final override fun showNewPostingButton(visible: Boolean) {
    }

    final override fun setTypeSelection(i: Int) {
    }

    final override fun openFrontDeskInstructionDetails(id: String) {
    }

    final override fun openNewFrontDeskInstruction(visible: Boolean) {
    }

    final override fun showAgenda(items: List<AgendaItem<CalendarEventItem>>) {
    }

    final override fun scrollAgenda(position: Int) {
    }

    final override fun smoothScrollAgenda(position: Int) {
    }

    /**
     * Both the nested day-to-events SparseArray and the month interval list are ignored.
     */
    final override fun showCalendar(
        dayCalendarEvents: SparseArray<SparseArray<List<CalendarEventItem>>>,
        intervalMonthsMillis: List<Long>
    ) {
    }

    final override fun setCalendarCategories(calendarCategories: List<CalendarCategory2>) {
    }

    final override fun openInstructionPhoto(viewPosition: ViewHelper, items: List<AttachmentItem>) {
    }

    final override fun showStaffMessage(message: String) {
    }

    final override fun setSelectedDay(dayMillis: Long) {
    }

    final override fun openNewRepairRequest(enabled: Boolean) {
    }

    final override fun openRequestDetails(requestId: String) {
    }

    final override fun showNewRequestButton(visible: Boolean) {
    }

    final override fun openRequestActivityLog(requestId: String?) {
    }

    final override fun setToolbarEnabled(enabled: Boolean) {
    }

    /**
     * A plain member, not an override. Kotlin makes it final by default, so subclasses cannot
     * change it and every call is a no-op.
     */
    fun setRefreshing(refreshing: Boolean) {
    }

    final override fun onEventLogsLoaded(eventLogs: List<EventLogEntry>) {
    }

    final override fun openAttachments(viewPosition: ViewHelper, items: List<AttachmentItem>) {
    }

    final override fun showTitle(title: String) {
    }

    final override fun showDeletePostingDialog(postingId: String) {
    }

    final override fun showExpireConfirmation() {
    }

    final override fun openPostingDetails(postingId: String?) {
    }

    final override fun showReleaseConfirmationDialog(title: String, description: String, positiveButton: String) {
    }

    /**
     * The resource id is ignored along with the texts, so no error dialog appears.
     */
    final override fun showErrorDialog(title: String, description: String, resId: Int) {
    }

    /**
     * The selected index is discarded too, so no category becomes selected through this base.
     */
    final override fun showCategories(
        loading: Boolean,
        categories: List<BulletinBoardCategory>,
        selectedIndex: Int
    ) {
    }

    final override fun toggleCalendar(show: Boolean) {
    }

    final override fun openLink(link: String?) {
    }

    /**
     * The repair request list passed here is ignored.
     */
    final override fun showData(repairRequests: List<RepairRequest>) {
    }

    final override fun showPostings(postings: List<BulletinBoardPosting>) {
    }

    final override fun showNewInstructionButton(visible: Boolean) {
    }

    final override fun showEmptyState(title: String, description: String, iconRes: Int) {
    }

    final override fun showEventLogs(eventLogs: List<EventLogEntry>) {
    }

    /**
     * Network state changes are ignored, so no offline indicator is shown from this base.
     */
    final override fun updateNetworkState(isOnline: Boolean) {
    }

}
