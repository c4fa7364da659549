/*
 * Lists the calls that BottomNavigationMenuPresenter makes on its view. Unlike the host interface
 * BottomNavigationMenuPresenterView, every call here is abstract, including the lock-list ones, so
 * each implementing view must define them all.
 */
package app.navigation

import com.welravia.mainapp.home.view.adapters.DashboardListItem
import moxy.MvpView

/**
 * View of BottomNavigationMenuPresenter (BottomNavigationMenuFragment): the menu rows, messages,
 * and the host's screens, which the fragment hands on to its host.
 */
interface BottomNavigationMenuView : MvpView {
    /**
     * Replaces the whole set of menu rows with the given list.
     */
    fun setMenuItems(listItems: List<DashboardListItem>)
    fun showError(message: String)
    fun showMessage(message: String)
    fun showSnackbar(message: String)

    /**
     * These open calls and closeMenu have the same names and parameters as the host interface's,
     * so each can be passed straight on.
     */
    fun openReserveAnAmenityScreen()
    fun openNewBulletinBoardItem(isQuickAdd: Boolean)
    fun openNewFrontDeskInstruction(isQuickAdd: Boolean)
    fun openNewRepairRequest(isQuickAdd: Boolean)
    fun openPinRequestScreen(lockId: String)
    fun openSaltoLocksScreen()
    fun openCynefenLocksScreen()
    fun openTljDigitalKeyScreen()
    fun closeMenu()

    /**
     * The lock-list calls; on the host side they default to doing nothing.
     */
    fun openLock(lockId: String)
    fun onRetry()
    fun showProgress()
    fun hideProgress()
    fun onLockListLoaded()
    fun setRefreshing(refreshing: Boolean)
    fun setMenuEnabled(enabled: Boolean)
    fun showEmptyState()
    fun setLoadingVisible(loading: Boolean)
}
