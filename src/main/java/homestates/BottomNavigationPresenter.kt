/*
 * Moxy view state for the bottom navigation menu, built on RelayViewState.relay. Each call becomes
 * a tagged command that the queue stores according to its strategy, then it is sent to every
 * attached view. Only setMenuItems uses AddToEndSingleStrategy, so a view that attaches later
 * receives the menu rows again. Every other override goes through once with
 * OneExecutionStateStrategy: the command reaches the current views, or the next view if none is
 * attached, and is then removed.
 */
package homestates

import app.navigation.BottomNavigationMenuView
import com.welravia.mainapp.home.view.adapters.DashboardListItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/** View state of BottomNavigationMenuPresenter: the rows are kept, everything else runs once. */
class BottomNavigationPresenter : RelayViewState<BottomNavigationMenuView>(), BottomNavigationMenuView {
    /**
     * Tags the call with the method's own name and marks it one-execution, so it is delivered a
     * single time and never replayed.
     */
    private fun once(tag: String, call: (BottomNavigationMenuView) -> Unit) = relay(tag, OneExecutionStateStrategy::class.java) { call(it) }

    /**
     * The listItems captured here are what a view that attaches later is given when this command
     * is replayed.
     */
    override fun setMenuItems(listItems: List<DashboardListItem>) = relay("setMenuItems", AddToEndSingleStrategy::class.java) { it.setMenuItems(listItems) }
    override fun showError(errorMessage: String) = once("showError") { it.showError(errorMessage) }
    override fun showMessage(message: String) = once("showMessage") { it.showMessage(message) }
    override fun showSnackbar(message: String) = once("showSnackbar") { it.showSnackbar(message) }
    override fun openReserveAnAmenityScreen() = once("openReserveAnAmenityScreen") { it.openReserveAnAmenityScreen() }
    override fun openNewBulletinBoardItem(isQuickAdd: Boolean) = once("openNewBulletinBoardItem") { it.openNewBulletinBoardItem(isQuickAdd) }
    override fun openNewFrontDeskInstruction(isQuickAdd: Boolean) = once("openNewFrontDeskInstruction") { it.openNewFrontDeskInstruction(isQuickAdd) }
    override fun openNewRepairRequest(isQuickAdd: Boolean) = once("openNewRepairRequest") { it.openNewRepairRequest(isQuickAdd) }
    /**
     * The lock id is passed on unchanged; because this runs once, a recreated view does not reopen
     * the PIN screen.
     */
    override fun openPinRequestScreen(lockId: String) = once("openPinRequestScreen") { it.openPinRequestScreen(lockId) }
    override fun openSaltoLocksScreen() = once("openSaltoLocksScreen") { it.openSaltoLocksScreen() }
    override fun openCynefenLocksScreen() = once("openCynefenLocksScreen") { it.openCynefenLocksScreen() }
    override fun openTljDigitalKeyScreen() = once("openTljDigitalKeyScreen") { it.openTljDigitalKeyScreen() }
    override fun closeMenu() = once("closeMenu") { it.closeMenu() }
    override fun openLock(lockId: String) = once("openLock") { it.openLock(lockId) }
    override fun onRetry() = once("onRetry") { it.onRetry() }
    /**
     * Progress, refreshing, menu-enabled and loading states are one-shot here too, so a view that
     * attaches later does not get them restored.
     */
    override fun showProgress() = once("showProgress") { it.showProgress() }
    override fun hideProgress() = once("hideProgress") { it.hideProgress() }
    override fun onLockListLoaded() = once("onLockListLoaded") { it.onLockListLoaded() }
    override fun setRefreshing(refreshing: Boolean) = once("setRefreshing") { it.setRefreshing(refreshing) }
    override fun setMenuEnabled(enabled: Boolean) = once("setMenuEnabled") { it.setMenuEnabled(enabled) }
    override fun showEmptyState() = once("showEmptyState") { it.showEmptyState() }
    /**
     * Like the other one-shot calls, if no view is attached this command waits in the queue and
     * runs once on the next view.
     */
    override fun setLoadingVisible(loading: Boolean) = once("setLoadingVisible") { it.setLoadingVisible(loading) }
}
