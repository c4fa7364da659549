package app.navigation

import contract.FragmentCallbacks

/**
 * Host of the quick-add menu (HomeActivity): the screens its rows open. The lock-list calls have no
 * screen on the home host and do nothing by default.
 */
interface BottomNavigationMenuPresenterView : FragmentCallbacks {
    fun openReserveAnAmenityScreen()
    fun openNewBulletinBoardItem(isQuickAdd: Boolean)
    fun openNewFrontDeskInstruction(isQuickAdd: Boolean)
    fun openNewRepairRequest(isQuickAdd: Boolean)
    fun openPinRequestScreen(lockId: String)
    fun openSaltoLocksScreen()
    fun openCynefenLocksScreen()
    fun openTljDigitalKeyScreen()
    fun closeMenu()

    fun openLock(lockId: String) {}
    fun onRetry() {}
    fun showProgress() {}
    fun hideProgress() {}
    fun onLockListLoaded() {}
    fun setRefreshing(refreshing: Boolean) {}
    fun setMenuEnabled(enabled: Boolean) {}
    fun showEmptyState() {}
    fun setLoadingVisible(loading: Boolean) {}
}
