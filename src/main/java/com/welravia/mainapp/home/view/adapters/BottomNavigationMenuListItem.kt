/*
 * A sealed root for dashboard rows, plus a row with a drawable icon, label and click action.
 */
package com.welravia.mainapp.home.view.adapters

import androidx.annotation.DrawableRes

sealed class DashboardListItem

data class BottomNavigationMenuListItem(
    @DrawableRes
    val iconId: Int,
    val itemName: String,
    val onClick: () -> Unit
) : DashboardListItem()
