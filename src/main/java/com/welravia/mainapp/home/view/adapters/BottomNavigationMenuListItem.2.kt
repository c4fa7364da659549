package com.welravia.mainapp.home.view.adapters

import androidx.annotation.DrawableRes

/**
 * As a data class, equals also compares the onClick lambda, so two separately created lambdas make
 * otherwise identical items unequal.
 */
data class BottomNavigationMenuListItem(
    @DrawableRes
    val iconId: Int,
    val itemName: String,
    val onClick: () -> Unit
) : DashboardListItem()
