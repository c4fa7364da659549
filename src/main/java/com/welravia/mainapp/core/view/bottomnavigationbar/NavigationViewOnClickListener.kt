package com.welravia.mainapp.core.view.bottomnavigationbar

/**
 * Receives bottom-navigation events: item selection, open and close clicks, and menu hiding with
 * an optional completion callback.
 */
interface NavigationViewOnClickListener {

    fun onNavigationItemSelected(item: BottomNavigationMenuItem)

    fun onNavigationOpenClicked()

    fun onNavigationCloseClicked()

    fun hideMenuFragment(callback: () -> Unit = {})
}
