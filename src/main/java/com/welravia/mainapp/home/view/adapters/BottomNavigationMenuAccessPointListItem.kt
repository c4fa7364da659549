/*
 * A dashboard row for one access point. Only its progress flag can change after construction.
 */
package com.welravia.mainapp.home.view.adapters

data class BottomNavigationMenuAccessPointListItem(
	val accessPointId: String?,
	val accessPointName: String?,
	var isProgressVisible: Boolean,
	val onClick: () -> Unit
) : DashboardListItem()
